package com.rennoto.pipmagazinephotoeditor.Activities;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardListener
        implements android.view.View.OnClickListener {

    ShowKeyboardListener(ImageEditingActivity imageeditingactivity) {
        activity = imageeditingactivity;
    }

    /**
     * Shows the keyboard for textInput and closes both the font and color panels, so only one
     * input area is open at a time.
     */
    public void onClick(View view) {
        ((InputMethodManager) activity.getSystemService(
                "input_method")).showSoftInput(activity.textInput, 2);

        activity.fontListLayout.setVisibility(8);
        activity.colorListLayout.setVisibility(8);

    }

    final ImageEditingActivity activity;
}
