package com.obtazo.cleanup.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtazo.TestHost;
import com.obtazo.cleanup.R;
import com.obtazo.cleanup.adpater.FilePickerAdapter;
import com.obtazo.distinct.media.MediaManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Opened by route, so it has its own class (ARouter keeps the first application as its context). */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotPickerTest {

    @Test
    public void screenshotsPickerListsWhatTheScreenshotProviderGives() throws Exception {
        TestHost.registerMediaStore();
        write("Pictures/Screenshots/shot1.png", 2000);
        write("DCIM/Screenshots/shot2.jpg", 3000);
        write("Pictures/holiday.png", 4000);
        // The media hub's screenshots card prepares the list, then opens the picker by this route.
        MediaManager.Companion.getInstance().prepareScreenshotFiles(p -> Unit.INSTANCE);
        ARouter.getInstance().build("/cleanup/FilePickerActivity").withInt("file_type", 3).navigation();
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            TestHost.settle();
            intent = shadowOf(TestHost.app()).getNextStartedActivity();
        }
        assertNotNull(intent);

        Activity picker = Robolectric.buildActivity(FilePickerActivity.class, intent).setup().get();
        TestHost.settle();
        List<String> shown = new ArrayList<>();
        for (File file : ((FilePickerAdapter) ((RecyclerView) picker.findViewById(R.id.recyclerView)).getAdapter()).getFiles()) {
            shown.add(file.getName());
        }
        assertEquals(Arrays.asList("shot2.jpg", "shot1.png"), shown);
    }

    private static void write(String path, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }
}
