/*
 * Mirrors the view ids the screens look up as constants: the info screen's name, description,
 * cover flow and social buttons, the message caption and text, the help screen's button container
 * and entry button, and the tutorial's flipper, six page indicators, page image and close and
 * video buttons.
 */
package com.mibelix.ringtonium;

/** View ids that the activities look up. */
public final class ViewIds {
    public static final int NAME_VIEW = R.id.name_view;
    public static final int DESCRIPTION_VIEW = R.id.description_view;
    public static final int COVER_FLOW = R.id.cover_flow;
    public static final int FACEBOOK = R.id.facebook;
    public static final int TWITTER = R.id.twitter;
    public static final int GOOGLE = R.id.google;
    public static final int BLOG = R.id.blog;
    public static final int MESSAGE_CAPTION_VIEW = R.id.message_caption_view;
    public static final int MESSAGE_TEXT_VIEW = R.id.message_text_view;
    public static final int BUTTON_CONTAINER = R.id.button_container;
    /**
     * Looked up inside each inflated help entry rather than on the activity, so every entry's
     * button carries this same id.
     */
    public static final int BUTTON = R.id.button;
    public static final int FLIPPER = R.id.flipper;
    public static final int INDICATOR_1 = R.id.indicator_1;
    public static final int INDICATOR_2 = R.id.indicator_2;
    public static final int INDICATOR_3 = R.id.indicator_3;
    public static final int INDICATOR_4 = R.id.indicator_4;
    public static final int INDICATOR_5 = R.id.indicator_5;
    public static final int INDICATOR_6 = R.id.indicator_6;
    public static final int PAGE_IMAGE = R.id.page_image;
    public static final int TUTORIAL_CLOSE_BUTTON = R.id.tutorial_close_button;
    public static final int TUTORIAL_VIDEO_BUTTON = R.id.tutorial_video_button;
}
