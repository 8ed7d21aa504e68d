/*
 * Turns each numbered effect into a 4x5 colour matrix and sets it as the ImageView's colour
 * filter. Three builders make the matrices: tint scales each channel and adds a constant,
 * satContrast combines a saturation matrix with a contrast step, and mono turns each pixel into
 * weighted grey and scales that grey per channel. Only the view's filter changes; the bitmap's
 * pixels are never touched.
 */
package com.rennoto.pipmagazinephotoeditor.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The colour effects of the effect list, each a colour matrix filter set on an ImageView. A new
 * effect replaces the previous one; clearEffect removes it.
 */
public class ImageEffects {

    /**
     * Each call sets a fresh filter, replacing any earlier one rather than adding to it.
     */
    private static void apply(ImageView view, float[] m) {
        view.setColorFilter(new ColorMatrixColorFilter(m));
    }

    /**
     * Scales red, green and blue by r, g and b, then adds off to each.
     */
    private static void tint(ImageView view, float r, float g, float b, float off) {
        // The rows give output red, green, blue and alpha, each as four channel weights and then
        // an offset in 0 to 255 units. For effect 4, a red of 100 becomes 1.6 * 100 - 60 = 100,
        // and a red of 200 becomes 260, which is clamped to 255.
        apply(view, new float[]{r, 0, 0, 0, off, 0, g, 0, 0, off, 0, 0, b, 0, off, 0, 0, 0, 1, 0});
    }

    /**
     * Sets saturation s, then scales by contrast c around mid grey and adds off.
     */
    private static void satContrast(ImageView view, float s, float c, float off) {
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(s);
        // This offset keeps mid grey fixed under contrast and then adds off. With c 1.1 and off
        // 30, t is 128 * -0.1 + 30 = 17.2, so 128 maps to 140.8 + 17.2 = 158.
        float t = 128 * (1 - c) + off;
        // postConcat applies the contrast after the saturation, so contrast acts on the
        // resaturated colours.
        m.postConcat(new ColorMatrix(new float[]{c, 0, 0, 0, t, 0, c, 0, 0, t, 0, 0, c, 0, t, 0, 0, 0, 1, 0}));
        apply(view, m.getArray());
    }

    /**
     * Grey from luminance, times r, g and b, plus off: a tinted monochrome.
     */
    private static void mono(ImageView view, float r, float g, float b, float off) {
        // The luminance weights .299, .587 and .114 sum to 1, so with r, g and b all 1 white stays
        // white. Effect 2 scales that grey by 1.35, 1.2 and .94, giving a warm cast.
        apply(view, new float[]{.299f * r, .587f * r, .114f * r, 0, off, .299f * g, .587f * g, .114f * g, 0, off,
                .299f * b, .587f * b, .114f * b, 0, off, 0, 0, 0, 1, 0});
    }

    /**
     * Removes whatever filter the view has, so its original colours show again.
     */
    public static void clearEffect(ImageView view) { view.clearColorFilter(); }
    // grey
    public static void applyEffect1(ImageView view) { mono(view, 1, 1, 1, 0); }
    // sepia
    public static void applyEffect2(ImageView view) { mono(view, 1.35f, 1.2f, .94f, 0); }
    // bloom: brighter and more vivid
    public static void applyEffect3(ImageView view) { satContrast(view, 1.3f, 1.1f, 30); }
    // akkao: hard contrast, warm
    public static void applyEffect4(ImageView view) { tint(view, 1.6f, 1.5f, 1.3f, -60); }
    // old: faded sepia
    public static void applyEffect5(ImageView view) { mono(view, .9f, .8f, .6f, 40); }
    // moon: cold monochrome
    public static void applyEffect6(ImageView view) { mono(view, .85f, .95f, 1.15f, 10); }
    // night: dark and blue
    public static void applyEffect7(ImageView view) { tint(view, .5f, .6f, .9f, 0); }
    // gold
    public static void applyEffect8(ImageView view) { tint(view, 1.2f, 1.05f, .6f, 10); }
    // blue
    public static void applyEffect9(ImageView view) { tint(view, .7f, .85f, 1.3f, 0); }
    // charm: soft pink
    public static void applyEffect10(ImageView view) { tint(view, 1.15f, .95f, 1.1f, 15); }
    // happy: bright, saturated
    public static void applyEffect11(ImageView view) { satContrast(view, 1.7f, 1, 15); }
    // candy: pastel pink
    public static void applyEffect12(ImageView view) { tint(view, 1, .85f, .95f, 45); }
    // smoky: washed out
    public static void applyEffect13(ImageView view) { satContrast(view, .3f, .7f, 10); }
    // green
    public static void applyEffect14(ImageView view) { tint(view, .8f, 1.3f, .8f, 0); }
    // toon: flat loud colours
    public static void applyEffect15(ImageView view) { satContrast(view, 2.2f, 1.6f, 0); }
    // moonrise: violet dusk
    public static void applyEffect16(ImageView view) { tint(view, 1.1f, .85f, 1.25f, 5); }
    // midnight: near-black blue
    public static void applyEffect17(ImageView view) { tint(view, .3f, .35f, .7f, 0); }
    // 18 to 22: plain tints, red, yellow, cyan, magenta, orange
    public static void applyEffect18(ImageView view) { tint(view, 1, .6f, .6f, 0); }
    public static void applyEffect19(ImageView view) { tint(view, 1, 1, .5f, 0); }
    public static void applyEffect20(ImageView view) { tint(view, .5f, 1, 1, 0); }
    public static void applyEffect21(ImageView view) { tint(view, 1, .5f, 1, 0); }
    public static void applyEffect22(ImageView view) { tint(view, 1, .75f, .4f, 0); }
}
