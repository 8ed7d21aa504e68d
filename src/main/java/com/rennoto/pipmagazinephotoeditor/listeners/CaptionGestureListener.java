/*
 * Callback for the two caption gestures, a long press and a tap, each given the caption's view id.
 */
package com.rennoto.pipmagazinephotoeditor.listeners;

/**
 * Receives a caption's long press and tap, each identified by the caption's view id.
 */
public interface CaptionGestureListener {
    void onCaptionLongPressed(int captionId);

    void onCaptionTapped(int captionId);
}
