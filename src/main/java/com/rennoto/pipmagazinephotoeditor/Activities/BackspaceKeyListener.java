package com.rennoto.pipmagazinephotoeditor.Activities;

import android.view.KeyEvent;
import android.view.View;

class BackspaceKeyListener
        implements github.ankushsachdeva.emojicon.EmojiconsPopup.OnEmojiconBackspaceClickedListener {

    BackspaceKeyListener(ImageEditingActivity imageeditingactivity) {
        activity = imageeditingactivity;
    }

    /**
     * Sends a constructed key event into emojiEditText, so the edit text's own key handling
     * changes the text.
     */
    public void onEmojiconBackspaceClicked(View view) {
        KeyEvent keyevent = new KeyEvent(0L, 0L, 0, 67, 0, 0, 0, 0, 6);
        activity.emojiEditText.dispatchKeyEvent(keyevent);
    }

    final ImageEditingActivity activity;
}
