/*
 * Lays every view from an adapter side by side in one LinearLayout inside a horizontal scroll
 * view. setAdapter rebuilds that row and makes this view the click listener of each item. onClick
 * turns the clicked item back into a position and passes it to the two optional listeners,
 * selection first.
 */
package com.rennoto.pipmagazinephotoeditor.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontally scrolling row of all the views of an adapter. Tapping one reports its position
 * to the item click listener, and to the selection listener as the newly selected item.
 */
public class HorizontalListView extends HorizontalScrollView implements View.OnClickListener {

    /**
     * A HorizontalScrollView holds a single child, so the items go in this row; a new LinearLayout
     * is horizontal by default.
     */
    private final LinearLayout row;
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener itemClickListener;
    private AdapterView.OnItemSelectedListener itemSelectedListener;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    /**
     * Builds every item view at once; the lists shown here are short.
     */
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        // Cleared first, so a second call replaces the items instead of adding to them.
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // No view is recycled; each one is made fresh with a null convertView.
            View item = adapter.getView(i, null, row);
            item.setOnClickListener(this);
            row.addView(item);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    /**
     * Passes no AdapterView as parent, since this list is not one.
     */
    @Override
    public void onClick(View item) {
        // Children are added in adapter order, so the child index equals the adapter position.
        int position = row.indexOfChild(item);
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(null, item, position, adapter.getItemId(position));
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(null, item, position, adapter.getItemId(position));
        }
    }
}
