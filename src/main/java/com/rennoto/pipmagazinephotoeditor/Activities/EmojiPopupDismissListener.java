/*
 * Keyboard open/close listener for an emoji popup: when the soft keyboard closes, the popup is
 * dismissed if still showing; opening the keyboard does nothing.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

class EmojiPopupDismissListener
        implements github.ankushsachdeva.emojicon.EmojiconsPopup.OnSoftKeyboardOpenCloseListener {

    EmojiPopupDismissListener(ImageEditingActivity activity, github.ankushsachdeva.emojicon.EmojiconsPopup popup) {
        this.activity = activity;
        this.popup = popup;
    }

    public void onKeyboardClose() {
        if (popup.isShowing())
            popup.dismiss();
    }

    public void onKeyboardOpen(int i) {
    }

    final ImageEditingActivity activity;
    final github.ankushsachdeva.emojicon.EmojiconsPopup popup;
}
