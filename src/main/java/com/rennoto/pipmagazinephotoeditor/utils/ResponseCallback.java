/*
 * Two-method callback. ApiClient calls one of them per request, on the thread that made the
 * request.
 */
package com.rennoto.pipmagazinephotoeditor.utils;

/**
 * Told how an ApiClient request ended: onResponse with a successful reply, onError with a failed
 * one (the status code and body of an error reply, or 0 and the message when no reply came).
 */
public interface ResponseCallback {

    void onResponse(int statusCode, String response);

    void onError(int statusCode, String response);
}
