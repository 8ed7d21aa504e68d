package com.rennoto.pipmagazinephotoeditor.Activities;

import android.view.View;

import com.rennoto.pipmagazinephotoeditor.views.ImageStickerView;

// ── Image sticker onClick listener ─────────────────

class ImageStickerClickListener implements View.OnClickListener {

    final ImageStickerItemClickListener parent;

    ImageStickerClickListener(ImageStickerItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Shows the control items of the sticker that was clicked.
        ((ImageStickerView) v).setControlItemsHidden(false);
    }
}
