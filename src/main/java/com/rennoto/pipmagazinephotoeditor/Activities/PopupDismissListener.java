/*
 * Dismiss listener for a popup window that takes no action when the popup closes.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.widget.PopupWindow;

// ── Popup dismiss listener ─────────────────────────

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final ImageEditingActivity editor;

    PopupDismissListener(ImageEditingActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onDismiss() {
        // no-op
    }
}
