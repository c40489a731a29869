package com.mibelix.ringtonium.view;

import android.view.View;

/** Told the place and size of a view when they change. */
public interface SizeChangeListener {
    void onSizeChanged(View view, int left, int top, int width, int height);
}
