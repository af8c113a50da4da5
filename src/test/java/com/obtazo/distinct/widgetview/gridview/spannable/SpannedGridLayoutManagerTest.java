/*
 * Checks the grid layout a duplicate group uses. Seven files are bound through
 * DuplicationViewModel.setContent into a bare RecyclerView, which is laid out at 400 by 400 pixels
 * before each item's decorated bounds are read.
 */
package com.obtazo.distinct.widgetview.gridview.spannable;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtazo.TestHost;
import com.obtazo.distinct.activity.DuplicateActivityViewModel;
import com.obtazo.distinct.widgetview.gridview.DuplicationViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static com.obtazo.distinct.TestMedia.write;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SpannedGridLayoutManagerTest {

    /** Bound as a duplicate group's grid: item 0 on 2x2 cells, the others on single cells, four columns. */
    @Test
    public void firstItemTakesTwoByTwoAndTheRestFillFourColumns() throws Exception {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            files.add(write("DCIM/f" + i + ".jpg", "same"));
        }
        RecyclerView grid = new RecyclerView(TestHost.app());
        // The tag starts as an empty File-to-Boolean map, set before setContent binds the grid.
        grid.setTag(new HashMap<File, Boolean>());
        DuplicationViewModel.setContent(grid, files, new DuplicateActivityViewModel());
        int exactly400 = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        // At exactly 400 px wide with four columns each cell is 100 px; item 0 spans two by two,
        // so it is 200 px square at the origin.
        grid.measure(exactly400, exactly400);
        grid.layout(0, 0, 400, 400);

        assertEquals(new Rect(0, 0, 200, 200), cell(grid, 0));
        // Items 1 to 4 fill the two-by-two block right of item 0, row by row: x 200 and 300, y 0
        // and 100.
        assertEquals(new Rect(200, 0, 300, 100), cell(grid, 1));
        assertEquals(new Rect(300, 0, 400, 100), cell(grid, 2));
        assertEquals(new Rect(200, 100, 300, 200), cell(grid, 3));
        assertEquals(new Rect(300, 100, 400, 200), cell(grid, 4));
        // The first two rows are full, so items 5 and 6 start the third row at y 200 from the
        // left.
        assertEquals(new Rect(0, 200, 100, 300), cell(grid, 5));
        assertEquals(new Rect(100, 200, 200, 300), cell(grid, 6));
    }

    private static Rect cell(RecyclerView grid, int position) {
        // findViewByPosition returns null for an item not laid out, which would fail the bounds
        // call; 400 px of height leaves room for all seven.
        View view = grid.getLayoutManager().findViewByPosition(position);
        Rect rect = new Rect();
        grid.getLayoutManager().getDecoratedBoundsWithMargins(view, rect);
        return rect;
    }
}
