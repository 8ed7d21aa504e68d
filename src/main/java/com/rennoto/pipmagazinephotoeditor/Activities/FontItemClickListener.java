package com.rennoto.pipmagazinephotoeditor.Activities;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class FontItemClickListener
        implements android.widget.AdapterView.OnItemClickListener {

    FontItemClickListener(ImageEditingActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    /**
     * The item position indexes font_style, so the list must follow that array's order. The
     * typeface is loaded from assets on each click, then applied to both the input and the
     * preview.
     */
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.fontTypeface = Typeface.createFromAsset(
                activity.getAssets(), activity.font_style[position]);

        activity.textInput.setTypeface(activity.fontTypeface);
        textView.setTypeface(activity.fontTypeface);
    }

    final ImageEditingActivity activity;
    final TextView textView;
}
