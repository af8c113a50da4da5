/*
 * Feeds ApplicationsAdapter its long-unused and large-app lists in both orders and reads each
 * bound row as "name: type". rows binds a new holder for every position into a bare FrameLayout,
 * so no RecyclerView or layout pass is involved. Both orders give one row per app in the same
 * sequence; only the label of an app on both lists changes.
 */
package com.obtazo.deletetraces.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obtazo.deletetraces.R;
import com.obtazo.tuneitupcommon.router.provider.deletetraces.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The app manager's one list, fed by its two loads in either order. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationsAdapterTest {
    private Activity activity;
    private ApplicationsAdapter adapter;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = new ApplicationsAdapter(activity);
    }

    /** Both lists are shown whichever comes first; an app on both keeps the first list's label. */
    @Test
    public void bothListsShowInEitherOrderEachAppOnce() {
        adapter.addLongTimeDatas(longUnused());
        adapter.addBigSizeDatas(large());
        // Chrome arrives in both lists yet appears once, still labelled "Delete history"; Old
        // Video, also on both, takes the long-unused label when that list comes first.
        assertEquals(Arrays.asList("Chrome: Delete history", "Old Game: Not used for a long time",
                "Old Video: Not used for a long time", "Maps: Large app"), rows());

        // A new adapter so the second order starts empty.
        adapter = new ApplicationsAdapter(activity);
        adapter.addBigSizeDatas(large());
        adapter.addLongTimeDatas(longUnused());
        assertEquals(Arrays.asList("Chrome: Delete history", "Old Game: Not used for a long time",
                "Old Video: Large app", "Maps: Large app"), rows());
    }

    private static List<AppInfo> longUnused() {
        // New lists on every call, so the two adapters never share one.
        return new ArrayList<>(Arrays.asList(app("com.android.chrome", "Chrome", 0),
                app("com.example.oldgame", "Old Game", 0), app("com.example.oldvideo", "Old Video", 0)));
    }

    private static List<AppInfo> large() {
        return new ArrayList<>(Arrays.asList(app("com.example.maps", "Maps", 300),
                app("com.example.oldvideo", "Old Video", 800), app("com.android.chrome", "Chrome", 0)));
    }

    private static AppInfo app(String packageName, String name, long megabytes) {
        AppInfo app = new AppInfo();
        app.setPackageName(packageName);
        app.setName(name);
        // Shifting by 20 turns megabytes into bytes, e.g. 300 << 20 = 314,572,800.
        app.setTotalSize(megabytes << 20);
        return app;
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets its own holder, so no earlier binding carries over.
            ApplicationsViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
            adapter.onBindViewHolder(holder, i);
            ViewGroup row = (ViewGroup) holder.itemView;
            rows.add(((TextView) row.findViewById(R.id.appName)).getText() + ": "
                    + ((TextView) row.getChildAt(2)).getText());
        }
        return rows;
    }
}
