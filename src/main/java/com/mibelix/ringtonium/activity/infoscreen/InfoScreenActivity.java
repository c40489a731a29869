/*
 * Shows a cover-flow carousel of applications taken from the loaded info-screen data, with the
 * name and description views following the selected item; clicking an item opens its store link.
 * Other handlers send bug-report or idea emails through a shared helper, open social links chosen
 * by view ID, and open the help screen. On the first start of an instance, a non-empty
 * MESSAGE_TEXT extra is forwarded to MessageActivity. Each lookup into the data runs inside a try
 * block, so a missing level is logged and the action is skipped.
 */
package com.mibelix.ringtonium.activity.infoscreen;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.mibelix.ringtonium.LayoutIds;
import com.mibelix.ringtonium.StringIds;
import com.mibelix.ringtonium.ViewIds;
import com.mibelix.ringtonium.adapter.CoverFlowAdapter;
import com.mibelix.ringtonium.adapter.ImageAdapter;
import com.mibelix.ringtonium.bma.dto.ApplicationDTO;
import com.mibelix.ringtonium.bma.dto.InfoScreenDTO;
import com.mibelix.ringtonium.utils.InfoScreenLoader;
import com.mibelix.ringtonium.view.CoverFlow;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.List;

public class InfoScreenActivity extends Activity implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

    private static final String LOG_TAG = InfoScreenActivity.class.getName();

    private InfoScreenDTO infoScreen;
    private TextView nameView;
    private TextView descriptionView;

    /**
     * This instance field lets the message show only once per activity instance; a recreated
     * instance starts with true again and reads the same intent.
     */
    private boolean firstStart = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.INFO_SCREEN);

        infoScreen = InfoScreenLoader.loadInfoScreen(this);
        nameView = (TextView) findViewById(ViewIds.NAME_VIEW);
        descriptionView = (TextView) findViewById(ViewIds.DESCRIPTION_VIEW);
        CoverFlow coverFlow = (CoverFlow) findViewById(ViewIds.COVER_FLOW);

        try {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Image size follows the screen: a 1080x1920 display gives 486 by 576 pixels.
            coverFlow.setImageWidth(metrics.widthPixels * 0.45f);
            coverFlow.setImageHeight(metrics.heightPixels * 0.3f);

            // new instance of ImageAdapter
            List<String> links = new ArrayList<String>();
            // The links list keeps the order of applications; onItemClick and onItemSelected index
            // applications with the adapter position, relying on that order.
            for (ApplicationDTO application : infoScreen.content.infoscreen.applications) {
                links.add(application.coverflowLink);
            }
            ImageAdapter imageAdapter = new ImageAdapter(this);
            imageAdapter.setLinks(links);
            BaseAdapter adapter = new CoverFlowAdapter(imageAdapter);

            coverFlow.setAdapter(adapter);
            coverFlow.setOnItemClickListener(this);
            coverFlow.setOnItemSelectedListener(this);
            // With more than one item the middle one is selected with animation: 5 items select
            // index 2, 4 items also index 2.
            if (adapter.getCount() > 1)
                coverFlow.setSelection(adapter.getCount()/2, true);
        } catch (Exception e) {
            // A null anywhere in the data chain lands here and leaves the carousel without an
            // adapter or listeners.
            Log.e(LOG_TAG, e.toString(), e);
        }
    }

    private void sendEmail(String emailAddress, String subject, String message) {
        try {
            // create new message for send
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type limits the chooser to email-capable apps; EXTRA_EMAIL must
            // be a String array.
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            emailIntent.putExtra(Intent.EXTRA_TEXT, message);

            // start activity for get user confirmation
            startActivity(emailIntent);
        } catch (ActivityNotFoundException e) {
            // no email app available
            Toast.makeText(this, StringIds.EMAIL_NOT_FOUND, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // A missing email app is reported by the toast above; any other failure is only
            // logged.
            Log.e(LOG_TAG, e.toString(), e);
        }
    }

    // Report bug handler
    public void clickBug(View view) {
        // send auto data with text
        sendEmail(
                getString(StringIds.BUG_EMAIL_ADDRESS),
                getString(StringIds.BUG_EMAIL_SUBJECT, getString(StringIds.APP_NAME)),
                getString(StringIds.BUG_EMAIL_BODY,
                        String.format("%s %s", Build.MANUFACTURER, Build.MODEL),
                        "Android",
                        Build.VERSION.RELEASE));

        // Flurry statistic
        FlurryAgent.logEvent(getString(StringIds.BUG_REPORT_EVENT));
    }

    // Share idea handler
    public void clickIdea(View view) {
        // send auto data with text
        sendEmail(
                getString(StringIds.IDEA_EMAIL_ADDRESS),
                getString(StringIds.IDEA_EMAIL_SUBJECT, getString(StringIds.APP_NAME)),
                getString(StringIds.IDEA_EMAIL_BODY,
                        String.format("%s %s", Build.MANUFACTURER, Build.MODEL),
                        "Android",
                        Build.VERSION.RELEASE));

        // Flurry statistic
        FlurryAgent.logEvent(getString(StringIds.IDEA_EVENT));
    }

    // Social buttons click handler
    public void clickSocial(View view) {
        // The bug-report event is logged even when no email app was found, because sendEmail
        // handles its own failures.
        try {
            String link = null;
            // eventName stays 0 when no ID matches, but link also stays null then, so getString is
            // never called with it.
            int eventName = 0;
            // by button ID, get destination URL and event name for logging
            int id = view.getId();
            if (id == ViewIds.FACEBOOK) {
                // A missing social entry throws a NullPointerException here; the catch below logs
                // it and nothing opens.
                link = infoScreen.content.socialData.facebook.link;
                eventName = StringIds.FACEBOOK_EVENT;
            } else if (id == ViewIds.TWITTER) {
                link = infoScreen.content.socialData.twitter.link;
                eventName = StringIds.TWITTER_EVENT;
            } else if (id == ViewIds.GOOGLE) {
                link = infoScreen.content.socialData.google.link;
                eventName = StringIds.GOOGLE_EVENT;
            } else if (id == ViewIds.BLOG) {
                link = infoScreen.content.socialData.blog.link;
                eventName = StringIds.BLOG_EVENT;
            }
            // if link not null and not blank
            if (link != null && link.length() > 0) {
                // and open browser
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                startActivity(i);

                // Flurry statistic
                FlurryAgent.logEvent(getString(eventName));
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, e.toString(), e);
        }
    }

    public void clickBack(View view) {
        finish();
    }

    public void clickHelp(View view) {
        startActivity(new Intent(this, HelpActivity.class));
    }

    /**
     * The extras are checked for the key first and then for a non-empty value, so an absent or
     * empty message opens no dialog.
     */
    public void onStart() {
        super.onStart();

        // Do not show message window for subsequent viewing InfoScreen
        if (firstStart) {
            firstStart = false;
            // Show message window if message not empty
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("MESSAGE_TEXT")) {
                String message = getIntent().getExtras().getString("MESSAGE_TEXT");
                if (message != null && message.length() != 0) {
                    Intent i = new Intent(this, MessageActivity.class);
                    i.putExtra("MESSAGE_TEXT", message);
                    startActivity(i);
                }
            }
        }

        // start Flurry session
        FlurryAgent.onStartSession(this, getString(StringIds.FLURRY_SCREEN_NAME));
    }

    public void onStop() {
        FlurryAgent.onEndSession(this);
        super.onStop();
    }

    // On select application click handler
    public void onItemClick(AdapterView<?> parent, View rowView, int position, long rowId) {
        try {
            // get applicationDTO
            ApplicationDTO application = infoScreen.content.infoscreen.applications.get(position);

            nameView.setText(application.name);
            descriptionView.setText(application.shortDescription);

            // If link from AppStore not null and not blank
            if (application.appstoreLink != null && application.appstoreLink.length() > 0) {
                // then open browser for view AppStore page
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(application.appstoreLink));
                startActivity(i);

                // Flurry statistic
                FlurryAgent.logEvent(getString(StringIds.APP_STORE_EVENT, application.name));
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, e.toString(), e);
        }
    }

    // Handler for change selected application
    public void onItemSelected(AdapterView<?> parent,  View rowView, int position, long rowId) {
        try {
            // get applicationDTO
            ApplicationDTO application = infoScreen.content.infoscreen.applications.get(position);

            nameView.setText(application.name);
            descriptionView.setText(application.shortDescription);
        } catch (Exception e) {
            Log.e(LOG_TAG, e.toString(), e);
        }
    }

    // If no selected applications - clear caption
    public void onNothingSelected(AdapterView<?> parent) {
        // Passing null clears both views to empty text.
        nameView.setText(null);
        descriptionView.setText(null);
    }
}
