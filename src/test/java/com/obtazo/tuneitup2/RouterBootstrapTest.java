/*
 * Checks that the routes registered at application start lead where they should, both for an
 * activity route opened from the About screen and for a provider route. Before each test,
 * restartRouter clears ARouter's init flags by reflection and initializes it on the test
 * application, so each test starts from the state of a new process. The await helper is also used
 * by other tests to poll for results that ARouter hands over from its interceptor threads.
 */
package com.obtazo.tuneitup2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtazo.TestHost;
import com.obtazo.deletetraces.service.AppListService;
import com.obtazo.statement.activity.TermsActivity;
import com.obtazo.tuneitup2.activity.AboutActivity;
import com.obtazo.tuneitupcommon.router.provider.deletetraces.AppListProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.Supplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The routes the application registers at its start. */
@RunWith(RobolectricTestRunner.class)
public class RouterBootstrapTest {

    /** Each app start is a new process on a device; here ARouter's statics outlive their test. */
    @Before
    public void freshRouterProcess() throws Exception {
        restartRouter();
    }

    public static void restartRouter() throws Exception {
        // The public ARouter class and the internal _ARouter class each keep their own static
        // hasInit flag, so both flags are reset before init is called again.
        for (String c : new String[]{"ARouter", "_ARouter"}) {
            Field hasInit = Class.forName("com.alibaba.android.arouter.launcher." + c).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        }
        ARouter.init(TestHost.app());
    }

    /** Runs the main looper until the answer of ARouter's background interceptor work is there (5 s at most). */
    public static <T> T await(Supplier<T> answer) throws InterruptedException {
        // The limit of 200 rounds with a 25 ms sleep gives the 5 s. Each round first drains the
        // main looper so that callbacks posted by ARouter's threads run before the supplier is
        // asked again. It returns null if no answer comes in time.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            T value = answer.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(25);
        }
        return null;
    }

    /** About screen, tap "EULA": the /statement/TermsActivity route opens the terms page. */
    @Test
    public void activityRouteReachesItsScreen() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Settling before the tap lets the work posted during start-up run first, so the click
        // reaches a screen that is ready.
        TestHost.settle();
        about.findViewById(R.id.txtEula).performClick();
        assertEquals(TermsActivity.class.getName(),
                await(() -> shadowOf(TestHost.app()).getNextStartedActivity()).getComponent().getClassName());
    }

    @Test
    public void providerRouteGivesItsProvider() {
        // Navigating a provider route returns an object instead of starting a screen. The cast and
        // the instanceof check tie this route to the AppListService implementation.
        AppListProvider apps = (AppListProvider) ARouter.getInstance().build("/deletetraces/AppListService").navigation();
        assertTrue(apps instanceof AppListService);
    }
}
