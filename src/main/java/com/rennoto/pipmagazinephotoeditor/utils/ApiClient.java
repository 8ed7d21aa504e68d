/*
 * Makes one blocking HTTP call per request. It builds the address from baseUrl, path and query,
 * sends it with the chosen method, reads the whole reply body into a string with read and hands it
 * to the callback. The status decides which callback method runs, and a network failure becomes
 * onError with code 0. Nothing is retried or cached, and baseUrl is a public mutable field, so
 * assigning it redirects every later request.
 */
package com.rennoto.pipmagazinephotoeditor.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP client for the app-list server. request blocks, so callers run it off the main
 * thread; the callback is told on that same thread.
 */
public class ApiClient {

    /**
     * The server's base address, ending with "/". The system property app.server overrides the
     * loopback default, where the stand-in in stubs/server answers.
     */
    public static String baseUrl = System.getProperty("app.server", "http://127.0.0.1:8335/");

    /**
     * Requests baseUrl + path, with query (when not empty) after a "?", as a POST when post is
     * true and a GET otherwise. A status below 400 goes to onResponse, anything else to onError.
     */
    public static void request(String query, String path, boolean post, ResponseCallback callback) {
        try {
            // The query is appended exactly as given, so callers must pass it already encoded; an
            // empty query adds no "?".
            URL url = new URL(baseUrl + path + (query.isEmpty() ? "" : "?" + query));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(post ? "POST" : "GET");
            // getResponseCode connects, sends the request and blocks until the status line
            // arrives.
            int code = connection.getResponseCode();
            if (code < 400) {
                callback.onResponse(code, read(connection.getInputStream()));
            } else {
                // getErrorStream can be null when an error reply has no body, and read then gives
                // "".
                callback.onError(code, read(connection.getErrorStream()));
            }
            connection.disconnect();
        } catch (IOException e) {
            // getMessage can be null, and String.valueOf turns that into the text "null" instead
            // of passing null on.
            callback.onError(0, String.valueOf(e.getMessage()));
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        // The bytes are decoded as UTF-8 whatever charset the reply declares.
        return out.toString("UTF-8");
    }
}
