/*
 * Checks that the screenshots card on the hub starts the file picker and that the picker lists
 * only the screenshot files. Of three images, s1 and s2 sit in Screenshots folders, s2 one level
 * deeper, while s3 lies directly in Pictures, so the picker must show two.
 */
package com.obtazo.distinct.widgetview;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obtazo.TestHost;
import com.obtazo.cleanup.activity.FilePickerActivity;
import com.obtazo.distinct.R;
import com.obtazo.distinct.activity.DistinctActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.obtazo.distinct.TestMedia.device;
import static com.obtazo.distinct.TestMedia.write;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreenContentViewTest {

    /** The screenshots card opens the picker, which lists what ScreenshotProviderService hands it. */
    @Test
    public void screenshotsCardHandsItsFilesToThePicker() throws Exception {
        device();
        write("Pictures/Screenshots/s1.png", "shot-one");
        write("DCIM/Screenshots/2024/s2.jpg", "shot-two!");
        write("Pictures/s3.png", "not-a-shot");
        DistinctActivity hub = Robolectric.buildActivity(DistinctActivity.class).setup().get();
        TestHost.settle();

        hub.findViewById(R.id.screenshotView).performClick();
        TestHost.settle();
        Intent started = shadowOf(TestHost.app()).getNextStartedActivity();
        // The picker is built from the very intent the card started, so its list reflects what
        // that intent carries.
        assertEquals(FilePickerActivity.class.getName(), started.getComponent().getClassName());
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, started).setup().get();
        TestHost.settle();
        // The list's id comes from the picker's own resource class in the cleanup package, not
        // from this package's R.
        RecyclerView list = picker.findViewById(com.obtazo.cleanup.R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
