/*
 * start() gives the device its memory and storage figures, runs the startup initializers,
 * registers the media store, and then builds each screen from the intent the previous screen
 * started. The sequence is the splash, then the agreement screen with its dialog, then the main
 * screen once the dialog's positive button is tapped. open turns Robolectric's recorded started
 * intent into a live activity. views and text turn view trees into printed lines. open throws when
 * no screen was started, which ends the run at that point.
 */
package com.obtazo;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obtazo.adv.activity.AdvertisementActivity;
import com.obtazo.tuneitup2.R;
import com.obtazo.tuneitup2.viewcontrols.AbsTileView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user does, the first time: `mvn -q test -Dtest=LaunchApp`. Not part of the
 * test suite (its name is outside surefire's includes). It does only the host's part (the phone's
 * memory and storage, process start, media store, launcher, taps) and prints what each screen
 * shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() {
        // Runs first, so anything that reads memory or storage while the app starts up already
        // sees these figures.
        device();
        TestHost.startInitializers();
        TestHost.registerMediaStore();

        Intent launch = TestHost.app().getPackageManager().getLaunchIntentForPackage(TestHost.app().getPackageName());
        // setup() takes the activity through create, start, resume and visible. settle() then lets
        // work posted during those steps run before the views are read.
        Activity splash = Robolectric.buildActivity(AdvertisementActivity.class, launch).setup().get();
        TestHost.settle();
        print("Splash", splash, "logo " + (splash.findViewById(com.obtazo.adv.R.id.splash_holder).isShown() ? "shown" : "hidden"));

        // Depends on the splash having started the next screen. The dialog is read as the latest
        // one shown by any activity.
        Activity protocol = open(splash);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        print("Agreement dialog", protocol,
                text(dialog.findViewById(protocol.getResources().getIdentifier("alertTitle", "id", "android"))),
                text(dialog.findViewById(android.R.id.message)),
                "[" + dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "] ["
                        + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "]");

        System.out.println("\n> tap " + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the agreement screen react to the tap and start the main screen before open reads
        // the next started intent.
        TestHost.settle();

        Activity main = open(protocol);
        List<String> lines = new ArrayList<>();
        lines.add("banner: " + text(main.findViewById(R.id.overheadView).findViewById(R.id.txtAttention)));
        // Lists only the buttons that are currently shown, walking down from the window's decor
        // view.
        for (View button : views(main.getWindow().getDecorView(), Button.class)) {
            lines.add("button: " + text(button));
        }
        for (View tile : views(main.getWindow().getDecorView(), AbsTileView.class)) {
            lines.add("tile: " + text(tile.findViewById(R.id.txtTypeName)) + " | " + text(tile.findViewById(R.id.txtAttention))
                    + " | " + text(tile.findViewById(R.id.txtPromptDetail)));
        }
        print("Main screen", main, lines.toArray(new String[0]));
    }

    /** The phone: 6 GB of memory with 2 GB free, 64 GB of storage with 24 GB free. */
    private static void device() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 6L << 30 is 6 × 2^30 bytes, which is 6 GiB. The long literal is needed because 6 << 30
        // overflows an int.
        memory.totalMem = 6L << 30;
        memory.availMem = 2L << 30;
        shadowOf(TestHost.app().getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        // At 4096-byte blocks, 2^30 / 4096 is 262144 blocks per GiB, so 64 GiB is 16777216 blocks
        // and still fits in an int. The three figures are total, free and available blocks.
        int blocksPerGb = (1 << 30) / 4096;
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 64 * blocksPerGb, 24 * blocksPerGb, 24 * blocksPerGb);
    }

    /** The screen the previous one started, created as the system would. */
    private static Activity open(Activity from) {
        // getNextStartedActivity removes the intent from the recorded queue, so each call moves on
        // to the screen started after the last one read.
        Intent next = shadowOf(TestHost.app()).getNextStartedActivity();
        System.out.println("\n" + from.getClass().getSimpleName() + (from.isFinishing() ? " finished" : "")
                + " -> " + (next == null ? "nothing" : next.getComponent().getShortClassName()));
        if (next == null) {
            throw new IllegalStateException("no next screen");
        }
        Activity activity = Robolectric.buildActivity(classOf(next), next).setup().get();
        TestHost.settle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Loads the component's class by its full name, which is how the system resolves the
            // started screen.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(String screen, Activity activity, String... lines) {
        System.out.println("\n== " + screen + " (" + activity.getClass().getSimpleName() + ")");
        for (String line : lines) {
            System.out.println("   " + line);
        }
    }

    private static String text(View view) {
        // A null view or a view that is not a TextView prints as an empty string, because
        // instanceof is false for both.
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    private static List<View> views(View root, Class<?> type) {
        List<View> found = new ArrayList<>();
        // A shown view of the type is added and its children are not searched. A matching view
        // that is hidden falls to the ViewGroup branch, so a shown match nested inside it can
        // still be found.
        if (type.isInstance(root) && root.isShown()) {
            found.add(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
