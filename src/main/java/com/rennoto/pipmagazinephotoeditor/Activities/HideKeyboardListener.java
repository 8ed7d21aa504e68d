package com.rennoto.pipmagazinephotoeditor.Activities;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardListener
        implements android.view.View.OnClickListener {

    HideKeyboardListener(ImageEditingActivity imageeditingactivity) {
        activity = imageeditingactivity;
    }

    /**
     * Opens the font panel, closes the color panel and hides the keyboard. Together with the other
     * two listeners, at most one of the three is open.
     */
    public void onClick(View view) {
        activity.fontListLayout.setVisibility(0);
        activity.colorListLayout.setVisibility(8);
        ((InputMethodManager) activity.getSystemService(
                "input_method")).hideSoftInputFromWindow(
                activity.textInput.getWindowToken(), 0);
    }

    final ImageEditingActivity activity;
}
