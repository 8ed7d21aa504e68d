package com.rennoto.pipmagazinephotoeditor.Activities;

import android.view.View;

import com.rennoto.pipmagazinephotoeditor.views.TextStickerView;

// ── Text sticker onClick listener ──────────────────

class TextStickerClickListener implements View.OnClickListener {

    final AddTextClickListener parent;

    TextStickerClickListener(AddTextClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Shows the control items of the sticker that was clicked.
        ((TextStickerView) v).setControlItemsHidden(false);
    }
}
