/*
 * Drives the info screen against the shipped data: the cover flow opens on the middle of three
 * apps with name and description shown and covers sized by the cover flow; tapping a cover shows
 * that app and opens its store page; the feedback buttons build emails or toast when no app can
 * take them; the social buttons open their links; help opens the help screen; and a message in the
 * launch intent is forwarded once. Analytics checks read the log that Screens collects, which
 * already holds the session start of the activity every test starts.
 */
package com.mibelix.ringtonium.activity.infoscreen;

import static com.mibelix.ringtonium.Screens.analytics;
import static com.mibelix.ringtonium.Screens.assertOpened;
import static com.mibelix.ringtonium.Screens.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibelix.ringtonium.R;
import com.mibelix.ringtonium.view.CoverFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InfoScreenActivityTest {

    /**
     * Built per test by field initialisation, so tests never share an activity; the cover flow is
     * looked up right after start.
     */
    private final InfoScreenActivity activity = start(InfoScreenActivity.class, null);
    private final CoverFlow coverFlow = activity.findViewById(R.id.cover_flow);

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view and returns the intent that it started. */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensOnTheMiddleAppOfTheShippedData() {
        // Three apps ship and position 1 is selected, so the screen opens on the middle one; the
        // name and description follow the selection.
        assertEquals(3, coverFlow.getCount());
        assertEquals(1, coverFlow.getSelectedItemPosition());
        assertEquals("Ringtonium", text(R.id.name_view));
        assertEquals("Cut ringtones from your music in a few taps.", text(R.id.description_view));

        ImageView cover = (ImageView) coverFlow.getSelectedView();
        assertEquals(R.drawable.cover_ringtonium, shadowOf(cover.getDrawable()).getCreatedFromResId());
        // The selected cover's laid-out size equals the rounded image size that CoverFlowAdapter
        // sets.
        assertEquals(Math.round(coverFlow.getImageWidth()), cover.getWidth());
        assertEquals(Math.round(coverFlow.getImageHeight()), cover.getHeight());

        // Calling the listener directly stands for a lost selection; both texts must then be
        // empty.
        activity.onNothingSelected(coverFlow);
        assertEquals("", text(R.id.name_view) + text(R.id.description_view));
    }

    @Test
    public void tappingACoverShowsItsAppAndOpensItsStorePage() {
        coverFlow.performItemClick(coverFlow.getChildAt(0), 0, 0);
        assertEquals("Alarmium", text(R.id.name_view));
        assertOpened(activity, "https://apps.example.com/alarmium");
        // The logged event carries the tapped app's name.
        assertTrue(analytics().contains("event App store: Alarmium"));
    }

    @Test
    public void feedbackButtonsWriteEmailsAndToastWithoutAnEmailApp() {
        Intent email = click(R.id.report_bug);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[] {"bugs@mibelix.example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Ringtonium: bug report", email.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the start of the body is checked, so it must begin with the device maker and model,
        // then the Android release on the next line.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).startsWith("Device: " + Build.MANUFACTURER + " "
                + Build.MODEL + "\nOS: Android " + Build.VERSION.RELEASE));
        assertTrue(analytics().contains("event Bug report"));

        email = click(R.id.share_idea);
        assertArrayEquals(new String[] {"ideas@mibelix.example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Ringtonium: an idea", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(analytics().contains("event Share idea"));

        // checkActivities(true) makes startActivity throw when no activity resolves the intent,
        // which is how a device without an email app is simulated; the screen must catch that and
        // show the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.id.report_bug);
        assertEquals("No email app is installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void socialButtonsOpenTheirLinks() {
        int[] buttons = {R.id.facebook, R.id.twitter, R.id.google, R.id.blog};
        String[] names = {"Facebook", "Twitter", "Google", "Blog"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // Each expected link is derived from the lower-cased button name, and the newest
            // logged event must name the button just pressed.
            assertOpened(activity, "https://" + names[i].toLowerCase() + ".example.com/mibelix");
            assertEquals("event " + names[i], analytics().get(analytics().size() - 1));
        }
    }

    @Test
    public void helpOpensTheHelpScreenAndBackCloses() {
        // click returns the started intent, so its component names the screen that opened.
        assertEquals(HelpActivity.class.getName(), click(R.id.help).getComponent().getClassName());
        click(R.id.back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forwardedMessageOpensOnceAndTheSessionStartsAndEnds() {
        // A second activity is built with a message extra; its setup alone forwards the text to
        // the message screen.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("MESSAGE_TEXT", "New ringtones are in.");
        ActivityController<InfoScreenActivity> controller =
                Robolectric.buildActivity(InfoScreenActivity.class, intent).setup();
        Intent message = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("New ringtones are in.", message.getStringExtra("MESSAGE_TEXT"));

        // A full stop, restart and resume cycle must not forward the message again and must log a
        // new session start after the end.
        controller.pause().stop().restart().start().resume();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // The first start is the one of the screen that every test opens.
        assertEquals(Arrays.asList("start session Info screen in InfoScreenActivity", "end session in InfoScreenActivity",
                "start session Info screen in InfoScreenActivity"), analytics().subList(1, 4));
    }
}
