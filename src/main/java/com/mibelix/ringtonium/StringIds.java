/*
 * Mirrors string resource ids as constants, grouped into the app name, the address, subject and
 * body of the bug report and idea emails, the analytics event names, the analytics screen name and
 * the message screen's default caption.
 */
package com.mibelix.ringtonium;

/** String resource ids that the activities use. */
public final class StringIds {
    public static final int APP_NAME = R.string.app_name;
    /**
     * Text for the case where no app can take the feedback email; the info screen test expects a
     * toast of this kind when no activity resolves.
     */
    public static final int EMAIL_NOT_FOUND = R.string.email_not_found;
    public static final int BUG_EMAIL_ADDRESS = R.string.bug_email_address;
    public static final int BUG_EMAIL_SUBJECT = R.string.bug_email_subject;
    public static final int BUG_EMAIL_BODY = R.string.bug_email_body;
    public static final int IDEA_EMAIL_ADDRESS = R.string.idea_email_address;
    public static final int IDEA_EMAIL_SUBJECT = R.string.idea_email_subject;
    public static final int IDEA_EMAIL_BODY = R.string.idea_email_body;
    /**
     * Event names; the tests read them back from the analytics log in the form "event <name>".
     */
    public static final int BUG_REPORT_EVENT = R.string.bug_report_event;
    public static final int IDEA_EVENT = R.string.idea_event;
    public static final int FACEBOOK_EVENT = R.string.facebook_event;
    public static final int TWITTER_EVENT = R.string.twitter_event;
    public static final int GOOGLE_EVENT = R.string.google_event;
    public static final int BLOG_EVENT = R.string.blog_event;
    public static final int APP_STORE_EVENT = R.string.app_store_event;
    public static final int LINK_CLICKED_EVENT = R.string.link_clicked_event;
    public static final int TUTORIAL_STARTED_EVENT = R.string.tutorial_started_event;
    public static final int FLURRY_SCREEN_NAME = R.string.flurry_screen_name;
    /**
     * Caption the message screen falls back to when its intent carries no caption extra; the
     * message test expects it to read Message.
     */
    public static final int MESSAGE_DEFAULT_CAPTION = R.string.message_default_caption;
}
