package com.rennoto.pipmagazinephotoeditor.Activities;

// ── Color selection listener that ignores the selection ─

class ColorChangeNoOpListener implements com.b.a.g {

    final ImageEditingActivity editor;

    ColorChangeNoOpListener(ImageEditingActivity editor) {
        this.editor = editor;
    }

    @Override
    public void a(int color) {
        // No action
    }
}
