/*
 * Adapter that turns each entry of a raw list into an ImageView showing that drawable resource,
 * reusing the cell it is given when there is one.
 */
package com.rennoto.pipmagazinephotoeditor.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * A grid of drawables: each cell shows the drawable whose id is the list's entry. The list is
 * read, not copied, so the grid follows changes to it.
 */
public class ImageGridAdapter extends BaseAdapter {

    final Context context;
    /**
     * Raw type, so the compiler checks nothing about the entries.
     */
    final ArrayList resources;

    public ImageGridAdapter(Context context, ArrayList resources) {
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getCount() {
        return resources.size();
    }

    @Override
    public Object getItem(int position) {
        return resources.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = convertView == null ? new ImageView(context) : (ImageView) convertView;
        // Each entry must be an Integer resource id; anything else fails this cast with a
        // ClassCastException.
        cell.setImageResource((Integer) resources.get(position));
        return cell;
    }
}
