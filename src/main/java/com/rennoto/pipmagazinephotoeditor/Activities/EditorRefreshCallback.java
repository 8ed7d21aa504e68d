/*
 * Sticker touch callback that answers each touch on a sticker by asking the editor to hide its
 * editing controls.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import com.rennoto.pipmagazinephotoeditor.views.StickerTouchCallback;

// ── Editor refresh callback ────────────────────────

class EditorRefreshCallback implements StickerTouchCallback {

    final ImageEditingActivity editor;

    EditorRefreshCallback(ImageEditingActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onStickerTouched() {
        editor.hideEditorControls();
    }
}
