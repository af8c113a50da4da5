/*
 * Looks up the app-list provider by its ARouter path and checks what getAppList hands to its
 * callback. Asked for sizes, it returns the non-system apps with code, data and total sizes; asked
 * with -1, it returns the same apps with zero totals. Sizes come from Device's fakes through the
 * StorageStatsByUid shadow, and fetch turns the asynchronous callback into a blocking wait.
 */
package com.obtazo.deletetraces.service;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtazo.TestHost;
import com.obtazo.deletetraces.Device;
import com.obtazo.tuneitupcommon.router.provider.deletetraces.AppInfo;
import com.obtazo.tuneitupcommon.router.provider.deletetraces.AppListProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static com.obtazo.deletetraces.Device.MB;
import static org.junit.Assert.assertEquals;

/** The app-list provider, looked up by its route as the app-data screen looks it up. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.StorageStatsByUid.class)
public class AppListServiceTest {
    private AppListProvider provider;

    @Before
    public void setUp() {
        // Settings is a system app and must be absent from both answers.
        Device.install("com.android.settings", "Settings", true, 900 * MB, 0);
        // Totals follow as code plus data: Notes 5 + 2 = 7 MB, Video 400 + 100 = 500 MB.
        Device.install("com.example.notes", "Notes", false, 5 * MB, 2 * MB);
        Device.install("com.example.video", "Video", false, 400 * MB, 100 * MB);
        provider = (AppListProvider) ARouter.getInstance().build("/deletetraces/AppListService").navigation();
    }

    @Test
    public void handsAllNonSystemAppsWithTheirSizes() throws Exception {
        List<String> apps = new ArrayList<>();
        for (AppInfo app : fetch(0)) {
            // Each size is divided by MB, giving whole megabytes such as "Notes 5+2=7".
            apps.add(app.getName() + " " + app.getAppSize() / MB + "+" + app.getDataSize() / MB
                    + "=" + app.getTotalSize() / MB);
        }
        // Sorting makes the assertion hold whatever order the provider returns.
        Collections.sort(apps);
        assertEquals("[Notes 5+2=7, Video 400+100=500]", apps.toString());
    }

    @Test
    public void handsAllNonSystemAppsWithoutSizesWhenAskedForNone() throws Exception {
        List<String> apps = new ArrayList<>();
        for (AppInfo app : fetch(-1)) {
            apps.add(app.getPackageName() + " " + app.getTotalSize());
        }
        Collections.sort(apps);
        assertEquals("[com.example.notes 0, com.example.video 0]", apps.toString());
    }

    private List<AppInfo> fetch(int size) throws InterruptedException {
        LinkedBlockingQueue<List<AppInfo>> result = new LinkedBlockingQueue<>();
        // The callback puts the list on a queue; poll waits up to 10 seconds and gives null on
        // timeout, which then fails the test at removeIf.
        provider.getAppList(TestHost.app(), 10, size, result::add);
        List<AppInfo> apps = result.poll(10, TimeUnit.SECONDS);
        // The app itself is installed too.
        apps.removeIf(app -> app.getPackageName().equals(TestHost.app().getPackageName()));
        return apps;
    }
}
