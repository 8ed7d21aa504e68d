/*
 * Draws wrapped text as sticker content. The setters change the paint, text or alignment and
 * redraw. drawContent starts at the box height and shrinks the size by a tenth each step until the
 * StaticLayout fits or the size drops to 1, then centres the layout vertically. setText must run
 * before the first draw.
 */
package com.rennoto.pipmagazinephotoeditor.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.Gravity;

/**
 * A text sticker: the text in its font, colour and alignment, at the largest size (in steps of a
 * tenth) whose wrapped lines fit the box, so resizing the sticker resizes the text.
 */
public class TextStickerView extends StickerView {

    /**
     * The paint carries font, colour and size; drawContent overwrites the size on every draw.
     */
    final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    String text;
    Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;

    public TextStickerView(Context context, StickerTouchCallback callback) {
        super(context, callback);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setFontStyle(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    public void setColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /** Only the horizontal part of the gravity counts: left, right, or else centred. */
    public void setTextGravity(int gravity) {
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        alignment = horizontal == Gravity.LEFT ? Layout.Alignment.ALIGN_NORMAL
                : horizontal == Gravity.RIGHT ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER;
        invalidate();
    }

    @Override
    void drawContent(Canvas canvas, int left, int top, int right, int bottom) {
        // The first size tried equals the box height in pixels.
        float size = bottom - top;
        StaticLayout layout;
        do {
            textPaint.setTextSize(size);
            layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, right - left)
                    .setAlignment(alignment).build();
            // Shrunk after building, so the layout kept is the one at the size just before this
            // step: for example 100 fails, and 90 is tried next.
            size *= 0.9f;
        } while (layout.getHeight() > bottom - top && size > 1);
        canvas.save();
        // Centres vertically: in a 200 px box a 150 px layout starts 25 px below top. A taller
        // layout gets a negative offset.
        canvas.translate(left, top + (bottom - top - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }
}
