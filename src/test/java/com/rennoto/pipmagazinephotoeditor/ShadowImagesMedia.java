/*
 * Robolectric shadow, listed in robolectric.properties, whose only method forwards to the
 * framework's real static getBitmap through a reflector proxy. Tests that load pictures from a Uri
 * therefore get the decoded image rather than a blank one.
 */
package com.rennoto.pipmagazinephotoeditor;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Runs the framework's own MediaStore.Images.Media.getBitmap, which reads and decodes the Uri,
 * in place of Robolectric's built-in shadow that returns a blank bitmap. Registered for every
 * run in robolectric.properties.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowImagesMedia {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        // reflector builds a proxy for MediaReflector; calling it runs the real framework method,
        // so an IOException from reading the Uri reaches the caller unchanged.
        return reflector(MediaReflector.class).getBitmap(resolver, uri);
    }

    @ForType(MediaStore.Images.Media.class)
    interface MediaReflector {
        @Static
        @Direct
        Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException;
    }
}
