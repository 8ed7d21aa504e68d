/*
 * Array adapter that shows each item as a blank square of color. The parent's TextView, reused for
 * recycling, has its text cleared, its background set from the colors entry at the same position,
 * and its width and height fixed to ImageEditingActivity.swatchSize.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class ColorSwatchAdapter extends ArrayAdapter {

    ColorSwatchAdapter(ImageEditingActivity activity, Context context, int resource, List items, ArrayList colors) {
        super(context, resource, items);
        this.activity = activity;
        this.colors = colors;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        TextView textview = (TextView) super.getView(position, convertView, parent);
        // colors must hold Integer values and be at least as long as the items list, or the cast
        // or the get fails for that position.
        textview.setBackgroundColor((Integer) colors.get(position));
        textview.setText("");
        // Fresh AbsListView params are set first so that the cast on the next statement succeeds
        // whatever params the view had before.
        textview.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.MATCH_PARENT));

        android.widget.AbsListView.LayoutParams layoutparams =
                (AbsListView.LayoutParams) textview.getLayoutParams();

        // Width and height both come from swatchSize, which keeps the cell square.
        layoutparams.width = ImageEditingActivity.swatchSize;

        layoutparams.height = ImageEditingActivity.swatchSize;

        textview.setLayoutParams(layoutparams);
        textview.requestLayout();
        return textview;

    }

    final ArrayList colors;
    final ImageEditingActivity activity;
}
