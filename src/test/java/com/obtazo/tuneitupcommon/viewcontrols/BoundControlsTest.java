/*
 * Builds each data-bound control in code inside a plain activity's LinearLayout, with an empty
 * attribute set standing in for a bare XML tag. Values are set through the controls' static
 * setters, as generated bindings would, and results are read back from child views. ShadowLooper
 * idling runs posted work so that texts and layout take effect. RingCanvas replaces drawing with
 * recording, so ring geometry and stroke width can be checked without pixels.
 */
package com.obtazo.tuneitupcommon.viewcontrols;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.obtazo.tuneitupcommon.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The data-bound controls, built from XML attributes as the inflater builds them. */
@RunWith(RobolectricTestRunner.class)
public class BoundControlsTest {
    private Activity activity;
    private LinearLayout screen;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        screen = new LinearLayout(activity);
        // Attaching the layout as content means views added to it are laid out when the main
        // looper idles.
        activity.setContentView(screen);
    }

    @Test
    public void customButtonShowsBoundTextsAndFollowsItsFields() {
        CustomButton button = new CustomButton(activity, Robolectric.buildAttributeSet().build());
        screen.addView(button);
        // What a screen's binding does with its view model's texts.
        CustomButton.setTopText(button, "Continue");
        CustomButton.setBelowText(button, "Go to overview");
        // The bound texts are expected to be in the child views only after the looper has run.
        ShadowLooper.idleMainLooper();
        assertEquals("Continue", text(button, R.id.topText));
        assertEquals("Go to overview", text(button, R.id.belowText));

        // Changing the observable field directly, like the resource-id setter below, must reach
        // the views as well.
        button.mTopTextVal.set("Stop");
        button.setBelowText(R.string.common_continue);
        // Shown on the next frame, not at once.
        assertEquals("Continue", text(button, R.id.topText));
        ShadowLooper.idleMainLooper();
        assertEquals("Stop", text(button, R.id.topText));
        assertEquals("Continue", text(button, R.id.belowText));
    }

    @Test
    public void fileActionBarShowsCountAndHidesAtZero() {
        FileActionBar bar = new FileActionBar(activity, Robolectric.buildAttributeSet().build());
        screen.addView(bar);
        // The count is shown as "N selected". Zero hides the whole bar with GONE, and a later
        // non-zero count must show it again.
        FileActionBar.setDeleteCount(bar, 3);
        assertEquals("3 selected", text(bar, R.id.txtDeleteCount));
        assertEquals(View.VISIBLE, bar.getVisibility());

        FileActionBar.setDeleteCount(bar, 0);
        assertEquals(View.GONE, bar.getVisibility());
        FileActionBar.setDeleteCount(bar, 1);
        assertEquals("1 selected", text(bar, R.id.txtDeleteCount));
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    /** Made in code and laid out wrap_content, the ring is drawn round the view's centre. */
    @Test
    public void circleMadeInCodeDrawsItsRingInWrapContent() {
        CircleProgressbar circle = new CircleProgressbar(activity);
        // With wrap_content and no attributes, the circle must choose its own size. The first
        // ring's oval should span the full width and be centred on it, within 1 px of rounding.
        screen.addView(circle, new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
        ShadowLooper.idleMainLooper();
        RingCanvas canvas = new RingCanvas();
        circle.draw(canvas);
        assertEquals(circle.getWidth() / 2f, canvas.rings.get(0).centerX(), 1f);
        assertEquals(circle.getWidth(), canvas.rings.get(0).width(), 1f);
    }

    /** A ring width of 5dp from XML is 10 px at density 2. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void circleRingWidthFromXmlIsTakenOnce() {
        CircleProgressbar circle = new CircleProgressbar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.common_ringWidth, "5dp").build());
        screen.addView(circle, new LinearLayout.LayoutParams(200, 200));
        ShadowLooper.idleMainLooper();
        RingCanvas canvas = new RingCanvas();
        circle.draw(canvas);
        assertEquals(10f, canvas.strokes.get(0), 0.01f);
    }

    @Test
    public void circleShowsTheLastPercentSet() {
        CircleProgressbar circle = new CircleProgressbar(activity, Robolectric.buildAttributeSet().build());
        // An animated set to 80 is followed by an immediate set to 30. After two seconds of
        // idling, any animation would have finished, yet 30 must remain: the later call wins.
        circle.setPercent(new ObservableField<>(80));
        circle.setNoAnimationPercent(new ObservableField<>(30));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(30, circle.getPercent());
    }

    /** The progress attribute is the progress; a wave made in code shows its percent. */
    @Test
    public void waveFromXmlOrCodeShowsItsProgress() {
        WaveProgressView fromXml = new WaveProgressView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.common_waveProgress, "0.5").build());
        // The attribute's 0.5 comes back as the progress as it is, not scaled to a percentage.
        assertEquals(0.5f, fromXml.getProgress(), 0f);

        WaveProgressView wave = new WaveProgressView(activity);
        // A fixed 400×400 size gives the wave dimensions to animate in.
        screen.addView(wave, new LinearLayout.LayoutParams(400, 400));
        ShadowLooper.idleMainLooper();
        wave.setWaveProgress(new ObservableField<>(1f));
        wave.start();
        // Six seconds of looper time lets the animation reach progress 1, which must read "100%".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("100%", wave.getText());
    }

    /** Keeps the rings a view draws and their stroke widths. */
    private static class RingCanvas extends Canvas {
        /**
         * Ovals and stroke widths are kept in the same order, so index 0 of each describes the
         * first arc drawn.
         */
        final List<RectF> rings = new ArrayList<>();
        final List<Float> strokes = new ArrayList<>();

        RingCanvas() {
            // A bitmap-backed canvas, so the view's other draw calls still have something to draw
            // on.
            super(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
            // Stores a copy, so any later change the caller makes to its RectF does not alter what
            // was recorded.
            rings.add(new RectF(oval));
            strokes.add(paint.getStrokeWidth());
        }
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
