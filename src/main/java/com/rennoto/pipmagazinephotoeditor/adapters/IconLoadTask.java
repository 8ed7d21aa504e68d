/*
 * One Runnable that runs twice: first on a worker thread to download and decode, then, once posted
 * to the ImageView, on the main thread to show the result. The bitmap field tells the two runs
 * apart.
 */
package com.rennoto.pipmagazinephotoeditor.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.rennoto.pipmagazinephotoeditor.utils.ApiClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Run on its own thread, fetches the icon at address (taken relative to ApiClient.baseUrl) and
 * posts itself to the view; run there, it shows the icon if the row still wants it.
 */
class IconLoadTask implements Runnable {

    final ImageView imageView;
    final String address;
    private Bitmap bitmap;

    IconLoadTask(ImageView view, String iconAddress) {
        imageView = view;
        address = iconAddress;
    }

    @Override
    public void run() {
        if (bitmap != null) {
            if (address.equals(imageView.getTag())) {
                imageView.setImageBitmap(bitmap);
            }
            return;
        }
        try {
            // A relative address is resolved against the base URL, and an absolute one replaces
            // it.
            InputStream in = new URL(new URL(ApiClient.baseUrl), address).openStream();
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            // On failure, or when decodeStream returns null for undecodable data, nothing is
            // posted and the row stays blank.
            e.printStackTrace();
        }
        if (bitmap != null) {
            imageView.post(this);
        }
    }
}
