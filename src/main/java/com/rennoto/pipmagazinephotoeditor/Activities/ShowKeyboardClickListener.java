/*
 * Switches emoji caption entry to keyboard mode. The keyboard tab is styled as selected and the
 * sticker and Done tabs as not. The caption field is then shown and focused, and the soft keyboard
 * is requested for it. Any open emoji popup is closed afterwards.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.rennoto.pipmagazinephotoeditor.R;

// ── Show keyboard icon click listener ──────────────

class ShowKeyboardClickListener implements View.OnClickListener {

    final ImageEditingActivity editor;
    final github.ankushsachdeva.emojicon.EmojiconsPopup popup;

    ShowKeyboardClickListener(ImageEditingActivity editor, 
        github.ankushsachdeva.emojicon.EmojiconsPopup popup) {
        this.editor = editor;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        editor.keyboardLayout.setBackgroundColor(ContextCompat.getColor(editor, R.color.white));
        editor.stickerLayout.setBackgroundColor(ContextCompat.getColor(editor, R.color.black));
        editor.doneLayout.setBackgroundColor(ContextCompat.getColor(editor, R.color.black));
        editor.keyboardIcon.setImageResource(R.drawable.ic_keyboard_black);
        editor.smileyIcon.setImageResource(R.drawable.ic_sticker_white);
        editor.doneIcon.setImageResource(R.drawable.ic_done_white);
        editor.emojiEditText.setVisibility(View.VISIBLE);
        editor.emojiEditText.setFocusableInTouchMode(true);
        // The field is made focusable and focused first, because showSoftInput acts on a view that
        // currently holds focus.
        editor.emojiEditText.requestFocus();
        ((InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE))
            .showSoftInput(editor.emojiEditText, InputMethodManager.SHOW_FORCED);
        // The popup is closed after the keyboard request, which leaves the keyboard as the only
        // input panel open.
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }
}
