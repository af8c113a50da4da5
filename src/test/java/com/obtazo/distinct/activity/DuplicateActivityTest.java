package com.obtazo.distinct.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtazo.TestHost;
import com.obtazo.distinct.R;
import com.obtazo.distinct.adpater.CommonRecycleViewAdapter;
import com.obtazo.distinct.widgetview.CategoryContentView;
import com.obtazo.statement.SharedInfoService;
import com.obtazo.tuneitupcommon.viewcontrols.FileActionBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

import static com.obtazo.distinct.TestMedia.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DuplicateActivityTest {

    @Before
    public void device() {
        SharedInfoService.getInstance(TestHost.app()).setIsAgree(true);
        TestHost.startInitializers();
        TestHost.registerMediaStore();
        TestHost.grantStorage();
    }

    /** The photo card lists the group; select all keeps the first; delete removes the copy and the group. */
    @Test
    public void selectAllButFirstDeleteAndTheGroupGoes() throws Exception {
        write("DCIM/Camera/a.jpg", "photo-1");
        write("Pictures/b.jpg", "photo-1");
        write("DCIM/Camera/c.jpg", "photo-2");
        DuplicateActivity screen = openPhotos();
        CommonRecycleViewAdapter adapter = adapter(screen);
        assertEquals(1, adapter.getItemCount());
        List<File> group = adapter.getMItems().get(0);
        File first = group.get(0);
        File copy = group.get(1);

        screen.findViewById(R.id.txtSelectAll).performClick();
        run();
        FileActionBar bar = screen.findViewById(R.id.fileActionBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(bar.binding.txtDeleteCount.getText().toString().contains("1"));
        delete(bar);

        assertEquals(0, adapter.getItemCount());
        assertTrue(first.exists());
        assertFalse(copy.exists());
        assertEquals(View.GONE, bar.getVisibility());
    }

    /** Size and number sort the groups differently; the order button flips the order. */
    @Test
    public void sortingBySizeAndByNumberChangesTheOrder() throws Exception {
        String big = new String(new char[100]).replace('\0', 'x');
        write("DCIM/big1.jpg", big);
        write("DCIM/big2.jpg", big);
        write("DCIM/small1.jpg", "0123456789");
        write("DCIM/small2.jpg", "0123456789");
        write("DCIM/small3.jpg", "0123456789");
        DuplicateActivity screen = openPhotos();
        Spinner spinner = screen.findViewById(R.id.spinner);

        spinner.setSelection(1);
        run();
        assertEquals("2 Photos", firstGroupCount(screen));
        spinner.setSelection(2);
        run();
        assertEquals("3 Photos", firstGroupCount(screen));
        screen.findViewById(R.id.txtSortType).performClick();
        run();
        assertEquals("2 Photos", firstGroupCount(screen));
    }

    /** Checking one copy of three deletes only it; the group stays with the other two. */
    @Test
    public void deletingOneOfThreeKeepsTheGroup() throws Exception {
        write("DCIM/a.jpg", "photo-1");
        write("DCIM/b.jpg", "photo-1");
        write("DCIM/c.jpg", "photo-1");
        DuplicateActivity screen = openPhotos();
        CommonRecycleViewAdapter adapter = adapter(screen);
        RecyclerView grid = ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.recyclerView);
        File checked = adapter.getMItems().get(0).get(2);

        grid.getChildAt(2).findViewById(R.id.checkbox).performClick();
        run();
        delete(screen.findViewById(R.id.fileActionBar));

        assertEquals(1, adapter.getItemCount());
        assertEquals(2, adapter.getMItems().get(0).size());
        assertFalse(checked.exists());
        assertEquals("2 Photos", firstGroupCount(screen));
    }

    /** Opens the hub, waits for the photo card to finish and taps it, as a user does. */
    static DuplicateActivity openPhotos() {
        DistinctActivity hub = Robolectric.buildActivity(DistinctActivity.class).setup().get();
        CategoryContentView card = hub.findViewById(R.id.imageDuplicateView);
        for (int i = 0; i < 40 && card.isPreparing().get(); i++) {
            TestHost.settle();
        }
        card.performClick();
        Intent started = shadowOf(TestHost.app()).getNextStartedActivity();
        assertEquals(DuplicateActivity.class.getName(), started.getComponent().getClassName());
        DuplicateActivity screen = Robolectric.buildActivity(DuplicateActivity.class, started).setup().get();
        run();
        return screen;
    }

    private static void delete(FileActionBar bar) {
        bar.binding.txtDelete.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        View wait = ((View) bar.getRootView()).findViewById(R.id.waitView);
        for (int i = 0; i < 40 && wait.getVisibility() == View.VISIBLE; i++) {
            TestHost.settle();
        }
        run();
    }

    private static CommonRecycleViewAdapter adapter(DuplicateActivity screen) {
        return (CommonRecycleViewAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter();
    }

    private static String firstGroupCount(DuplicateActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtCount)).getText().toString();
    }

    /** Lets background work post back, frames draw and the click filter's 600 ms pass. */
    static void run() {
        TestHost.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        TestHost.settle();
    }
}
