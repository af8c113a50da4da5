package com.obtazo.cleanup.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtazo.TestHost;
import com.obtazo.cleanup.R;
import com.obtazo.cleanup.adpater.FilePickerAdapter;
import com.obtazo.tuneitupcommon.viewcontrols.FileActionBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class FilePickerActivityTest {
    private File root;

    @Before
    public void setUp() throws Exception {
        TestHost.registerMediaStore();
        TestHost.grantStorage();
        root = Environment.getExternalStorageDirectory();
        write("Movies/alpha.jpg", 3 << 20);
        write("Movies/bravo.mp4", 5 << 20);
        write("Download/Charlie.bin", 4 << 20);
        write("Music/small.bin", 1 << 20);
    }

    @Test
    public void largeFilesListAboveMinimumAndSortBothWays() {
        Activity picker = largeFilesPicker();
        assertShown(picker, "bravo.mp4", "Charlie.bin", "alpha.jpg");

        picker.findViewById(R.id.txtSortOrder).performClick();
        assertShown(picker, "alpha.jpg", "Charlie.bin", "bravo.mp4");

        ((Spinner) picker.findViewById(R.id.spinner)).setSelection(1);
        assertShown(picker, "alpha.jpg", "bravo.mp4", "Charlie.bin");

        picker.findViewById(R.id.txtSortOrder).performClick();
        assertShown(picker, "Charlie.bin", "bravo.mp4", "alpha.jpg");
    }

    @Test
    public void minimumSizeBarRaisesTheMinimum() {
        Activity picker = largeFilesPicker();
        assertShown(picker, "bravo.mp4", "Charlie.bin", "alpha.jpg");
        SeekBar bar = picker.findViewById(R.id.seekBar);
        drag(bar, 2);
        assertShown(picker, "bravo.mp4", "Charlie.bin");
        assertEquals("Min size: 4 MB", ((TextView) ((ViewGroup) bar.getParent()).getChildAt(0)).getText().toString());

        // Nothing of 100 MB: the list empties but the bar stays to drag back.
        drag(bar, 98);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() > 0; i++) {
            TestHost.settle();
        }
        frame();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.fileSettingLayout).getVisibility());
    }

    private static void drag(SeekBar bar, int progress) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
    }

    @Test
    public void downloadsPickerListsTheDownloadFolder() {
        Intent intent = new Intent(TestHost.app(), FilePickerActivity.class)
                .putExtra(FilePickerActivity.KEY_FILE_TYPE, FilePickerActivity.FILE_TYPE_DOWNLOAD);
        Activity picker = Robolectric.buildActivity(FilePickerActivity.class, intent).setup().get();

        assertShown(picker, "Charlie.bin");
    }

    @Test
    public void deletesSelectedFilesAfterConfirmationAndKeepsTheRest() {
        Activity picker = largeFilesPicker();
        assertShown(picker, "bravo.mp4", "Charlie.bin", "alpha.jpg");
        row(picker, 0).performClick();
        row(picker, 2).performClick();
        FileActionBar bar = picker.findViewById(R.id.btnDeleteFiles);
        TestHost.settle();
        assertEquals(View.VISIBLE, bar.getVisibility());

        bar.binding.txtDelete.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(new File(root, "Movies/bravo.mp4").exists());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertShown(picker, "Charlie.bin");
        assertFalse(new File(root, "Movies/bravo.mp4").exists());
        assertFalse(new File(root, "Movies/alpha.jpg").exists());
        assertTrue(new File(root, "Download/Charlie.bin").exists());
    }

    @Test
    public void mediaViewerDeletesItsFileAndReturnsDeleteExtra() {
        Activity picker = largeFilesPicker();
        assertShown(picker, "bravo.mp4", "Charlie.bin", "alpha.jpg");
        row(picker, 0).findViewById(R.id.btnDetails).performClick();
        Intent preview = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MediaViewerActivity.class.getName(), preview.getComponent().getClassName());

        Activity viewer = Robolectric.buildActivity(MediaViewerActivity.class, preview).setup().get();
        assertEquals(new File(root, "Movies/bravo.mp4").getAbsolutePath(), ((TextView) viewer.findViewById(R.id.txtPath)).getText().toString());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.videoView).getVisibility());
        viewer.findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && !viewer.isFinishing(); i++) {
            TestHost.settle();
        }

        assertTrue(viewer.isFinishing());
        assertFalse(new File(root, "Movies/bravo.mp4").exists());
        Intent result = shadowOf(viewer).getResultIntent();
        assertTrue(result.getBooleanExtra(MediaViewerActivity.MEDIA_VIEW_DELETE_EXTRA, false));
        shadowOf(picker).receiveResult(preview, Activity.RESULT_OK, result);
        assertShown(picker, "Charlie.bin", "alpha.jpg");
    }

    private Activity largeFilesPicker() {
        Intent intent = new Intent(TestHost.app(), FilePickerActivity.class)
                .putExtra(FilePickerActivity.KEY_FILE_TYPE, FilePickerActivity.FILE_TYPE_LARGE_FILES_NO_FOLDER);
        return Robolectric.buildActivity(FilePickerActivity.class, intent).setup().get();
    }

    private View row(Activity picker, int position) {
        return list(picker).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The names in the list's rows, once they show the expected ones (bounded wait). */
    private void assertShown(Activity picker, String... expected) {
        List<String> names = new ArrayList<>();
        for (int n = 0; n < 50 && !names.equals(Arrays.asList(expected)); n++) {
            RecyclerView list = list(picker);
            names.clear();
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name)).getText().toString());
            }
        }
        assertEquals(Arrays.asList(expected), names);
    }

    /** The list once it holds this test's files (the manager's last list from before shows first). */
    private RecyclerView list(Activity picker) {
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        for (int i = 0; i < 100 && !current((FilePickerAdapter) list.getAdapter()); i++) {
            TestHost.settle();
        }
        frame();
        return list;
    }

    private boolean current(FilePickerAdapter adapter) {
        return adapter != null && adapter.getFiles() != null && !adapter.getFiles().isEmpty()
                && adapter.getFiles().get(0).getPath().startsWith(root.getPath());
    }

    /** Lets the background work post back and the next frame lay the list out. */
    private static void frame() {
        TestHost.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void write(String path, long size) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
    }
}
