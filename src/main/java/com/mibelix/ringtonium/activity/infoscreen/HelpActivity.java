/*
 * Builds a help screen whose buttons come from the loaded info-screen data; each button opens its
 * own link in a browser. A separate tutorial action starts TutorialActivity and passes the first
 * button's name and link as video extras. The data is loaded once in onCreate, kept in infoScreen,
 * and read again by clickTutorial. A Flurry session runs between onStart and onStop.
 */
package com.mibelix.ringtonium.activity.infoscreen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.mibelix.ringtonium.LayoutIds;
import com.mibelix.ringtonium.StringIds;
import com.mibelix.ringtonium.ViewIds;
import com.mibelix.ringtonium.bma.dto.ButtonDTO;
import com.mibelix.ringtonium.bma.dto.InfoScreenDTO;
import com.mibelix.ringtonium.utils.InfoScreenLoader;
import com.flurry.android.FlurryAgent;

import java.util.List;

public class HelpActivity extends Activity implements View.OnClickListener {

    private static final String LOG_TAG = InfoScreenActivity.class.getName();

    private InfoScreenDTO infoScreen;
    private ViewGroup buttonContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.HELP);

        // Both button generation and clickTutorial read the same howAppWork.buttons list from this
        // object.
        infoScreen = InfoScreenLoader.loadInfoScreen(this);
        buttonContainer = (ViewGroup)findViewById(ViewIds.BUTTON_CONTAINER);

        try {
            // generate buttons
            for (ButtonDTO button : infoScreen.content.actions.howAppWork.buttons) {
                // Inflating with the container as root attaches the new row and returns the
                // container, so the row is then fetched as its last child.
                getLayoutInflater().inflate(LayoutIds.HELP_BUTTON, buttonContainer);
                ViewGroup layout = (ViewGroup)buttonContainer.getChildAt(buttonContainer.getChildCount() - 1);
                Button btn = (Button)layout.findViewById(ViewIds.BUTTON);
                btn.setText(button.name);
                // The link is kept as the button's tag for onClick to read back; a null link
                // leaves the tag null, and the click then does nothing.
                btn.setTag(button.link);
                btn.setOnClickListener(this);
            }

        } catch (NullPointerException e) {
            // data errors
            Log.e(LOG_TAG, e.toString(), e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // start Flurry session
        FlurryAgent.onStartSession(this, getString(StringIds.FLURRY_SCREEN_NAME));
    }

    @Override
    public void onStop() {
        // The session is ended before the superclass stop, mirroring the start order in onStart.
        FlurryAgent.onEndSession(this);
        super.onStop();
    }

    public void clickTutorial(View view) {
        Intent intent = new Intent(this, TutorialActivity.class);

        try {
            // Data for tutorial (first button)
            List<ButtonDTO> buttons = infoScreen.content.actions.howAppWork.buttons;
            // Only the first button feeds the tutorial; with an empty or null list no extras are
            // added and TutorialActivity keeps its video fields null.
            if (buttons != null && buttons.size() > 0) {
                intent.putExtra("VIDEO_NAME", buttons.get(0).name);
                intent.putExtra("VIDEO_LINK", buttons.get(0).link);
            }
        } catch (NullPointerException e) {
            // data errors
            Log.e(LOG_TAG, e.toString(), e);
        }

        // The tutorial starts even when the data lookup failed and was logged.
        startActivity(intent);
    }

    // Button click handler
    public void onClick(View view) {
        try {
            // get the click destination from Tag
            if (view.getTag() != null) {
                String link = (String)view.getTag();

                // and open browser
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                // A missing browser or a non-String tag throws here; the broad catch logs it, and
                // the event below is logged only when the start succeeded.
                startActivity(i);

                // Flurry statistic
                FlurryAgent.logEvent(getString(StringIds.LINK_CLICKED_EVENT));
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, e.toString(), e);
        }
    }

    public void clickBack(View view) {
        finish();
    }
}
