/*
 * Stores the colour chosen in the picker dialog as the editor's vignette colour.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.content.DialogInterface;

// ── Color picker result listener ───────────────────

class ColorPickerListener implements com.flask.colorpicker.builder.ColorPickerClickListener {

    final ImageEditingActivity editor;

    ColorPickerListener(ImageEditingActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int color, Integer[] colorHistory) {
        // vignetteColor is static, so the choice is shared by every ImageEditingActivity instance
        // rather than held by this listener.
        ImageEditingActivity.vignetteColor = color;
        if (colorHistory != null) {
            StringBuilder sb = null;
            for (Integer c : colorHistory) {
                if (c != null) {
                    if (sb == null) {
                        sb = new StringBuilder("Color List:");
                    }
                    sb.append("\r\n#" + Integer.toHexString(c.intValue()).toUpperCase());
                }
            }
        }
    }
}
