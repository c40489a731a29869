/*
 * Shows a title-less message screen whose caption and text come from the starting intent's extras;
 * the caption falls back to a default string resource when absent.
 */
package com.mibelix.ringtonium.activity.infoscreen;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mibelix.ringtonium.LayoutIds;
import com.mibelix.ringtonium.StringIds;
import com.mibelix.ringtonium.ViewIds;

public class MessageActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.MESSAGE);

        // With no extras, both views keep the text set in the layout.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();

            // Set message caption from Intent. If no -- use default string.
            TextView captionView = (TextView)findViewById(ViewIds.MESSAGE_CAPTION_VIEW);
            if (extras.containsKey("MESSAGE_CAPTION")) {
                captionView.setText(extras.getString("MESSAGE_CAPTION"));
            } else {
                captionView.setText(StringIds.MESSAGE_DEFAULT_CAPTION);
            }

            // Set message text from Intent
            TextView textView = (TextView)findViewById(ViewIds.MESSAGE_TEXT_VIEW);
            // A missing MESSAGE_TEXT key yields null, which shows as empty text.
            textView.setText(extras.getString("MESSAGE_TEXT"));
        }
    }

    // Handler for click on back button
    public void clickBack(View view) {
        finish();
    }
}
