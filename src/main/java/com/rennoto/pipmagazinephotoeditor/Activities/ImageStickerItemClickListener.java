/*
 * Handles a pick from the sticker grid dialog. The drawable at the chosen position in
 * editor.stickerResources becomes a new ImageStickerView with a random non-negative id, which is
 * recorded in viewIds. The sticker is added to mainFrm and shown with its control items visible,
 * and then the dialog is closed.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.rennoto.pipmagazinephotoeditor.views.ImageStickerView;

import java.util.Random;

// ── Sticker grid item click ────────────────────────

class ImageStickerItemClickListener implements AdapterView.OnItemClickListener {

    final ImageEditingActivity editor;
    final Dialog dialog;

    ImageStickerItemClickListener(ImageEditingActivity editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        editor.imageSticker = new ImageStickerView(editor.getApplicationContext(), editor.stickerTouchCallback);
        // position indexes stickerResources directly, so the list must still hold the grid's
        // entries when the click arrives.
        editor.stickerResId = ((Integer) editor.stickerResources.get(position)).intValue();
        editor.imageSticker.setImageResource(editor.stickerResId);
        Random random = new Random();
        editor.viewId = random.nextInt();
        // Make the random view id non-negative
        if (editor.viewId < 0) { editor.viewId = editor.viewId - (editor.viewId * 2); }
        editor.imageSticker.setId(editor.viewId);
        editor.viewIds.add(Integer.valueOf(editor.viewId));
        editor.imageSticker.setOnClickListener(new ImageStickerClickListener(this));
        editor.mainFrm.addView(editor.imageSticker);
        editor.hideEditorControls();
        // This runs after hideEditorControls, so the new sticker ends with its control items
        // shown.
        editor.imageSticker.setControlItemsHidden(false);
        // The list is emptied after each pick, so whatever opens the grid again has to refill it.
        editor.stickerResources.clear();
        dialog.dismiss();
    }
}
