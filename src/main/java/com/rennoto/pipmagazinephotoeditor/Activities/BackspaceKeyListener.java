/*
 * Turns a backspace tap in the emoji popup into a synthetic delete key press on the activity's
 * emojiEditText.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.view.KeyEvent;
import android.view.View;

class BackspaceKeyListener
        implements github.ankushsachdeva.emojicon.EmojiconsPopup.OnEmojiconBackspaceClickedListener {

    BackspaceKeyListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    public void onEmojiconBackspaceClicked(View view) {
        // Only a key-down event is sent, flagged as coming from a soft keyboard, which the edit
        // text treats as one delete.
        KeyEvent keyevent = new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        activity.emojiEditText.dispatchKeyEvent(keyevent);
    }

    final ImageEditingActivity activity;
}
