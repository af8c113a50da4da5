/*
 * Entry activity reached at "/statement/ProtocolActivity" that gates the app on user consent.
 * onCreate paints the window with the primary colour and calls initProtocol, which reads the
 * stored agreement flag: when it is set, it routes straight to "/app/MainActivity" and finishes;
 * otherwise it shows the agreement dialog. Refusing stores false and closes the activity, while
 * agreeing stores true, starts two providers found through ARouter and then opens the main
 * activity. The ProtocolDialog and close-listener callbacks either rerun this check or finish.
 */
package com.obtazo.statement.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtazo.statement.R;
import com.obtazo.statement.SharedInfoService;
import com.obtazo.statement.protocol.AgreementDialog;
import com.obtazo.statement.protocol.ICloseDlgListener;
import com.obtazo.statement.protocol.ProtocolDialog;
import com.obtazo.tuneitupcommon.router.provider.UserAgreeProvider;

@Route(path = "/statement/ProtocolActivity")
public class ProtocolActivity extends Activity implements ProtocolDialog.ProtocalDialogCallback, ICloseDlgListener {

    SharedInfoService shareInfoService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int color  = R.color.statement_colorPrimary;
        Resources res = getResources();
        // The colour resource id is resolved as a drawable, giving a plain colour window
        // background behind the dialog.
        Drawable drawable = ResourcesCompat.getDrawable(res, color, null);
        getWindow().setBackgroundDrawable(drawable);
        initProtocol();


    }

    private void initProtocol() {
        shareInfoService = SharedInfoService.getInstance(this);
        if(!shareInfoService.getIsAgree()) {
            AgreementDialog.startDialog(this, new AgreementDialog.AgreementDialogClickListener() {
                @Override
                public void onDialogCancelClick() {
                    shareInfoService.setIsAgree(false);
                    ProtocolActivity.this.finish();
                }

                @Override
                public void onDialogAgreeClick() {
                    // The flag is saved before the providers start, so it stays true even if their
                    // init throws.
                    shareInfoService.setIsAgree(true);
                    // Both providers are looked up by route path and cast to UserAgreeProvider;
                    // their init runs only after the user agrees.
                    UserAgreeProvider serivce = (UserAgreeProvider) ARouter.getInstance().build("/app/UserAgreeInitService/").navigation();
                    UserAgreeProvider advtracservice = (UserAgreeProvider) ARouter.getInstance().build("/neroadv/NeroAdvInitializer/").navigation();
                    serivce.init();
                    advtracservice.init();
                    goToMainActivity();
                }
            });
        } else {
            goToMainActivity();
        }
    }

    private void showProtocol() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.statement_protocol_dialog_content, null);
        ProtocolDialog protocolDialog = new ProtocolDialog(this, getString(R.string.statement_ads_privacy_policy), dialogView);
        protocolDialog.setCallback(this);
        protocolDialog.setICloseDlgListener(this);
        protocolDialog.setCanceledOnTouchOutside(false);
        protocolDialog.show();
    }
    private void goToMainActivity() {
        ARouter.getInstance().build("/app/MainActivity").navigation();
        // Finishing here takes the consent screen off the back stack once the main activity has
        // been requested.
        finish();
    }

    @Override
    public void okCallback(boolean isWifi) {
        // isWifi is ignored; the check reruns and shows the agreement dialog again while the
        // stored flag is still false.
        initProtocol();
    }

    @Override
    public void cancelCallback() {
        finish();
    }

    @Override
    public void onCloseDlg() {
        finish();
    }
}
