package com.mibelix.ringtonium;

/** Backgrounds of the tutorial's page indicators. */
public final class BackgroundIds {
    public static final int INDICATOR_SELECTED = R.drawable.indicator_selected;
    public static final int INDICATOR_UNSELECTED = R.drawable.indicator_unselected;
}
