/*
 * Checks the help screen built from the shipped data: one button per help entry, each opening its
 * link and logging a link-click event; the tutorial button passes the first entry on as its video;
 * and back closes the screen while the analytics session starts and ends. JUnit creates a new
 * instance per test method, so each test gets a freshly started activity through the field.
 */
package com.mibelix.ringtonium.activity.infoscreen;

import static com.mibelix.ringtonium.Screens.analytics;
import static com.mibelix.ringtonium.Screens.assertOpened;
import static com.mibelix.ringtonium.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import com.mibelix.ringtonium.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    /**
     * Starting it logs the first session start, which the index checks in the session test skip.
     */
    private final HelpActivity activity = start(HelpActivity.class, null);

    @Test
    public void showsOneButtonPerHelpEntryThatOpensItsLink() {
        ViewGroup container = activity.findViewById(R.id.button_container);
        // The shipped data holds two help entries in this order; editing the data file changes
        // these expectations.
        assertEquals(2, container.getChildCount());
        Button first = container.getChildAt(0).findViewById(R.id.button);
        Button second = container.getChildAt(1).findViewById(R.id.button);
        assertEquals("Watch the video", first.getText().toString());
        assertEquals("Read the FAQ", second.getText().toString());

        second.performClick();
        assertOpened(activity, "https://www.example.com/ringtonium/faq");
        // contains is used rather than a position, since the log also holds session entries.
        assertTrue(analytics().contains("event Link clicked"));
    }

    @Test
    public void tutorialGetsTheFirstHelpEntryAsItsVideo() {
        activity.findViewById(R.id.tutorial).performClick();
        Intent tutorial = shadowOf(activity).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        // The first entry's name and link travel to the tutorial as its video extras.
        assertEquals("Watch the video", tutorial.getStringExtra("VIDEO_NAME"));
        assertEquals("https://video.example.com/ringtonium-tour", tutorial.getStringExtra("VIDEO_LINK"));
    }

    @Test
    public void backClosesAndTheSessionStartsAndEnds() {
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
        // A second activity taken through pause and stop logs its session start and end right
        // after the field activity's start.
        Robolectric.buildActivity(HelpActivity.class).setup().pause().stop();
        // The first start is the one of the screen that every test opens.
        assertEquals(Arrays.asList("start session Info screen in HelpActivity", "end session in HelpActivity"),
                analytics().subList(1, 3));
    }
}
