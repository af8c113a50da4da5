/*
 * Exercises the main toolbar's menu items (feedback, explore, remove-ads and info) and the About
 * screen that the info item opens. Before each test, setUp points ARouter's static context at this
 * test's application, records the user's agreement, runs the start-up initializers and only then
 * builds MainActivity, so that ads and payment are in place before the menu is built. The tap
 * helper fires a menu item, settles and returns the next started intent. The openAbout helper
 * builds AboutActivity from the info item's intent.
 */
package com.obtazo.tuneitup2.viewcontrols;

import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.OpenableColumns;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.obtazo.TestHost;
import com.obtazo.adv.pay.PaymentManager;
import com.obtazo.adv.pay.PaymentResult;
import com.obtazo.adv.pay.Product;
import com.obtazo.pay.StoreBillingStandIn;
import com.obtazo.statement.SharedInfoService;
import com.obtazo.statement.activity.PrivacyActivity;
import com.obtazo.statement.activity.TermsActivity;
import com.obtazo.tuneitup2.R;
import com.obtazo.tuneitup2.activity.AboutActivity;
import com.obtazo.tuneitup2.activity.MainActivity;
import com.obtazo.uicommon.activity.ExploreNeroProductsActivity;
import com.obtazo.uicommon.customcontroller.NeroAdvertisement.NeroAdvEntity;
import com.obtazo.uicommon.fragment.AboutFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingMenuWrapperTest {
    private MainActivity mActivity;

    /**
     * The user has agreed before, so the ads and the payment start with the process. ARouter keeps
     * the application it was first given: one a process on a device, one a test here.
     */
    @Before
    public void setUp() throws ReflectiveOperationException {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, TestHost.app());
        // The order matters here. The agreement flag is stored before startInitializers runs, and
        // the activity is built after both.
        SharedInfoService.getInstance(TestHost.app()).setIsAgree(true);
        TestHost.startInitializers();
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.settle();
    }

    private Toolbar toolbar() {
        return mActivity.findViewById(R.id.toolbar);
    }

    private Intent tap(int itemId) {
        // performIdentifierAction runs the item's action as if it were selected, without opening
        // the overflow menu.
        toolbar().getMenu().performIdentifierAction(itemId, 0);
        TestHost.settle();
        return shadowOf(TestHost.app()).getNextStartedActivity();
    }

    private AboutActivity openAbout() {
        Intent about = tap(R.id.menu_main_info);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        TestHost.settle();
        return activity;
    }

    @Test
    public void feedbackMailsTheLogZipToTheAddressAboutShows() throws Exception {
        // What the system does for an app that targets API 24 or later: a file:// Uri leaving it throws.
        StrictMode.class.getMethod("enableDeathOnFileUriExposure").invoke(null);
        // This tap has to pass under the file-Uri rule just enabled, so the zip can only be
        // attached as a content Uri.
        Intent mail = tap(R.id.menu_main_feedback);

        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The mailto selector narrows which apps can take the intent to mail apps, while the
        // ACTION_SEND intent itself carries the attachment.
        assertEquals("mailto", mail.getSelector().getData().getScheme());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("[NTIU]"));
        Uri zip = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        // The system installs the manifest's providers; the mail app reads the zip through it.
        ProviderInfo provider = TestHost.app().getPackageManager().resolveContentProvider(zip.getAuthority(), 0);
        // Creating the FileProvider from the resolved ProviderInfo gives it the authority and
        // paths declared in the manifest, so the query below goes through that same configuration.
        Robolectric.buildContentProvider(FileProvider.class).create(provider);
        // The provider answers DISPLAY_NAME and SIZE for the Uri. A size above zero shows that the
        // zip was actually written.
        try (Cursor file = TestHost.app().getContentResolver().query(zip, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals("log.zip", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertTrue(file.getLong(file.getColumnIndex(OpenableColumns.SIZE)) > 0);
        }
        // The recipient is checked against the contact shown on the About screen rather than
        // against a fixed address, so the two must stay in agreement.
        String address = mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0];
        TextView connect = openAbout().findViewById(R.id.txtConnect);
        assertTrue(connect.getText().toString().contains(address));
    }

    @Test
    public void exploreOpensTheProductsWithTheAppsProducts() {
        Intent explore = tap(R.id.menu_main_explore);

        assertEquals(ExploreNeroProductsActivity.class.getName(), explore.getComponent().getClassName());
        assertEquals(Collections.singletonList(NeroAdvEntity.UserCase.Mirror_to_PC_TV.ordinal()),
                explore.getIntegerArrayListExtra("products"));
        // Building the products activity from this same intent checks that it starts with the
        // extra it was given.
        Robolectric.buildActivity(ExploreNeroProductsActivity.class, explore).setup();
    }

    @Test
    public void removeAdsShowsWhileAdsShowAndStartsThePurchase() {
        List<Product> purchases = new ArrayList<>();
        // The listener asserts that the result is Canceled and records the product. The result has
        // to arrive by the end of tap's settling, since the assertion right after the tap reads
        // the list.
        PaymentManager.getInstance().addPurchaseListener((result, product) -> {
            assertEquals(PaymentResult.Canceled, result);
            purchases.add(product);
        });
        assertNotNull(toolbar().getMenu().findItem(R.id.menu_main_remove_ads));

        tap(R.id.menu_main_remove_ads);
        assertEquals(Collections.singletonList(Product.ADRemoveForever), purchases);

        // Reporting a completed purchase of ADRemoveForever and settling makes the menu drop the
        // remove-ads item.
        StoreBillingStandIn.reportPurchase(Product.ADRemoveForever);
        TestHost.settle();
        assertNull(toolbar().getMenu().findItem(R.id.menu_main_remove_ads));
    }

    private static String started() {
        TestHost.settle();
        return shadowOf(TestHost.app()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aboutShowsNameAndVersionAndLeadsToTheStatements() {
        AboutActivity about = openAbout();

        assertEquals(about.getString(R.string.app_name) + " 1.0",
                ((TextView) about.findViewById(R.id.txtAppVersion)).getText().toString());
        about.findViewById(R.id.txtEula).performClick();
        assertEquals(TermsActivity.class.getName(), started());
        about.findViewById(R.id.txtPrivacy).performClick();
        assertEquals(PrivacyActivity.class.getName(), started());
    }

    @Test
    public void aboutShowsOnePageAfterRotation() {
        // recreate destroys and rebuilds the activity as a rotation would. The AboutFragment
        // restored by the FragmentManager must not end up beside a newly added one, so exactly one
        // is expected.
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class, tap(R.id.menu_main_info)).setup();
        about.recreate();
        TestHost.settle();
        int pages = 0;
        for (Fragment fragment : about.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AboutFragment) {
                pages++;
            }
        }
        assertEquals(1, pages);
    }
}
