package com.rennoto.pipmagazinephotoeditor.Activities;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowEditorListener
        implements android.view.View.OnClickListener {

    ShowEditorListener(ImageEditingActivity imageeditingactivity) {
        activity = imageeditingactivity;
    }

    /**
     * Hides the keyboard, then shows the color panel in place of the font panel.
     */
    public void onClick(View view) {
        ((InputMethodManager) activity.getSystemService(
                "input_method")).hideSoftInputFromWindow(
                activity.textInput.getWindowToken(), 0);

        activity.colorListLayout.setVisibility(0);
        activity.fontListLayout.setVisibility(8);
    }

    final ImageEditingActivity activity;
}
