package com.mibelix.ringtonium.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that tells its listener its left, top, width and height when they change. The
 * listener is told after the layout pass, so that the layout changes it makes are measured in the
 * next pass rather than lost in this one.
 */
public class ImageViewSizeListen extends ImageView {

    private SizeChangeListener sizeChangeListener;

    public ImageViewSizeListen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSizeChangeListener(SizeChangeListener sizeChangeListener) {
        this.sizeChangeListener = sizeChangeListener;
    }

    @Override
    protected void onLayout(boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && sizeChangeListener != null) {
            post(new Runnable() {
                public void run() {
                    sizeChangeListener.onSizeChanged(ImageViewSizeListen.this, left, top, right - left, bottom - top);
                }
            });
        }
    }
}
