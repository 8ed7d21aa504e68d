package com.rennoto.pipmagazinephotoeditor.Activities;

import android.view.View;

// ── Image sticker onClick listener ─────────────────

class ImageStickerClickListener implements View.OnClickListener {

    final ImageStickerItemClickListener parent;

    ImageStickerClickListener(ImageStickerItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Shows the control items of whichever sticker editor.controlItem holds at click time.
        parent.editor.controlItem.setControlItemsHidden(false);
    }
}
