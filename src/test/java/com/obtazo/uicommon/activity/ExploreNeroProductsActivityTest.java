/*
 * Opens ExploreNeroProductsActivity with an app name and a list of products given as UserCase
 * ordinals, then reads its RecyclerView. On a phone there is one tile per product, in the order
 * given. At sw600dp there are rows of two, and the spare slot of the last row is invisible.
 * Tapping a tile opens WebActivity with a URL that carries the ad-zone source parameter.
 */
package com.obtazo.uicommon.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtazo.TestHost;
import com.obtazo.commonandroid.R;
import com.obtazo.uicommon.customcontroller.NeroAdvertisement.NeroAdvEntity.UserCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExploreNeroProductsActivityTest {

    @Test
    public void listsTheProductsOfTheExtraAndATapOpensOne() {
        RecyclerView list = open(UserCase.Mirror_to_PC_TV, UserCase.NERO_STREAM_STICK, UserCase.AirBurn_BurnOnPC);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(TestHost.app().getString(R.string.common_ad_mirror_screen), description(list.getChildAt(0)));
        assertEquals(TestHost.app().getString(R.string.make_your_tv_smarter), description(list.getChildAt(1)));
        assertEquals(TestHost.app().getString(R.string.common_ad_burn_on_pc), description(list.getChildAt(2)));

        // The second tile is the stream stick, which must open WebActivity.
        list.getChildAt(1).performClick();
        Intent web = shadowOf(TestHost.app()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Only the source parameter is pinned, not the whole URL.
        assertTrue(web.getStringExtra(WebActivity.KEY_NOTIFICATION_URL).contains("utm_source=TuneItUpAdZone"));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletShowsTwoProductsARow() {
        RecyclerView list = open(UserCase.Mirror_to_PC_TV, UserCase.NERO_STREAM_STICK, UserCase.AirBurn_BurnOnPC);
        assertEquals(2, list.getAdapter().getItemCount());
        ViewGroup secondRow = (ViewGroup) list.getChildAt(1);
        assertEquals(TestHost.app().getString(R.string.common_ad_burn_on_pc), description(secondRow.getChildAt(0)));
        // INVISIBLE rather than GONE, so the empty slot keeps its place in the row's layout.
        assertEquals(View.INVISIBLE, secondRow.getChildAt(1).getVisibility());
    }

    private static RecyclerView open(UserCase... products) {
        // Products travel as enum ordinals, so reordering the UserCase constants changes which
        // product each id names.
        ArrayList<Integer> ids = new ArrayList<>();
        for (UserCase product : products) {
            ids.add(product.ordinal());
        }
        Intent intent = new Intent(TestHost.app(), ExploreNeroProductsActivity.class)
                .putExtra("AppName", "Tune It Up")
                .putIntegerArrayListExtra("products", ids);
        ExploreNeroProductsActivity activity = Robolectric.buildActivity(ExploreNeroProductsActivity.class, intent)
                .setup().get();
        // Lets the list lay out its children, since getChildAt sees only attached views.
        TestHost.settle();
        return activity.findViewById(R.id.recyclerView);
    }

    private static String description(View tile) {
        return ((TextView) tile.findViewById(R.id.tv_ad)).getText().toString();
    }
}
