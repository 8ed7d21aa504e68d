/*
 * Click handler that changes which stickers the editor's grid offers. It clears the shared
 * stickerResources list, asks the editor to fill it again, and sets a new ImageGridAdapter over
 * the refilled list.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.view.View;
import android.widget.GridView;

import com.rennoto.pipmagazinephotoeditor.adapters.ImageGridAdapter;

// ── Reset third grid listener ──────────────────────

class ShowLetterStickersListener implements View.OnClickListener {

    final ImageEditingActivity editor;
    final GridView stickerGrid;

    ShowLetterStickersListener(ImageEditingActivity editor, GridView stickerGrid) {
        this.editor = editor;
        this.stickerGrid = stickerGrid;
    }

    @Override
    public void onClick(View v) {
        // Cleared before loadLetterStickers() runs, so stickers from the set shown before do not
        // stay in the list.
        editor.stickerResources.clear();
        editor.loadLetterStickers();
        // A fresh adapter over the refilled list replaces the one the grid had.
        editor.stickerAdapter = new ImageGridAdapter(editor.getApplicationContext(), editor.stickerResources);
        // The adapter is made with the application context, so it keeps no hold on the activity.
        stickerGrid.setAdapter(editor.stickerAdapter);
    }
}
