package com.rennoto.pipmagazinephotoeditor.Activities;

class EmojiPopupDismissListener
        implements github.ankushsachdeva.emojicon.EmojiconsPopup.OnSoftKeyboardOpenCloseListener {

    EmojiPopupDismissListener(ImageEditingActivity imageeditingactivity, github.ankushsachdeva.emojicon.EmojiconsPopup k1) {
        activity = imageeditingactivity;
        popup = k1;
    }

    /**
     * Dismisses the popup only while it is showing, so repeated calls do nothing.
     */
    public void onKeyboardClose() {
        if (popup.isShowing())
            popup.dismiss();
    }

    /**
     * Receives an int and ignores it.
     */
    public void onKeyboardOpen(int i) {
    }

    final ImageEditingActivity activity;
    final github.ankushsachdeva.emojicon.EmojiconsPopup popup;
}
