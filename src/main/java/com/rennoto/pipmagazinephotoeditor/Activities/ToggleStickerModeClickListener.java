/*
 * Handles the sticker tab of emoji caption entry. It styles that tab as selected and the keyboard
 * and Done tabs as not, focuses the caption field, and then toggles the emoji popup. An open popup
 * is dismissed. A closed popup is shown at once when the soft keyboard is already up. Otherwise it
 * is queued with showAtBottomPending while the keyboard is requested.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.rennoto.pipmagazinephotoeditor.R;

// ── Toggle sticker/keyboard mode ───────────────────

class ToggleStickerModeClickListener implements View.OnClickListener {

    final ImageEditingActivity editor;
    final github.ankushsachdeva.emojicon.EmojiconsPopup popup;

    ToggleStickerModeClickListener(ImageEditingActivity editor, 
github.ankushsachdeva.emojicon.EmojiconsPopup popup) {
        this.editor = editor;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        editor.stickerLayout.setBackgroundColor(ContextCompat.getColor(editor, R.color.white));
        editor.keyboardLayout.setBackgroundColor(ContextCompat.getColor(editor, R.color.black));
        editor.doneLayout.setBackgroundColor(ContextCompat.getColor(editor, R.color.black));
        editor.smileyIcon.setImageResource(R.drawable.ic_sticker_black);
        editor.keyboardIcon.setImageResource(R.drawable.ic_keyboard_white);
        editor.doneIcon.setImageResource(R.drawable.ic_done_white);
        String stickerText = editor.emojiEditText.getText().toString();
        // Both branches run the same popup logic; only the empty-text branch makes the caption
        // field visible, since a Done tap hides and clears it.
        if (stickerText.isEmpty()) {
            editor.emojiEditText.setVisibility(View.VISIBLE);
            editor.emojiEditText.setFocusableInTouchMode(true);
            editor.emojiEditText.requestFocus();
            if (!popup.isShowing()) {
                if (popup.isKeyBoardOpen()) {
                    popup.showAtBottom();
                } else {
                    editor.emojiEditText.setFocusableInTouchMode(true);
                    editor.emojiEditText.requestFocus();
                    popup.showAtBottomPending();
                    // SHOW_IMPLICIT is a weaker request than the one in ShowKeyboardClickListener.
                    editor.inputManager.showSoftInput(editor.emojiEditText, InputMethodManager.SHOW_IMPLICIT);
                }
            } else {
                // A second tap on the tab while the popup is open closes it.
                popup.dismiss();
            }

        } else {
            // With text already present, the field keeps its current visibility.
            editor.emojiEditText.setFocusableInTouchMode(true);
            editor.emojiEditText.requestFocus();
            if (!popup.isShowing()) {
                if (popup.isKeyBoardOpen()) {
                    popup.showAtBottom();
                } else {
                    editor.emojiEditText.setFocusableInTouchMode(true);
                    editor.emojiEditText.requestFocus();
                    popup.showAtBottomPending();
                    editor.inputManager.showSoftInput(editor.emojiEditText, InputMethodManager.SHOW_IMPLICIT);
                }
            } else {
                popup.dismiss();
            }

        }
    }
}
