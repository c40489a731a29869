/*
 * Holds the drawable ids of the four tutorial step images as constants, so code can name them
 * without reaching into R.
 */
package com.mibelix.ringtonium;

/** Step images of the tutorial's pages 2 to 5. */
public final class ImageIds {
    public static final int TUTORIAL_STEP_1 = R.drawable.tutorial_step_1;
    public static final int TUTORIAL_STEP_2 = R.drawable.tutorial_step_2;
    public static final int TUTORIAL_STEP_3 = R.drawable.tutorial_step_3;
    public static final int TUTORIAL_STEP_4 = R.drawable.tutorial_step_4;
}
