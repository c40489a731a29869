/*
 * Drives the tutorial screen: horizontal swipes flip a six-page ViewFlipper with a 3D rotation,
 * the end of an out animation moves the selected indicator and swaps which page shows its step
 * image, texts sit over the page image at fractions of its size, the video button appears only
 * with a link and opens it, and an analytics session starts and ends. Swipes are sent as raw down
 * and up touch events, and the out animation is stepped by hand so that what runs at its end takes
 * place.
 */
package com.mibelix.ringtonium.activity.infoscreen;

import static com.mibelix.ringtonium.Screens.analytics;
import static com.mibelix.ringtonium.Screens.assertOpened;
import static com.mibelix.ringtonium.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.mibelix.ringtonium.R;
import com.mibelix.ringtonium.utils.Rotate3dAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    private final TutorialActivity activity = start(TutorialActivity.class, null);
    private final ViewFlipper flipper = activity.findViewById(R.id.flipper);

    /** Moves a finger over the current page from fromX to toX. */
    private void swipe(float fromX, float toX) {
        View page = flipper.getCurrentView();
        // Down at fromX and up at toX, 10 ms apart at y 100; the distance and direction decide the
        // flip, a leftward move going forward.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 100, 0));
        // Idling runs work posted during the gesture, such as the flip.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Swipes to the next page and plays the outgoing page's animation to its end, as a device's frames would. */
    private void flipNext() {
        swipe(200, 10);
        Transformation transformation = new Transformation();
        // The call at time 0 starts the animation and the one at 1000 passes its end, so 1000 must
        // exceed the animation's duration.
        flipper.getOutAnimation().getTransformation(0, transformation);
        flipper.getOutAnimation().getTransformation(1000, transformation);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int createdFrom(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    private int indicator(int id) {
        return createdFrom(activity.findViewById(id).getBackground());
    }

    @Test
    public void swipesFlipBetweenTheSixPagesWithA3dAnimation() {
        assertEquals(6, flipper.getChildCount());
        // A 10 pixel move is too short to flip.
        swipe(200, 190);
        assertEquals("a short move does nothing", 0, flipper.getDisplayedChild());
        // A rightward move goes back, which on the first page is ignored.
        swipe(10, 200);
        assertEquals("no page before the first", 0, flipper.getDisplayedChild());

        swipe(200, 10);
        assertEquals(1, flipper.getDisplayedChild());
        // The out animation is a set whose first member is the 3D rotation.
        assertTrue(((AnimationSet) flipper.getOutAnimation()).getAnimations().get(0) instanceof Rotate3dAnimation);
        swipe(10, 200);
        assertEquals(0, flipper.getDisplayedChild());

        // Six forward swipes from page 0 would reach a seventh page; the flipper must stop on the
        // last one, index 5.
        for (int i = 0; i < 6; i++)
            swipe(200, 10);
        assertEquals("no page after the last", 5, flipper.getDisplayedChild());
    }

    @Test
    public void flipEndSelectsTheIndicatorAndShowsTheStepImage() {
        flipNext();
        assertEquals(R.drawable.indicator_unselected, indicator(R.id.indicator_1));
        assertEquals(R.drawable.indicator_selected, indicator(R.id.indicator_2));
        ImageView page2Image = flipper.getChildAt(1).findViewById(R.id.page_image);
        // Page 2, flipper child 1, shows step image 1, so the step images run one behind the page
        // numbers.
        assertEquals(R.drawable.tutorial_step_1, createdFrom(page2Image.getDrawable()));

        flipNext();
        assertEquals(R.drawable.indicator_selected, indicator(R.id.indicator_3));
        // Flipping on drops the image of the page left behind, so only the shown page holds a step
        // image.
        assertNull(page2Image.getDrawable());
        ImageView page3Image = flipper.getChildAt(2).findViewById(R.id.page_image);
        assertEquals(R.drawable.tutorial_step_2, createdFrom(page3Image.getDrawable()));
    }

    @Test
    public void textsArePlacedOverThePageImageByTheirFractions() {
        swipe(200, 10);
        View page = flipper.getCurrentView();
        View image = page.findViewById(R.id.page_image);
        // The image is measured after the swipe's layout pass, and the text positions derive from
        // its size.
        int width = image.getWidth();
        int height = image.getHeight();
        assertTrue(width > 0 && height > 0);
        View text = page.findViewById(R.id.step_1_text);
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) text.getLayoutParams();
        // E.g. an image 400 wide at left 20 gives x = round(0.1 × 400) + 20 = 60 and a text width
        // of round(0.8 × 400) = 320; y and height use the image height the same way.
        assertEquals(Math.round(0.1f * width) + image.getLeft(), params.x);
        assertEquals(Math.round(0.7f * height) + image.getTop(), params.y);
        assertEquals(Math.round(0.8f * width), text.getWidth());
        assertEquals(Math.round(0.2f * height), text.getHeight());
        // The title is checked by its top alone, 5% of the image height below the image top.
        assertEquals(Math.round(0.05f * height) + image.getTop(), page.findViewById(R.id.step_1_title).getTop());
    }

    @Test
    public void videoButtonShowsOnlyWithALinkAndOpensIt() {
        // Without a video link the button is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.tutorial_video_button).getVisibility());
        activity.findViewById(R.id.tutorial_close_button).performClick();
        assertTrue(activity.isFinishing());

        // A second activity with a name and link shows the button labelled with the name; clicking
        // it opens the link, logs a link-click event and finishes the screen.
        Intent intent = new Intent().putExtra("VIDEO_NAME", "Watch").putExtra("VIDEO_LINK", "https://video.example.com/a");
        TutorialActivity withLink = start(TutorialActivity.class, intent);
        Button video = withLink.findViewById(R.id.tutorial_video_button);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals("Watch", video.getText().toString());
        video.performClick();
        assertOpened(withLink, "https://video.example.com/a");
        assertTrue(analytics().contains("event Link clicked"));
        assertTrue(withLink.isFinishing());
    }

    @Test
    public void startsAndEndsAnAnalyticsSession() {
        // A separate activity is taken through pause and stop; the sublist starts at 2 because the
        // field activity already logged its session start and its tutorial-started event.
        Robolectric.buildActivity(TutorialActivity.class).setup().pause().stop();
        // The first start is the one of the screen that every test opens.
        assertEquals(Arrays.asList("start session Info screen in TutorialActivity", "event Tutorial started",
                "end session in TutorialActivity"), analytics().subList(2, 5));
    }
}
