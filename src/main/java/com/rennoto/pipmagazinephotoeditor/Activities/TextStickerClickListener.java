package com.rennoto.pipmagazinephotoeditor.Activities;

import android.view.View;

// ── Text sticker onClick listener ──────────────────

class TextStickerClickListener implements View.OnClickListener {

    final AddTextClickListener parent;

    TextStickerClickListener(AddTextClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Shows the control items of whichever sticker editor.sv holds at click time.
        parent.editor.sv.setControlItemsHidden(false);
    }
}
