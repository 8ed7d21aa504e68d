/*
 * Blurs a bitmap with a sliding-window mean applied twice. blur copies the pixels into an int
 * array, one boxPass averages each row into a temporary array, a second boxPass averages each
 * column back into the first array, and that array fills a new bitmap. Each channel, alpha
 * included, is averaged on its own.
 */
package com.rennoto.pipmagazinephotoeditor.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Box blur in plain Java: one running-sum pass along the rows, then one down the columns, with
 * edge pixels repeated past the border.
 */
public class BlurHelper {

    /**
     * Returns a new ARGB_8888 bitmap of the same size, each pixel the mean of the (2 * radius + 1)
     * square around it. The source is left untouched. The context is not needed.
     */
    public static Bitmap blur(Context context, Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // Row pass: each line is a row of length w, with neighbouring pixels 1 apart and rows w
        // apart.
        boxPass(pixels, tmp, w, h, 1, w, radius);
        // Column pass over the row-blurred data: each line is a column of length h, with pixels w
        // apart and columns 1 apart. The two passes together give the mean over the square.
        boxPass(tmp, pixels, h, w, w, 1, radius);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * Blurs lines of length len (count of them), stepping step within a line and lineStep
     * between lines.
     */
    private static void boxPass(int[] in, int[] out, int len, int count, int step, int lineStep,
                                int radius) {
        // Window length, for example 5 for radius 2. A radius of 0 gives 1 and copies the pixels
        // unchanged.
        int window = 2 * radius + 1;
        for (int line = 0; line < count; line++) {
            int base = line * lineStep;
            long a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                // Seeds the window for pixel 0. Indices below 0 clamp to the first pixel, so for
                // radius 2 the sum is three copies of pixel 0 plus pixels 1 and 2.
                int c = in[base + Math.min(Math.max(i, 0), len - 1) * step];
                a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
            }
            for (int i = 0; i < len; i++) {
                // Integer division truncates: a channel sum of 7 over a window of 3 gives 2.
                out[base + i * step] = (int) (a / window) << 24 | (int) (r / window) << 16
                        | (int) (g / window) << 8 | (int) (b / window);
                // Slides the window one step: the pixel at i + radius + 1 enters and the one at i
                // - radius leaves, both clamped to the line so the edge pixels repeat.
                int add = in[base + Math.min(i + radius + 1, len - 1) * step];
                int drop = in[base + Math.max(i - radius, 0) * step];
                a += (add >>> 24) - (drop >>> 24);
                r += ((add >> 16) & 0xff) - ((drop >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((drop >> 8) & 0xff);
                b += (add & 0xff) - (drop & 0xff);
            }
        }
    }
}
