/*
 * Robolectric tests for the clean-up hub and the screens its cards open: large files, downloads,
 * garbage and app data. setUp plays the device: media store, storage permission, usage access, a 4
 * GiB shared volume with 1 GiB free, and 1 MiB of code for the app itself. Tests write files with
 * Screens.write, build the hub, and poll with settle or frame until a card or list shows the
 * expected text, because the scans answer from background threads. Per-app sizes come from the
 * shadow StorageStatsManager through stats, with Device.StorageStatsByUid installed as a shadow.
 */
package com.obtazo.cleanup.activity;

import android.app.Activity;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.net.Uri;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtazo.TestHost;
import com.obtazo.cleanup.R;
import com.obtazo.cleanup.activity.viewmodel.GarbageDataViewModel;
import com.obtazo.cleanup.adpater.FilePickerAdapter;
import com.obtazo.cleanup.model.GarbageDataRepository;
import com.obtazo.cleanup.viewcontrols.AppDataCleanUpView;
import com.obtazo.cleanup.viewcontrols.DownloadsCleanUpView;
import com.obtazo.cleanup.viewcontrols.GarbageDataCleanUpView;
import com.obtazo.cleanup.viewcontrols.LargeFilesCleanUpView;
import com.obtazo.deletetraces.Device;
import com.obtazo.statement.SharedInfoService;
import com.obtazo.stubs.MediaStoreStandIn;
import com.obtazo.tuneitupcommon.viewcontrols.CustomButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static com.obtazo.cleanup.activity.Screens.find;
import static com.obtazo.cleanup.activity.Screens.frame;
import static com.obtazo.cleanup.activity.Screens.text;
import static com.obtazo.cleanup.activity.Screens.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hub and the screens its cards open. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.StorageStatsByUid.class)
public class CleanUpActivityTest {
    /**
     * Deleted together with its two parent directories after each test, so no test sees files
     * another test left here.
     */
    private static final File DEVICE_STORAGE = new File("/storage/emulated/0");

    /** The media store, counting the cursors it hands out that are not closed yet. */
    public static class CursorCountingMediaStore extends MediaStoreStandIn {
        /**
         * Goes up on every query and down on the first close of each returned cursor, so 0 means
         * every cursor handed out has been closed.
         */
        final AtomicInteger open = new AtomicInteger();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            open.incrementAndGet();
            return new CursorWrapper(super.query(uri, projection, selection, args, sortOrder)) {
                @Override
                public void close() {
                    // The isClosed check makes a second close of the same cursor leave the count
                    // unchanged.
                    if (!isClosed()) {
                        open.decrementAndGet();
                    }
                    super.close();
                }
            };
        }
    }

    private static CursorCountingMediaStore countCursors() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        return Robolectric.buildContentProvider(CursorCountingMediaStore.class).create(info).get();
    }

    @Before
    public void setUp() {
        TestHost.registerMediaStore();
        TestHost.grantStorage();
        TestHost.grantUsageAccess(true);
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getAbsolutePath()); // shared volume
        // 4 GiB in 4 KiB blocks, 1 GiB of it available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1048576, 262144, 262144);
        // The app's own entry is 1 MiB of code with no data or cache, which the app-data test
        // expects as "TuneItUp 0 B 0 B 1.0 MB".
        stats(TestHost.app().getPackageName(), Process.myUid(), 1 << 20, 0, 0);
    }

    @After
    public void tearDown() {
        delete(DEVICE_STORAGE);
        // File.delete removes only empty directories, so these two calls remove /storage/emulated
        // and /storage only when nothing else is left in them.
        DEVICE_STORAGE.getParentFile().delete();
        DEVICE_STORAGE.getParentFile().getParentFile().delete();
    }

    @Test
    public void hubShowsFreeStorageAndCardSizes() throws Exception {
        write("Download/report.pdf", 3 << 20);
        write("Movies/clip.mp4", 5 << 20);
        write("DCIM/photo.jpg", 1 << 20);

        // The main screen's tile opens the hub by its route.
        Intent intent = Screens.navigate(ARouter.getInstance().build("/cleanup/CleanUpActivity").setTimeout(0).setTag(TestHost.app()));
        // The hub is built from the intent the route produced, which checks that the route
        // resolves to CleanUpActivity.
        Activity hub = Robolectric.buildActivity(CleanUpActivity.class, intent).setup().get();

        // 262144 available blocks × 4096 bytes is 1 GiB, which the hub shows as "1.0 GB".
        assertEquals("1.0 GB", text(hub.findViewById(R.id.txtfreeDeviceStorage)));
        // 25% free is below the 30% mark.
        assertEquals(hub.getString(R.string.common_overhead_state5), text(hub.findViewById(R.id.txtAttention)));
        // The large-files card sums what its picker lists (2 MB and up).
        assertCard(hub, LargeFilesCleanUpView.class, "8.0 MB");
        assertCard(hub, DownloadsCleanUpView.class, "3.0 MB");
    }

    @Test
    public void cardsShowZeroWithoutLargeFilesOrDownloads() throws Exception {
        // A 100-byte file outside Download is below the large-file mark and is not a download, so
        // both cards show "0 B".
        write("notes.txt", 100);
        Activity hub = Robolectric.buildActivity(CleanUpActivity.class).setup().get();

        assertCard(hub, LargeFilesCleanUpView.class, "0 B");
        assertCard(hub, DownloadsCleanUpView.class, "0 B");
    }

    @Test
    public void garbageScanFindsLogTmpAndApkFilesAndCleanRemovesThem() throws Exception {
        // The scan counts only files under the device's primary storage path: put storage there.
        delete(DEVICE_STORAGE);
        assertTrue("cannot create " + DEVICE_STORAGE, DEVICE_STORAGE.mkdirs());
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(DEVICE_STORAGE.getPath()));
        // A user who reaches the clean-up screens has agreed; the ads (shown after the clean) start then.
        SharedInfoService.getInstance(TestHost.app()).setIsAgree(true);
        TestHost.startInitializers();
        // 1 << 20 is 1 MiB and 1 << 19 is 0.5 MiB, so the log and tmp files make 1.5 MB and the 2
        // MiB apk brings the total to 3.5 MB. The 1 MiB notes.txt is not counted.
        File log = write("Documents/app.log", 1 << 20);
        File tmp = write("Documents/cache.tmp", 1 << 19);
        File apk = write("Download/game.apk", 2 << 20);
        File keep = write("Documents/notes.txt", 1 << 20);

        // The hub's garbage card runs the scan (it hides itself above API 29; tapped as on API 29).
        Activity hub = Robolectric.buildActivity(CleanUpActivity.class).setup().get();
        assertCard(hub, GarbageDataCleanUpView.class, "3.5 MB");
        find(hub.getWindow().getDecorView(), GarbageDataCleanUpView.class).performClick();
        // The hub's shadow records the intent that the card's click started, and the garbage
        // screen is built from it.
        ActivityController<GarbageDataActivity> screen = Robolectric.buildActivity(GarbageDataActivity.class, shadowOf(hub).getNextStartedActivity()).setup();
        Activity garbage = screen.get();
        TextView tip = garbage.findViewById(R.id.clean_content_text);
        // An empty tip means the scan has not answered yet; this waits up to 100 frames for it.
        for (int i = 0; i < 100 && tip.getText().length() == 0; i++) {
            frame();
        }
        // The sizes are read from the view beside each label: child 1 of the text label's parent
        // and child 2 of the apk icon's parent. A change to those layouts changes which view these
        // lines read.
        assertEquals("1.5 MB", text(((ViewGroup) garbage.findViewById(R.id.clean_text).getParent()).getChildAt(1)));
        assertEquals("2.0 MB", text(((ViewGroup) garbage.findViewById(R.id.apk_image).getParent()).getChildAt(2)));
        assertEquals("Free up 3.5 MB", text(tip));

        // The wave takes a 0..1 fraction, while scanning and while cleaning.
        GarbageDataViewModel model = new ViewModelProvider(screen.get()).get(GarbageDataViewModel.class);
        List<Float> fractions = new ArrayList<>();
        // Registered before the clean starts, so every value the model sets during cleaning is
        // recorded.
        model.progress.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                fractions.add(model.progress.get());
            }
        });
        find(garbage.getWindow().getDecorView(), CustomButton.class).performClick();
        TextView progress = garbage.findViewById(R.id.progress_text);
        // The result shows 5 s after the clean ends.
        for (int i = 0; i < 60 && !text(progress).startsWith("Cleaned up"); i++) {
            TestHost.settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("Cleaned up 3.5 MB of storage", text(progress));
        assertFalse(log.exists() || tmp.exists() || apk.exists());
        assertTrue(keep.exists());
        // The hub is still alive and shows the cleaned total without being rebuilt.
        assertEquals("3.5 MB", text(hub.findViewById(R.id.txtcleanedStorage)));
        // A maximum of exactly 1 shows that the progress reached the end of its 0..1 range.
        assertEquals(1f, Collections.max(fractions), 0f);

        // Closing the screen lets go of what it observes in the process-wide repository.
        screen.pause().stop().destroy();
        assertFalse(GarbageDataRepository.getInstance().getUselessDataSize().hasObservers());
        assertFalse(GarbageDataRepository.getInstance().getCleaningProgress().hasObservers());
    }

    @Test
    public void scansAndDownloadsPickerCloseTheirCursors() throws Exception {
        // Must run before the hub is built, so that the hub's scans already get counted cursors.
        CursorCountingMediaStore store = countCursors();
        delete(DEVICE_STORAGE);
        assertTrue("cannot create " + DEVICE_STORAGE, DEVICE_STORAGE.mkdirs());
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(DEVICE_STORAGE.getPath()));
        write("Documents/app.log", 1 << 20);
        File report = write("Download/report.pdf", 3 << 20);

        Activity hub = Robolectric.buildActivity(CleanUpActivity.class).setup().get();
        // Only the 1 MiB log counts as garbage here; the 3 MiB report counts for downloads.
        assertCard(hub, GarbageDataCleanUpView.class, "1.0 MB");
        assertCard(hub, DownloadsCleanUpView.class, "3.0 MB");
        find(hub.getWindow().getDecorView(), DownloadsCleanUpView.class).performClick();
        Activity picker = Robolectric.buildActivity(FilePickerActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // Waits until the picker's adapter lists the written report, which shows that its media
        // query has returned.
        for (int i = 0; i < 100 && (list.getAdapter() == null || !((FilePickerAdapter) list.getAdapter()).getFiles().contains(report)); i++) {
            TestHost.settle();
        }
        // One more settle lets any close posted after the list update run before the cursors are
        // counted.
        TestHost.settle();
        assertEquals(0, store.open.get());
    }

    @Test
    public void appDataListsNonSystemAppsWithSizesAndRowOpensDetails() throws Exception {
        // The arguments are package, label, flags, uid, code, data and cache. Notes has 3 MiB of
        // code, 2 MiB of data and 1 MiB of cache, so its row reads cache 1.0 MB, data 2.0 MB and
        // total 6.0 MB. Phone carries FLAG_SYSTEM and must not be listed.
        install("com.example.notes", "Notes", 0, 10100, 3 << 20, 2 << 20, 1 << 20);
        install("com.android.phone", "Phone", ApplicationInfo.FLAG_SYSTEM, 1001, 5 << 20, 5 << 20, 5 << 20);
        Activity hub = Robolectric.buildActivity(CleanUpActivity.class).setup().get();
        find(hub.getWindow().getDecorView(), AppDataCleanUpView.class).performClick();
        Activity appData = Robolectric.buildActivity(AppDataActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        RecyclerView list = appData.findViewById(R.id.app_list);
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            frame();
        }

        List<String> rows = new ArrayList<>();
        View notes = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row.findViewById(R.id.appName)) + " " + text(row.findViewById(R.id.txtCache)) + " "
                    + text(row.findViewById(R.id.txtData)) + " " + text(row.findViewById(R.id.txtTotal)));
            // Keeps the Notes row for the click below.
            notes = rows.get(i).startsWith("Notes") ? row : notes;
        }
        // Sorted because the test does not rely on the adapter's row order.
        Collections.sort(rows);
        assertEquals(Arrays.asList("Notes 1.0 MB 2.0 MB 6.0 MB", "TuneItUp 0 B 0 B 1.0 MB"), rows);

        notes.performClick();
        Intent details = shadowOf(appData).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The details screen is addressed as "package:" followed by the package name.
        assertEquals("package:com.example.notes", details.getDataString());

        // The app scan answers on its own thread; the list sees the new rows with the notify, on the UI thread.
        AppDataActivity.AppDataAdapter adapter = (AppDataActivity.AppDataAdapter) list.getAdapter();
        Thread scan = new Thread(() -> adapter.setData(new ArrayList<>()));
        scan.start();
        scan.join();
        // Right after join, the adapter still reports the two earlier rows; the empty data shows
        // only once frame runs the notify on the main thread.
        assertEquals(2, adapter.getItemCount());
        frame();
        assertEquals(0, list.getChildCount());
    }

    /** The card's size once it shows (a card may first show its manager's last figure). */
    private static void assertCard(Activity hub, Class<? extends View> card, String expected) {
        TextView size = find(hub.getWindow().getDecorView(), card).findViewById(R.id.txtSize);
        // Waits up to 100 settles for the size to be both visible and equal to the expected text;
        // the asserts that follow report which of the two failed.
        for (int i = 0; i < 100 && (size.getVisibility() != View.VISIBLE || !text(size).equals(expected)); i++) {
            TestHost.settle();
        }
        assertEquals(View.VISIBLE, size.getVisibility());
        assertEquals(expected, text(size));
    }

    private static void install(String pkg, String label, int flags, int uid, long code, long data, long cache) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // Given as a non-localized label, so the package manager returns it without looking up any
        // resources.
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        info.applicationInfo.uid = uid;
        // The same default volume UUID is the key that stats registers the sizes under.
        info.applicationInfo.storageUuid = StorageManager.UUID_DEFAULT;
        shadowOf(TestHost.app().getPackageManager()).installPackage(info);
        stats(pkg, uid, code, data, cache);
    }

    private static void stats(String pkg, int uid, long code, long data, long cache) {
        StorageStats stats = new StorageStats();
        stats.codeBytes = code;
        stats.dataBytes = data;
        stats.cacheBytes = cache;
        // Stats are keyed by volume, package and the user handle taken from the uid; uid 10100 and
        // uid 1001 both belong to user 0.
        shadowOf(TestHost.app().getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, pkg, UserHandle.getUserHandleForUid(uid), stats);
    }

    /**
     * Deletes depth-first, because File.delete removes only empty directories. listFiles returns
     * null for a plain file or a missing path, which stops the recursion.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        file.delete();
    }
}
