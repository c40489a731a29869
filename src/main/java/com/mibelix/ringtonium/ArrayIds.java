package com.mibelix.ringtonium;

/** Typed arrays that place the tutorial's texts over the page images. */
public final class ArrayIds {
    public static final int TUTORIAL_ANIMATION_1 = R.array.tutorial_animation_1;
    public static final int TUTORIAL_ANIMATION_2 = R.array.tutorial_animation_2;
    public static final int TUTORIAL_ANIMATION_3 = R.array.tutorial_animation_3;
    public static final int TUTORIAL_ANIMATION_4 = R.array.tutorial_animation_4;
}
