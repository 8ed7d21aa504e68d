/*
 * Handles the add-text dialog's confirm button. The typed text becomes a TextStickerView with the
 * editor's current font and colour. It gets a random non-negative id, which is recorded in
 * viewIds, and is added to mainFrm. A later tap on that sticker shows its control items through
 * TextStickerClickListener. After adding it, the listener hides the soft keyboard and the editor
 * controls and closes the dialog.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.app.Dialog;
import android.content.Context;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.rennoto.pipmagazinephotoeditor.views.TextStickerView;

import java.util.Random;

// ── AddText positive button click listener ─────────

class AddTextClickListener implements View.OnClickListener {

    final ImageEditingActivity editor;
    final Dialog dialog;

    AddTextClickListener(ImageEditingActivity editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    /**
     * Builds a text sticker from textInput. Empty input only shows a toast and leaves the dialog
     * open.
     */
    @Override
    public void onClick(View v) {
        String str = editor.textInput.getText().toString();
        // matches("") is true only for a zero-length string, so whitespace-only text still creates
        // a sticker.
        if (str.matches("")) {
            Toast.makeText(editor, "Please enter text First", Toast.LENGTH_SHORT).show();
        } else {
            editor.textSticker = new TextStickerView(editor.getApplicationContext(), editor.stickerTouchCallback);
            // The sticker starts at a fixed 250 by 200 px.
            editor.textSticker.setLayoutParams(new FrameLayout.LayoutParams(250, 200));
            editor.textSticker.setText(str);
            editor.textSticker.setFontStyle(editor.fontTypeface);
            editor.textSticker.setColor(editor.textColor);
            editor.textSticker.setTextGravity(Gravity.CENTER);
            Random random = new Random();
            editor.viewId = random.nextInt();
            // Make the random view id non-negative
            if (editor.viewId < 0) { editor.viewId = editor.viewId - (editor.viewId * 2); }
            editor.textSticker.setId(editor.viewId);
            // ImageStickerItemClickListener adds image sticker ids to this same viewIds list.
            editor.viewIds.add(Integer.valueOf(editor.viewId));
            editor.textSticker.setOnClickListener(new TextStickerClickListener(this));
            editor.mainFrm.addView(editor.textSticker);
            InputMethodManager mgr = (InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The token is read before dialog.dismiss(), while textInput is still attached to the
            // dialog window.
            IBinder windowToken = editor.textInput.getWindowToken();
            mgr.hideSoftInputFromWindow(windowToken, 0);
            editor.hideEditorControls();
            dialog.dismiss();
        }
    }
}
