/*
 * Extends Gallery so that each child gets a static transformation: the child's horizontal distance
 * from the gallery centre, counted in its own widths and clamped to one, scales a Y rotation of up
 * to MAX_ANGLE about the child's centre. The constructor enables static transformations, without
 * which the Gallery never calls the override. Image width and height are only stored here;
 * CoverFlowAdapter reads them to size each child.
 */
package com.mibelix.ringtonium.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * A Gallery whose covers off the centre are turned about their vertical axis, the further off the
 * more, up to MAX_ANGLE.
 */
public class CoverFlow extends Gallery {

    private static final float MAX_ANGLE = 50f;

    private final Camera camera = new Camera();
    private float imageWidth;
    private float imageHeight;

    public CoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStaticTransformationsEnabled(true);
    }

    public float getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(float imageWidth) {
        this.imageWidth = imageWidth;
    }

    public float getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(float imageHeight) {
        this.imageHeight = imageHeight;
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        int width = child.getWidth();
        // A child not yet laid out has width zero; returning false leaves it untransformed and
        // avoids dividing by zero.
        if (width == 0)
            return false;
        // How many cover widths the child's centre lies from the gallery's centre.
        float offset = (child.getLeft() + width / 2f - getWidth() / 2f) / width;
        // E.g. a child 120 wide centred 60 pixels right of centre gives offset 0.5 and angle -25
        // degrees; offsets past one side clamp to 50 degrees.
        float angle = -MAX_ANGLE * Math.max(-1f, Math.min(1f, offset));

        // The Transformation object may be reused between calls, so clearing drops any matrix or
        // alpha left on it.
        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(angle);
        camera.getMatrix(matrix);
        camera.restore();
        // Pre and post translations move the rotation's pivot from the child's top-left corner to
        // its centre.
        matrix.preTranslate(-width / 2f, -child.getHeight() / 2f);
        matrix.postTranslate(width / 2f, child.getHeight() / 2f);
        return true;
    }
}
