package com.rennoto.pipmagazinephotoeditor.Activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class TextColorClickListener
        implements android.widget.AdapterView.OnItemClickListener {

    TextColorClickListener(ImageEditingActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    /**
     * The adapter item is the color int itself. It is stored in textColor, then applied to both
     * the input and the preview.
     */
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.textColor =
                (Integer) parent.getItemAtPosition(position);

        activity.textInput.setTextColor(activity.textColor);
        textView.setTextColor(activity.textColor);
    }

    final ImageEditingActivity activity;
    final TextView textView;
}
