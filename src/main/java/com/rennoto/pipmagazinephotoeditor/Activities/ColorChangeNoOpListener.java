package com.rennoto.pipmagazinephotoeditor.Activities;

// ── Color selection listener that ignores the selection ─

class ColorChangeNoOpListener implements com.flask.colorpicker.OnColorSelectedListener {

    final ImageEditingActivity editor;

    ColorChangeNoOpListener(ImageEditingActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onColorSelected(int color) {
        // No action
    }
}
