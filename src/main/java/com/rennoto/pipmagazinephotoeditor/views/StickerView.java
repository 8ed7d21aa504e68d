/*
 * Base view for movable stickers: subclasses only draw their content, and this class draws the
 * frame and the two round controls and handles touch. A touch-down either removes the view from
 * its parent (delete control), starts a resize (resize control) or starts a move, and records the
 * raw pointer and the view's position and size. Each later move applies the offset from that
 * start. Controls hidden through setControlItemsHidden are neither drawn nor hit.
 */
package com.rennoto.pipmagazinephotoeditor.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A sticker over the picture: a drag moves it, the top-left control deletes it and the
 * bottom-right control resizes it. The controls sit in a margin of one control radius around the
 * content; a touch first tells the editor's callback, which hides the other stickers' controls,
 * then shows this sticker's. A touch that does not move is a click.
 */
public abstract class StickerView extends View {

    final StickerTouchCallback callback;
    final int radius;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    boolean controlsHidden;
    boolean resizing;
    /**
     * Values recorded at touch-down. Moves are computed from them, not from the previous move, so
     * rounding errors do not build up.
     */
    float downX, downY, startX, startY;
    int startWidth, startHeight;

    StickerView(Context context, StickerTouchCallback callback) {
        super(context);
        this.callback = callback;
        // The control radius, 12 dp in pixels (for example 36 px at density 3). It is also the
        // width of the margin around the content.
        radius = (int) (12 * getResources().getDisplayMetrics().density);
    }

    /** Hidden controls are not drawn, so a capture of the picture leaves them out. */
    public void setControlItemsHidden(boolean hidden) {
        controlsHidden = hidden;
        invalidate();
    }

    /** Draws the sticker itself inside the given box. */
    abstract void drawContent(Canvas canvas, int left, int top, int right, int bottom);

    @Override
    protected void onDraw(Canvas canvas) {
        // The content box is inset by radius on every side, and the control circles are centred on
        // its top-left and bottom-right corners.
        int right = getWidth() - radius, bottom = getHeight() - radius;
        drawContent(canvas, radius, radius, right, bottom);
        if (controlsHidden) return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawRect(radius, radius, right, bottom, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        canvas.drawCircle(radius, radius, radius, paint);
        paint.setColor(Color.BLUE);
        canvas.drawCircle(right, bottom, radius, paint);
    }

    /**
     * A hit is a point within one radius of the circle's centre, in view-local coordinates.
     */
    boolean onControl(MotionEvent e, int x, int y) {
        return !controlsHidden && Math.hypot(e.getX() - x, e.getY() - y) <= radius;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Raw screen coordinates are used because setX and setY move the view itself, which would
        // shift view-local coordinates during a drag.
        float dx = e.getRawX() - downX, dy = e.getRawY() - downY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Deleting returns at once: the callback is not told and no start state is
                // recorded.
                if (onControl(e, radius, radius)) {
                    ((ViewGroup) getParent()).removeView(this);
                    return true;
                }
                // Decided once per gesture. If the two controls overlap, delete wins because it is
                // tested first.
                resizing = onControl(e, getWidth() - radius, getHeight() - radius);
                // The callback runs before this sticker shows its own controls, so hiding the
                // controls of all stickers there does not leave this one hidden.
                callback.onStickerTouched();
                setControlItemsHidden(false);
                downX = e.getRawX();
                downY = e.getRawY();
                startX = getX();
                startY = getY();
                startWidth = getWidth();
                startHeight = getHeight();
                break;
            case MotionEvent.ACTION_MOVE:
                if (resizing) {
                    ViewGroup.LayoutParams params = getLayoutParams();
                    // Width and height never fall below four radii, which leaves a content box of
                    // at least two radii.
                    params.width = Math.max(4 * radius, startWidth + (int) dx);
                    params.height = Math.max(4 * radius, startHeight + (int) dy);
                    setLayoutParams(params);
                } else {
                    setX(startX + dx);
                    setY(startY + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Compared with the system touch slop, so a small wobble still counts as a click.
                // A resize that ends near its start also clicks.
                if (Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    performClick();
                }
                break;
        }
        return true;
    }
}
