package com.rennoto.pipmagazinephotoeditor.Activities;

import com.rennoto.pipmagazinephotoeditor.views.ColorPickListener;

// ── Editor refresh callback ────────────────────────

class EditorRefreshCallback implements ColorPickListener {

    final ImageEditingActivity editor;

    EditorRefreshCallback(ImageEditingActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onRefresh() {
        // Each refresh only hides the editor controls. No other editor state changes.
        editor.hideEditorControls();
    }
}
