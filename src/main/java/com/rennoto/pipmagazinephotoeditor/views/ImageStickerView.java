/*
 * Uses a drawable as sticker content. setImageResource loads the drawable and sizes the view, and
 * drawContent stretches the drawable to whatever box StickerView passes, so resizing the sticker
 * scales the image. setImageResource must run before the first draw.
 */
package com.rennoto.pipmagazinephotoeditor.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

/**
 * An image sticker: a drawable, first shown at its own size inside the control margin.
 */
public class ImageStickerView extends StickerView {

    Drawable drawable;

    public ImageStickerView(Context context, StickerTouchCallback callback) {
        super(context, callback);
    }

    public void setImageResource(int resId) {
        drawable = getContext().getDrawable(resId);
        // A margin of radius is added on each side for the controls, so the first content box
        // equals the drawable's own size.
        setLayoutParams(new FrameLayout.LayoutParams(drawable.getIntrinsicWidth() + 2 * radius,
                drawable.getIntrinsicHeight() + 2 * radius));
    }

    @Override
    void drawContent(Canvas canvas, int left, int top, int right, int bottom) {
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
    }
}
