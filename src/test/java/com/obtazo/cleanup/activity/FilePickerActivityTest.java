/*
 * Drives the large-files picker under Robolectric against real files written to external storage.
 * It checks sorting, filtering, the minimum-size bar, confirmed deletion, and deletion from the
 * media viewer fed back through an activity result. Each test opens the picker through
 * largeFilesPicker, which keeps the controller so closePicker can tear it down afterwards. The
 * list fills in the background and may first show an earlier list, so every check goes through
 * list and assertShown, which settle work and step frames a bounded number of times before reading
 * rows. The last test opens the screenshots picker by its route instead.
 */
package com.obtazo.cleanup.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtazo.TestHost;
import com.obtazo.cleanup.R;
import com.obtazo.cleanup.adpater.FilePickerAdapter;
import com.obtazo.distinct.media.MediaManager;
import com.obtazo.tuneitupcommon.viewcontrols.FileActionBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import static com.obtazo.cleanup.activity.Screens.frame;
import static com.obtazo.cleanup.activity.Screens.text;
import static com.obtazo.cleanup.activity.Screens.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A phone-sized screen, so the rows and the delete bar fit together. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class FilePickerActivityTest {
    /**
     * The three files above the picker's starting minimum; tests check on disk which of them
     * survive a deletion.
     */
    private File alpha;
    private File bravo;
    private File charlie;
    /**
     * Set only by largeFilesPicker, so it stays null in the screenshots test and closePicker skips
     * it there.
     */
    private ActivityController<FilePickerActivity> openPicker;

    @Before
    public void setUp() throws Exception {
        TestHost.registerMediaStore();
        TestHost.grantStorage();
        // Sizes are in bytes: 3 << 20 is 3 MiB, so by size the order is bravo (5), Charlie (4),
        // alpha (3); Charlie's capital initial matters to the name sort and the filter below.
        alpha = write("Movies/alpha.jpg", 3 << 20);
        bravo = write("Movies/bravo.mp4", 5 << 20);
        charlie = write("Download/Charlie.bin", 4 << 20);
        // A 1 MiB file that no expected list contains, since it falls below the starting minimum.
        write("Music/small.bin", 1 << 20);
    }

    @Test
    public void largeFilesListAboveMinimumAndSortBothWays() {
        // The first order is by size, largest first.
        Activity picker = largeFilesPicker();
        assertShown(picker, "bravo.mp4", "Charlie.bin", "alpha.jpg");

        // Tapping the sort label flips the direction, so the smallest now comes first.
        picker.findViewById(R.id.txtSortOrder).performClick();
        assertShown(picker, "alpha.jpg", "Charlie.bin", "bravo.mp4");

        ((Spinner) picker.findViewById(R.id.spinner)).setSelection(1);
        // Spinner position 1 sorts by name; alpha, bravo, Charlie shows case is ignored, as a
        // plain string order would put Charlie first.
        assertShown(picker, "alpha.jpg", "bravo.mp4", "Charlie.bin");

        picker.findViewById(R.id.txtSortOrder).performClick();
        // Flipping again gives names in reverse.
        assertShown(picker, "Charlie.bin", "bravo.mp4", "alpha.jpg");
    }

    @Test
    public void filterShowsTheMatchesInTheChosenOrder() {
        Activity picker = largeFilesPicker();
        assertShown(picker, "bravo.mp4", "Charlie.bin", "alpha.jpg");
        // The adapter's own Filter is driven directly instead of typing into a search view.
        Filter filter = ((FilePickerAdapter) list(picker).getAdapter()).getFilter();
        // "R" keeps bravo.mp4 and Charlie.bin, which contain an r, and drops alpha.jpg, so
        // matching ignores case.
        filter.filter("R");
        assertShown(picker, "bravo.mp4", "Charlie.bin");

        // Flipping while filtered reorders only the matches: Charlie (4 MiB) before bravo (5 MiB).
        picker.findViewById(R.id.txtSortOrder).performClick();
        assertShown(picker, "Charlie.bin", "bravo.mp4");

        // Clearing the filter brings back all three, still smallest first, so the chosen order
        // outlives the filter.
        filter.filter("");
        assertShown(picker, "alpha.jpg", "Charlie.bin", "bravo.mp4");
    }

    @Test
    public void minimumSizeBarRaisesTheMinimum() {
        Activity picker = largeFilesPicker();
        assertShown(picker, "bravo.mp4", "Charlie.bin", "alpha.jpg");
        SeekBar bar = picker.findViewById(R.id.seekBar);
        // Progress 2 reads as 4 MB, per the label check below, so alpha at 3 MiB drops while
        // Charlie at exactly 4 MiB stays.
        drag(bar, 2);
        assertShown(picker, "bravo.mp4", "Charlie.bin");
        // The size label is the first child of the bar's parent.
        assertEquals("Min size: 4 MB", text(((ViewGroup) bar.getParent()).getChildAt(0)));

        // Nothing of 100 MB: the list empties but the bar stays to drag back.
        drag(bar, 98);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // The list empties in the background, so up to 100 settles run until no rows remain,
        // followed by one frame.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() > 0; i++) {
            TestHost.settle();
        }
        frame();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.fileSettingLayout).getVisibility());
    }

    @Test
    public void deletesSelectedFilesAfterConfirmationAndKeepsTheRest() {
        Activity picker = largeFilesPicker();
        assertShown(picker, "bravo.mp4", "Charlie.bin", "alpha.jpg");
        // In size order, rows 0 and 2 are bravo and alpha; tapping a row selects it.
        row(picker, 0).performClick();
        row(picker, 2).performClick();
        FileActionBar bar = picker.findViewById(R.id.btnDeleteFiles);
        // The bar appears only after posted work runs, hence the settle before the visibility
        // check.
        TestHost.settle();
        assertEquals(View.VISIBLE, bar.getVisibility());

        bar.binding.txtDelete.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Nothing is removed until the dialog is confirmed.
        assertTrue(bravo.exists());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Only the unselected file remains, both in the list and on disk.
        assertShown(picker, "Charlie.bin");
        assertFalse(bravo.exists());
        assertFalse(alpha.exists());
        assertTrue(charlie.exists());
    }

    @Test
    public void mediaViewerDeletesItsFileAndReturnsDeleteExtra() {
        Activity picker = largeFilesPicker();
        assertShown(picker, "bravo.mp4", "Charlie.bin", "alpha.jpg");
        // The details button on row 0 opens bravo in the viewer for a result, rather than
        // selecting the row.
        row(picker, 0).findViewById(R.id.btnDetails).performClick();
        Intent preview = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MediaViewerActivity.class.getName(), preview.getComponent().getClassName());

        // Robolectric only records the started intent, so the viewer is built by hand from it.
        Activity viewer = Robolectric.buildActivity(MediaViewerActivity.class, preview).setup().get();
        assertEquals(bravo.getAbsolutePath(), text(viewer.findViewById(R.id.txtPath)));
        // bravo is an .mp4, so the viewer shows its video view.
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.videoView).getVisibility());
        viewer.findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The viewer finishes only after its deletion completes; this waits up to 100 settles for
        // that.
        for (int i = 0; i < 100 && !viewer.isFinishing(); i++) {
            TestHost.settle();
        }

        assertTrue(viewer.isFinishing());
        assertFalse(bravo.exists());
        Intent result = shadowOf(viewer).getResultIntent();
        assertTrue(result.getBooleanExtra(MediaViewerActivity.MEDIA_VIEW_DELETE_EXTRA, false));
        // Handing the result back with the delete extra set makes the picker drop bravo from its
        // list.
        shadowOf(picker).receiveResult(preview, Activity.RESULT_OK, result);
        assertShown(picker, "Charlie.bin", "alpha.jpg");
    }

    @Test
    public void viewerDeletingAnUnselectedFileKeepsTheSelectionAndDeleteBar() {
        Activity picker = largeFilesPicker();
        assertShown(picker, "bravo.mp4", "Charlie.bin", "alpha.jpg");
        // Selects bravo, then opens the details of Charlie, a different row.
        row(picker, 0).performClick();
        row(picker, 1).findViewById(R.id.btnDetails).performClick();
        Intent preview = shadowOf(picker).getNextStartedActivityForResult().intent;
        Activity viewer = Robolectric.buildActivity(MediaViewerActivity.class, preview).setup().get();
        viewer.findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && !viewer.isFinishing(); i++) {
            TestHost.settle();
        }

        assertFalse(charlie.exists());
        shadowOf(picker).receiveResult(preview, Activity.RESULT_OK, shadowOf(viewer).getResultIntent());
        // Charlie is gone, while the bar stays because bravo is still selected.
        assertShown(picker, "bravo.mp4", "alpha.jpg");
        FileActionBar bar = picker.findViewById(R.id.btnDeleteFiles);
        TestHost.settle();
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void screenshotsPickerListsWhatTheScreenshotProviderGives() throws Exception {
        // Two small files in different screenshot folders; both must be listed.
        write("Pictures/Screenshots/shot1.png", 2000);
        write("DCIM/Screenshots/shot2.jpg", 3000);
        // The media hub's screenshots card prepares the list, then opens the picker by its route.
        MediaManager.Companion.getInstance().prepareScreenshotFiles(p -> Unit.INSTANCE);
        // File type 3 picks the screenshots list; navigate returns the intent ARouter starts for
        // the route.
        Intent intent = Screens.navigate(ARouter.getInstance().build("/cleanup/FilePickerActivity").withInt("file_type", 3));
        Activity picker = Robolectric.buildActivity(FilePickerActivity.class, intent).setup().get();

        List<String> shown = new ArrayList<>();
        // Reads the adapter's files directly, so no row needs to be laid out.
        for (File file : ((FilePickerAdapter) list(picker).getAdapter()).getFiles()) {
            shown.add(file.getName());
        }
        // The provider's order puts shot2.jpg before shot1.png.
        assertEquals(Arrays.asList("shot2.jpg", "shot1.png"), shown);
    }

    /**
     * Opens the picker in large-files mode without folders, using the activity's own keys, and
     * keeps the controller for teardown.
     */
    private Activity largeFilesPicker() {
        Intent intent = new Intent(TestHost.app(), FilePickerActivity.class)
                .putExtra(FilePickerActivity.KEY_FILE_TYPE, FilePickerActivity.FILE_TYPE_LARGE_FILES_NO_FOLDER);
        openPicker = Robolectric.buildActivity(FilePickerActivity.class, intent).setup();
        return openPicker.get();
    }

    /** The manager's list is shared with every open picker, so none outlives its test. */
    @After
    public void closePicker() {
        if (openPicker != null) {
            // Steps through the lifecycle in the order a real close would.
            openPicker.pause().stop().destroy();
        }
    }

    /**
     * Calls the registered listener's touch start and stop around setProgress, as a user drag
     * would; setProgress alone does not call them.
     */
    private static void drag(SeekBar bar, int progress) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
    }

    private static View row(Activity picker, int position) {
        RecyclerView list = list(picker);
        // A row exists only once a frame lays out pending changes; after 50 frames the lookup may
        // still return null.
        for (int i = 0; i < 50 && row(list, position) == null; i++) {
            frame();
        }
        return row(list, position);
    }

    /** A row as laid out now; none while a change waits for the next layout. */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The names in the list's rows, once they show the expected ones (a frame between tries, bounded). */
    private static void assertShown(Activity picker, String... expected) {
        List<String> names = new ArrayList<>();
        // The first try reads without a frame. A row not yet laid out adds null, which fails the
        // comparison and forces another frame; after 50 tries the assertion reports the last names
        // read.
        for (int n = 0; n < 50 && !names.equals(Arrays.asList(expected)); n++) {
            if (n > 0) {
                frame();
            }
            RecyclerView list = list(picker);
            names.clear();
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                View row = row(list, i);
                names.add(row == null ? null : text(row.findViewById(R.id.tv_name)));
            }
        }
        assertEquals(Arrays.asList(expected), names);
    }

    /** The list once it holds this test's files (the manager's last list from before shows first). */
    private static RecyclerView list(Activity picker) {
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        String root = Environment.getExternalStorageDirectory().getPath();
        // Waits up to 100 settles for the adapter's first file to lie under the external storage
        // root, then runs one frame. If that never happens the list is returned anyway and the
        // caller's assertions fail.
        for (int i = 0; i < 100; i++) {
            List<File> files = list.getAdapter() == null ? null : ((FilePickerAdapter) list.getAdapter()).getFiles();
            if (files != null && !files.isEmpty() && files.get(0).getPath().startsWith(root)) {
                break;
            }
            TestHost.settle();
        }
        frame();
        return list;
    }
}
