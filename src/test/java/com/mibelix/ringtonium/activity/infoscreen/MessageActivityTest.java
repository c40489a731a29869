/*
 * Checks that the message screen shows the caption and text from its intent, falls back to the
 * default caption when no caption extra is given, and finishes when back is pressed.
 */
package com.mibelix.ringtonium.activity.infoscreen;

import static com.mibelix.ringtonium.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.mibelix.ringtonium.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    private static String text(MessageActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheGivenOrDefaultCaptionAndTheTextAndBackCloses() {
        MessageActivity activity = start(MessageActivity.class,
                new Intent().putExtra("MESSAGE_TEXT", "Hello").putExtra("MESSAGE_CAPTION", "News"));
        assertEquals("News", text(activity, R.id.message_caption_view));
        assertEquals("Hello", text(activity, R.id.message_text_view));

        // Without a caption extra the screen shows the default caption resource, which reads
        // Message.
        activity = start(MessageActivity.class, new Intent().putExtra("MESSAGE_TEXT", "Hello"));
        assertEquals("Message", text(activity, R.id.message_caption_view));
        assertEquals("Hello", text(activity, R.id.message_text_view));

        // Back is checked on the second activity only; isFinishing turns true once finish is
        // called.
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
