/*
 * Click handler that replaces the sticker set in the editor's grid. It wipes the editor's
 * stickerResources list, has the editor append a new set to it, then binds a fresh adapter reading
 * that list.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.view.View;
import android.widget.GridView;

import com.rennoto.pipmagazinephotoeditor.adapters.ImageGridAdapter;

// ── Reset second grid listener ─────────────────────

class ShowMonsterStickersListener implements View.OnClickListener {

    final ImageEditingActivity editor;
    final GridView stickerGrid;

    ShowMonsterStickersListener(ImageEditingActivity editor, GridView stickerGrid) {
        this.editor = editor;
        this.stickerGrid = stickerGrid;
    }

    @Override
    public void onClick(View v) {
        // Cleared before loadMonsterStickers() runs, so stickers from the set shown before do not
        // stay in the list.
        editor.stickerResources.clear();
        editor.loadMonsterStickers();
        // A fresh adapter over the refilled list replaces the one the grid had.
        editor.stickerAdapter = new ImageGridAdapter(editor.getApplicationContext(), editor.stickerResources);
        // The application context is passed in, not the activity, so the adapter does not
        // reference the activity.
        stickerGrid.setAdapter(editor.stickerAdapter);
    }
}
