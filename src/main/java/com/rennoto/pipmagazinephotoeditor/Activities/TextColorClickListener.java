package com.rennoto.pipmagazinephotoeditor.Activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class TextColorClickListener
        implements android.widget.AdapterView.OnItemClickListener {

    TextColorClickListener(ImageEditingActivity imageeditingactivity, TextView textview) {
        activity = imageeditingactivity;
        textView = textview;
    }

    /**
     * The adapter item is the color int itself. It is stored in selectedStickerIndex whatever the
     * name says, then applied to both the input and the preview.
     */
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        activity.selectedStickerIndex =
                ((Integer) adapterview.getItemAtPosition(i)).intValue();

        activity.textInput.setTextColor(activity.selectedStickerIndex);
        textView.setTextColor(activity.selectedStickerIndex);
    }

    final ImageEditingActivity activity;
    final TextView textView;
}
