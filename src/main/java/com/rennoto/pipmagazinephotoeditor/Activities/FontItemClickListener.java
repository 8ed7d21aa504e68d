package com.rennoto.pipmagazinephotoeditor.Activities;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class FontItemClickListener
        implements android.widget.AdapterView.OnItemClickListener {

    FontItemClickListener(ImageEditingActivity imageeditingactivity, TextView textview) {
        activity = imageeditingactivity;
        textView = textview;
    }

    /**
     * The item position indexes font_style, so the list must follow that array's order. The
     * typeface is loaded from assets on each click, then applied to both the input and the
     * preview.
     */
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        activity.fontTypeface = Typeface.createFromAsset(
                activity.getAssets(), activity.font_style[i]);

        activity.textInput.setTypeface(activity.fontTypeface);
        textView.setTypeface(activity.fontTypeface);
    }

    final ImageEditingActivity activity;
    final TextView textView;
}
