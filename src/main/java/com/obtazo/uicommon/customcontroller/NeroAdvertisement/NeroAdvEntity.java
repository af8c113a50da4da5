/*
 * Value object for one product advertisement: a picture resource, description text, and a string
 * that holds either an app package name or a web address, plus public sourceApp and targetApp
 * tags. createNeroAdvertisement is the factory that maps a UserCase to all of these.
 * UserCase.fromInt turns the integer ids passed between screens into cases. NeroAdvView reads the
 * getters to build each page and decides from the address prefix whether to open a web page or an
 * app.
 */
package com.obtazo.uicommon.customcontroller.NeroAdvertisement;

import android.content.Context;

import com.obtazo.commonandroid.R;
import com.obtazo.commonandroid.SharedData;

public class NeroAdvEntity {
    private int resID;
    private String description;
    private String packageName;
    /**
     * Only the AirBurn case sets this true; NeroAdvView then picks the image-right layout.
     */
    private boolean isDescriptionAlignLeft = false;
    /**
     * Both tags are left null by the constructors and filled in by createNeroAdvertisement.
     * NeroAdvView forwards them to WebActivity as extras.
     */
    public String sourceApp;
    public String targetApp;

    /**
     * The three-argument form leaves isDescriptionAlignLeft false.
     */
    public NeroAdvEntity(int resID, String description, String packageName) {
        this.resID = resID;
        this.description = description;
        this.packageName = packageName;
    }

    public NeroAdvEntity(int resID, String description, String packageName, boolean isDescriptionAlignLeft) {
        this.resID = resID;
        this.description = description;
        this.packageName = packageName;
        this.isDescriptionAlignLeft = isDescriptionAlignLeft;
    }

    public boolean getIsDescriptionAlignLeft() {
        return isDescriptionAlignLeft;
    }

    public int getResID() {
        return resID;
    }

    public String getDescription() {
        return description;
    }

    public String getPackageName() {
        return packageName;
    }

    public static NeroAdvEntity createNeroAdvertisement(Context context, UserCase userCase, String appName) {
        // appName must not be null. Spaces are removed before the name is used, so "My App"
        // becomes "MyApp", and that value is also stored as sourceApp.
        String source = appName.replace(" ", "");
        NeroAdvEntity advEntity = null;
        switch (userCase) {
            // This case takes its string straight from SharedData.getNeroStreamStickUrl, without
            // the getPackageNameForGoogleStore step the other store cases use.
            case NERO_STREAM_STICK:
                advEntity = new NeroAdvEntity(R.mipmap.ms_adv_nesfs, context.getString(R.string.make_your_tv_smarter),
                        SharedData.getNeroStreamStickUrl(source));
                advEntity.targetApp = "NSS";
                break;
            // The only case with a fixed package name; source does not affect it.
            case Mirror_to_PC_TV:
                advEntity = new NeroAdvEntity(R.mipmap.ms_adv_1001tvs, context.getString(R.string.common_ad_mirror_screen),
                        "com.obtazo.swiftlink.mirror");
                advEntity.targetApp = "1001TVs";
                break;
            // The two NSP cases share the same address and tag and differ only in picture and
            // text; the WiFiTransfer pair below works the same way.
            case NSP_PlayToTV:
                advEntity = new NeroAdvEntity(R.mipmap.ms_adv_nsp1, context.getString(R.string.common_ad_play_to_tv),
                        SharedData.getPackageNameForGoogleStore(SharedData.getGoogleStoreUrlNsp(source)));
                advEntity.targetApp = "NSP";
                break;
            case NSP_PlayToTVFromPC:
                advEntity = new NeroAdvEntity(R.mipmap.ms_adv_nsp2, context.getString(R.string.common_ad_play_to_tv_from_pc),
                        SharedData.getPackageNameForGoogleStore(SharedData.getGoogleStoreUrlNsp(source)));
                advEntity.targetApp = "NSP";
                break;
            case WiFiTransfer_Consolidate_From_Mobile_Device:
                advEntity = new NeroAdvEntity(R.mipmap.ms_adv_wifitransfer_ds, context.getString(R.string.common_ad_consolidate_from_mobile_device),
                        SharedData.getPackageNameForGoogleStore(SharedData.getGoogleStoreUrlWifitransfer(source)));
                advEntity.targetApp = "WiFiTransfer";
                break;
            case WiFiTransfer_Transfer_To_PC:
                advEntity = new NeroAdvEntity(R.mipmap.ms_adv_wifitransfer_pc, context.getString(R.string.common_ad_transfer_to_pc),
                        SharedData.getPackageNameForGoogleStore(SharedData.getGoogleStoreUrlWifitransfer(source)));
                advEntity.targetApp = "WiFiTransfer";
                break;
            // The only case using the four-argument constructor, which turns on the left-aligned
            // description.
            case AirBurn_BurnOnPC:
                advEntity = new NeroAdvEntity(R.mipmap.ms_adv_airburn, context.getString(R.string.common_ad_burn_on_pc),
                        SharedData.getPackageNameForGoogleStore(SharedData.getGoogleStoreUrlFormatAirburn(source)), true);
                advEntity.targetApp = "AirBurn";
                break;
            case BIU_Backup_To_PC:
                advEntity = new NeroAdvEntity(R.mipmap.ms_adv_biu, context.getString(R.string.common_ad_back_to_pc),
                        SharedData.getPackageNameForGoogleStore(SharedData.getGoogleStoreUrlFormatBiu(source)));
                advEntity.targetApp = "BIU";
                break;
            case Receiver_Play_to_mobile:
                advEntity = new NeroAdvEntity(R.mipmap.ms_adv_receiver, context.getString(R.string.common_ad_play_to_mobile_from_pc),
                        SharedData.getPackageNameForGoogleStore(SharedData.getGoogleStoreUrlReceiver(source)));
                advEntity.targetApp = "Receiver";
                break;
            case DriveSpan_Consolidate_All_Your_Devices:
                advEntity = new NeroAdvEntity(R.mipmap.ms_adv_drivespan, context.getString(R.string.common_ad_consolidate_all_your_devices),
                        SharedData.getPackageNameForGoogleStore(SharedData.getGoogleStoreUrlFormatDrivespan(source)));
                advEntity.targetApp = "DriveSpan";
                break;
            // Each of the ten constants has its own case, so this BIU fallback only matters if a
            // constant is added without a case.
            default:
                advEntity = new NeroAdvEntity(R.mipmap.ms_adv_biu, context.getString(R.string.common_ad_back_to_pc),
                        SharedData.getPackageNameForGoogleStore(SharedData.getGoogleStoreUrlFormatBiu(source)));
                advEntity.targetApp = "BIU";
                break;
        }
        advEntity.sourceApp = source;
        return advEntity;
    }

    /**
     * The order of constants matches the numbers in fromInt, from 0 to 9, so ordinal() and fromInt
     * agree. Reordering constants would break that match but would not change fromInt itself.
     */
    public enum UserCase {
        NSP_PlayToTV,
        NSP_PlayToTVFromPC,
        WiFiTransfer_Consolidate_From_Mobile_Device,
        WiFiTransfer_Transfer_To_PC,
        AirBurn_BurnOnPC,
        BIU_Backup_To_PC,
        DriveSpan_Consolidate_All_Your_Devices,
        NERO_STREAM_STICK,
        Receiver_Play_to_mobile,
        Mirror_to_PC_TV;
        public static UserCase fromInt(int value) {
            switch (value) {
                case 0:
                    return NSP_PlayToTV;
                case 1:
                    return NSP_PlayToTVFromPC;
                case 2:
                    return WiFiTransfer_Consolidate_From_Mobile_Device;
                case 3:
                    return WiFiTransfer_Transfer_To_PC;
                case 4:
                    return AirBurn_BurnOnPC;
                case 5:
                    return BIU_Backup_To_PC;
                case 6:
                    return DriveSpan_Consolidate_All_Your_Devices;
                case 7:
                    return NERO_STREAM_STICK;
                case 8:
                    return Receiver_Play_to_mobile;
                case 9:
                    return Mirror_to_PC_TV;
            }
            // Any value outside 0 to 9, such as -1 or 10, falls back to NSP_PlayToTV rather than
            // failing.
            return NSP_PlayToTV;
        }
    }
}
