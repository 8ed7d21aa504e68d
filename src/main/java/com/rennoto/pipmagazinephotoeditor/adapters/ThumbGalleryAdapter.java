/*
 * Adapter for a Gallery of drawable ids: each position becomes a square ImageView whose side is
 * read from the pip_thumb_size dimension.
 */
package com.rennoto.pipmagazinephotoeditor.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.rennoto.pipmagazinephotoeditor.R;

import java.util.ArrayList;

/**
 * One square ImageView a drawable id, for the magazine thumbnail Gallery.
 */
public class ThumbGalleryAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<Integer> drawableIds;

    public ThumbGalleryAdapter(Context context, ArrayList<Integer> drawableIds) {
        this.context = context;
        this.drawableIds = drawableIds;
    }

    @Override
    public int getCount() {
        return drawableIds.size();
    }

    @Override
    public Object getItem(int position) {
        return drawableIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView thumb = convertView != null ? (ImageView) convertView : new ImageView(context);
        int size = context.getResources().getDimensionPixelSize(R.dimen.pip_thumb_size);
        // Gallery.LayoutParams because the parent is a Gallery; they are set on reused views too,
        // which changes nothing since the size stays the same.
        thumb.setLayoutParams(new Gallery.LayoutParams(size, size));
        // CENTER_CROP fills the square and trims the longer side. A 200x100 drawable in a 100px
        // square is drawn at 200x100, and its middle 100 columns show.
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumb.setImageResource(drawableIds.get(position));
        return thumb;
    }
}
