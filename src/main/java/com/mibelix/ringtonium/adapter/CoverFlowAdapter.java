/*
 * Wraps an ImageAdapter so a CoverFlow can show its views: count, items and ids pass straight
 * through, and each view gets Gallery layout params sized to the cover flow's image width and
 * height, rounded to whole pixels.
 */
package com.mibelix.ringtonium.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.mibelix.ringtonium.view.CoverFlow;

/** What the cover flow shows: the ImageAdapter's views, each at the cover flow's image size. */
public class CoverFlowAdapter extends BaseAdapter {

    private final ImageAdapter imageAdapter;

    public CoverFlowAdapter(ImageAdapter imageAdapter) {
        this.imageAdapter = imageAdapter;
    }

    public int getCount() {
        return imageAdapter.getCount();
    }

    public Object getItem(int position) {
        return imageAdapter.getItem(position);
    }

    public long getItemId(int position) {
        return imageAdapter.getItemId(position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = imageAdapter.getView(position, convertView, parent);
        // The parent must be a CoverFlow, since the size comes from it; any other parent makes
        // this cast throw ClassCastException.
        CoverFlow coverFlow = (CoverFlow) parent;
        // Sizes are rounded, e.g. an image width of 120.6 becomes 121 pixels; the info screen test
        // checks the selected cover against these rounded values.
        view.setLayoutParams(new Gallery.LayoutParams(
                Math.round(coverFlow.getImageWidth()), Math.round(coverFlow.getImageHeight())));
        return view;
    }
}
