/*
 * Single-method callback that StickerView calls on every touch-down that does not delete the
 * sticker.
 */
package com.rennoto.pipmagazinephotoeditor.views;

/**
 * The editor's callback that the sticker views call when touched, so the editor hides the
 * controls of the other stickers.
 */
public interface StickerTouchCallback {
    void onStickerTouched();
}
