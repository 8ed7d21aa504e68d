/*
 * Feeds every touch on a caption to a GestureDetector and acts on its callbacks. onDown records
 * where the finger and the view started, onScroll moves the view by the finger's total travel, and
 * taps and long presses go to the CaptionGestureListener. The view last touched is kept in a field
 * because the gesture callbacks do not receive it.
 */
package com.rennoto.pipmagazinephotoeditor.MyTouch;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.rennoto.pipmagazinephotoeditor.listeners.CaptionGestureListener;

/**
 * Touch listener for a caption: a drag moves it (when dragging is allowed), a tap calls the
 * listener's onCaptionTapped and a long press its onCaptionLongPressed, each with the caption's view id.
 * The switches name the gestures allowed: scaling, dragging, rotating. Callers allow dragging
 * only, so scaling and rotating are not offered.
 */
public class StickerTouchListener extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener {

    final boolean drag;
    final CaptionGestureListener listener;
    final GestureDetector detector;
    View view;
    float downX, downY, startX, startY;

    public StickerTouchListener(Activity activity, boolean scale, boolean drag, boolean rotate,
            CaptionGestureListener listener) {
        // Only drag is kept; scale and rotate are accepted and then dropped.
        this.drag = drag;
        this.listener = listener;
        detector = new GestureDetector(activity, this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        view = v;
        return detector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        downX = e.getRawX();
        downY = e.getRawY();
        startX = view.getX();
        startY = view.getY();
        // Returning true claims the down event, so the detector goes on to receive the moves and
        // the lift.
        return true;
    }

    /** Follows the screen position, as the caption's own coordinates move with it. */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (drag) {
            // The offset is measured from the down event, not from the last move. With the view at
            // x 100, a finger that went down at raw 300 and is now at 350 puts the view at 150.
            view.setX(startX + e2.getRawX() - downX);
            view.setY(startY + e2.getRawY() - downY);
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        listener.onCaptionTapped(view.getId());
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        listener.onCaptionLongPressed(view.getId());
    }
}
