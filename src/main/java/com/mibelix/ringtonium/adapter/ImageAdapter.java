/*
 * Turns a list of drawable names into image views: each position's name is resolved at draw time
 * to a drawable id in the app's own package and shown stretched to fill the view. The list starts
 * empty and is replaced as a whole by setLinks, which tells observers to refresh.
 */
package com.mibelix.ringtonium.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/** One image view a cover link; a link names a drawable that ships with the app. */
public class ImageAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Starts empty so getCount is zero until setLinks is called.
     */
    private List<String> links = new ArrayList<String>();

    public ImageAdapter(Context context) {
        this.context = context;
    }

    public void setLinks(List<String> links) {
        // The list is kept as given, not copied.
        this.links = links;
        notifyDataSetChanged();
    }

    public int getCount() {
        return links.size();
    }

    public Object getItem(int position) {
        return links.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is an ImageView; otherwise a new one is built.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(context.getResources()
                .getIdentifier(links.get(position), "drawable", context.getPackageName()));
        return imageView;
    }
}
