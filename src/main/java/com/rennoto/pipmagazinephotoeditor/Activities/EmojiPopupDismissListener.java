package com.rennoto.pipmagazinephotoeditor.Activities;

class EmojiPopupDismissListener
        implements github.ankushsachdeva.emojicon.q {

    EmojiPopupDismissListener(ImageEditingActivity imageeditingactivity, github.ankushsachdeva.emojicon.k k1) {
        activity = imageeditingactivity;
        popup = k1;
    }

    /**
     * Dismisses the popup only while it is showing, so repeated calls do nothing.
     */
    public void a() {
        if (popup.isShowing())
            popup.dismiss();
    }

    /**
     * Receives an int and ignores it.
     */
    public void a(int i) {
    }

    final ImageEditingActivity activity;
    final github.ankushsachdeva.emojicon.k popup;
}
