/*
 * Runs as a Robolectric test only so it can build MainActivity off a device. It polls until the
 * app list shows rows, renders the whole window to a 720x1280 PNG and prints the file's path.
 * Nothing is asserted: if the list never fills, the wait simply ends after 15 seconds and the
 * screen is captured anyway.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric for start.sh (not part of the test suite: its name is no test
 * name): opens MainActivity against the server stand-in on loopback, waits for its app list and
 * writes the screen it shows to target/screens/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end
                && (home.appListView.getAdapter() == null || home.appListView.getChildCount() == 0)) {
            Thread.sleep(100);
            // Sleeping lets the background fetch run, and idling the main looper then delivers
            // whatever it posted.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An extra second so main-thread work that follows the rows, such as their icons, lands
        // before the capture.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        View screen = home.getWindow().getDecorView();
        // 720x1280 px is 360x640 dp at xhdpi (density 2), matching the configured qualifiers.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        Bitmap shot = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File out = new File("target/screens/home.png");
        // Creates target/screens under the working directory if it does not exist yet.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("The home screen: " + out.getAbsolutePath());
    }
}
