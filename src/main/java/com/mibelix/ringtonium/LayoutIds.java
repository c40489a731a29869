/*
 * Gathers layout resource ids as constants: the info, message and help screens, the help entry
 * button that is inflated once per entry, and the tutorial with its six page layouts.
 */
package com.mibelix.ringtonium;

/** Layout resource ids that the activities use. */
public final class LayoutIds {
    public static final int INFO_SCREEN = R.layout.info_screen;
    public static final int MESSAGE = R.layout.message;
    public static final int HELP = R.layout.help;
    public static final int HELP_BUTTON = R.layout.help_button;
    public static final int TUTORIAL = R.layout.tutorial;
    public static final int PAGE_1 = R.layout.page_1;
    public static final int PAGE_2 = R.layout.page_2;
    public static final int PAGE_3 = R.layout.page_3;
    public static final int PAGE_4 = R.layout.page_4;
    public static final int PAGE_5 = R.layout.page_5;
    public static final int PAGE_6 = R.layout.page_6;
}
