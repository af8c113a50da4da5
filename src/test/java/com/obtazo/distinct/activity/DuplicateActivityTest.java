/*
 * Drives the photo duplicates screen through taps: openPhotos() reaches it from the hub, and the
 * helpers below read the outer list of groups, the first group's inner grid and its count label.
 * Deletion always goes through the confirm dialog and waits on waitView. After each step run()
 * lets results post back before anything is asserted. Each test writes its own files; equal
 * content forms a group, and a group that shrinks to one file leaves the list.
 */
package com.obtazo.distinct.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.obtazo.TestHost;
import com.obtazo.distinct.R;
import com.obtazo.distinct.adpater.CommonRecycleViewAdapter;
import com.obtazo.tuneitupcommon.viewcontrols.FileActionBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.obtazo.distinct.TestMedia.openPhotos;
import static com.obtazo.distinct.TestMedia.run;
import static com.obtazo.distinct.TestMedia.write;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DuplicateActivityTest {

    @Before
    public void device() {
        // Qualified because this method is itself named device, so an unqualified call would
        // recurse into it.
        com.obtazo.distinct.TestMedia.device();
    }

    /** The group lists; select all keeps the first; delete removes the copy and the group goes. */
    @Test
    public void selectAllButFirstDeleteAndTheGroupGoes() throws Exception {
        write("DCIM/Camera/a.jpg", "photo-1");
        write("Pictures/b.jpg", "photo-1");
        write("DCIM/Camera/c.jpg", "photo-2");
        DuplicateActivity screen = openPhotos();
        assertEquals(1, adapter(screen).getItemCount());
        // Copied now, so both files stay reachable after deletion empties the adapter.
        List<File> group = new ArrayList<>(adapter(screen).getMItems().get(0));

        screen.findViewById(R.id.txtSelectAll).performClick();
        run();
        FileActionBar bar = screen.findViewById(R.id.fileActionBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // With two files and the first kept, select all marks one file, so the delete count shows
        // 1.
        assertTrue(bar.binding.txtDeleteCount.getText().toString().contains("1"));
        delete(screen, bar.binding.txtDelete);

        assertEquals(0, adapter(screen).getItemCount());
        assertTrue(group.get(0).exists());
        // group.get(0) is the file select all kept and group.get(1) the deleted copy; one file
        // alone is no longer a duplicate, so the group and the action bar go.
        assertFalse(group.get(1).exists());
        assertEquals(View.GONE, bar.getVisibility());
    }

    /** Size and number sort the groups differently; the order button flips the order. */
    @Test
    public void sortingBySizeAndByNumberChangesTheOrder() throws Exception {
        // Two 100-byte copies against three 10-byte copies: sorting by size puts the pair first,
        // sorting by number puts the triple first.
        String big = "x".repeat(100);
        write("DCIM/big1.jpg", big);
        write("DCIM/big2.jpg", big);
        for (int i = 0; i < 3; i++) {
            write("DCIM/small" + i + ".jpg", "0123456789");
        }
        DuplicateActivity screen = openPhotos();
        Spinner spinner = screen.findViewById(R.id.spinner);

        // Index 1 is the sort that puts the 100-byte pair first, index 2 the one that puts the
        // group of three first.
        spinner.setSelection(1);
        run();
        assertEquals("2 Photos", firstGroupCount(screen));
        spinner.setSelection(2);
        run();
        assertEquals("3 Photos", firstGroupCount(screen));
        // Under the number sort, flipping the order puts the smaller group, the pair, first.
        screen.findViewById(R.id.txtSortType).performClick();
        run();
        assertEquals("2 Photos", firstGroupCount(screen));
    }

    /** Checking one copy of three deletes only it; the group stays with the other two. */
    @Test
    public void deletingOneOfThreeKeepsTheGroup() throws Exception {
        for (String name : new String[] {"a", "b", "c"}) {
            write("DCIM/" + name + ".jpg", "photo-1");
        }
        DuplicateActivity screen = openPhotos();
        // Item 2 of the only group, matched below to the grid's third child, which holds while the
        // grid lays children out in position order.
        File checked = adapter(screen).getMItems().get(0).get(2);

        grid(screen).getChildAt(2).findViewById(R.id.checkbox).performClick();
        run();
        delete(screen, ((FileActionBar) screen.findViewById(R.id.fileActionBar)).binding.txtDelete);

        assertEquals(1, adapter(screen).getItemCount());
        assertFalse(checked.exists());
        // Two copies remain, still a group, so the list keeps one item and its label drops from 3
        // to 2.
        assertEquals("2 Photos", firstGroupCount(screen));
    }

    /** A thumbnail opens the viewer on it; paging changes title and path; its delete returns the file shown. */
    @Test
    public void viewerPagesAndItsDeleteReturnsTheDeletedFile() throws Exception {
        write("DCIM/a.jpg", "photo-1");
        write("DCIM/b.jpg", "photo-1");
        DuplicateActivity screen = openPhotos();
        List<File> group = new ArrayList<>(adapter(screen).getMItems().get(0));

        // Tapping the second thumbnail opens the viewer on index 1, shown one-based as 2/2.
        grid(screen).getChildAt(1).findViewById(R.id.imgFile).performClick();
        run();
        IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaViewerActivity.MEDIA_VIEW_REQUEST, started.requestCode);
        MediaViewerActivity viewer = Robolectric.buildActivity(MediaViewerActivity.class, started.intent).setup().get();
        run();
        TextView title = viewer.findViewById(R.id.txtTitle);
        TextView path = viewer.findViewById(R.id.txtPath);
        assertEquals("2/2 Photos", title.getText().toString());
        assertEquals(group.get(1).getAbsolutePath(), path.getText().toString());
        ((ViewPager2) viewer.findViewById(R.id.viewPager)).setCurrentItem(0);
        run();
        assertEquals("1/2 Photos", title.getText().toString());
        assertEquals(group.get(0).getAbsolutePath(), path.getText().toString());

        // delete() reads waitView from the viewer too, so the viewer's layout must carry that id,
        // since the view is used without a null check.
        delete(viewer, viewer.findViewById(R.id.btnDelete));
        assertTrue(viewer.isFinishing());
        Intent result = shadowOf(viewer).getResultIntent();
        assertTrue(result.getBooleanExtra(MediaViewerActivity.MEDIA_VIEW_DELETE_EXTRA, false));
        assertEquals(group.get(0), result.getSerializableExtra(MediaViewerActivity.MEDIA_VIEW_DELETED_FILE_EXTRA));
        assertFalse(group.get(0).exists());

        // Handing the viewer's result back to the list screen removes the deleted file; the single
        // file left is no group, so the list empties.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, result);
        run();
        assertEquals(0, adapter(screen).getItemCount());
    }

    /** Taps delete, confirms, and waits (bounded) for the deletion to post back. */
    private static void delete(Activity screen, View button) {
        button.performClick();
        // The confirm dialog is the latest one shown; only its positive button runs the deletion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        View wait = screen.findViewById(R.id.waitView);
        // Polls at most 40 rounds while the wait view shows; if it stays visible the helper still
        // returns and the callers' assertions fail.
        for (int i = 0; i < 40 && wait.getVisibility() == View.VISIBLE; i++) {
            TestHost.settle();
        }
        run();
    }

    private static CommonRecycleViewAdapter adapter(DuplicateActivity screen) {
        // The outer list holds one row per group; getMItems() returns those groups, each a list of
        // files.
        return (CommonRecycleViewAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter();
    }

    private static RecyclerView grid(DuplicateActivity screen) {
        // Each group row holds an inner RecyclerView with the same id, so searching inside the
        // first row finds the first group's grid, not the outer list.
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.recyclerView);
    }

    private static String firstGroupCount(DuplicateActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for an unbound position, so the first row
        // must be laid out; the label reads like "2 Photos".
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtCount)).getText().toString();
    }
}
