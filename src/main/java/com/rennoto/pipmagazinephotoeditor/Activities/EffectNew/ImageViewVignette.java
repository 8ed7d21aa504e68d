/*
 * Draws a radial gradient over the part of the view where the ImageView's picture lands, after the
 * picture itself. The setters only store a value and invalidate, so every onDraw rebuilds the
 * shader from the current intensity and feather and the editor's static colour.
 */
package com.rennoto.pipmagazinephotoeditor.Activities.EffectNew;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.rennoto.pipmagazinephotoeditor.Activities.ImageEditingActivity;

/**
 * An ImageView that draws a vignette over its picture: clear at the centre, turning into the
 * colour picked for it (ImageEditingActivity.vignetteColor) out to a circle as wide as the
 * picture's longer side, and fully that colour beyond it. Intensity -100..100 sets the colour's
 * opacity; a negative intensity lightens with white instead. Feather 0..1 is how far in from that
 * circle the gradient starts: 0 gives a hard edge, 1 a gradient from the centre.
 */
public class ImageViewVignette extends ImageView {

    final Paint paint = new Paint();
    /**
     * At 0 the edge alpha works out to 0, so the overlay is fully clear until the intensity
     * changes.
     */
    int intensity = 0;
    float feather = 0.5f;

    public ImageViewVignette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getVignetteIntensity() {
        return intensity;
    }

    public void setVignetteIntensity(int intensity) {
        this.intensity = intensity;
        invalidate();
    }

    public float getVignetteFeather() {
        return feather;
    }

    public void setVignetteFeather(float feather) {
        this.feather = feather;
        invalidate();
    }

    /** The picker sets the colour while it has the focus, so redraw when the window gets it back. */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null) return;
        // Only over the picture, so the margins around it stay clear and are trimmed on saving.
        RectF box = new RectF(getDrawable().getBounds());
        // The image matrix maps the drawable's bounds to where the scale type puts the picture;
        // the matrix is relative to the padded content area, which is why the padding offset
        // follows.
        getImageMatrix().mapRect(box);
        box.offset(getPaddingLeft(), getPaddingTop());
        // Masking off the top byte leaves this colour fully transparent; it is the stop colour for
        // the clear centre.
        int rgb = (intensity < 0 ? Color.WHITE : ImageEditingActivity.vignetteColor) & 0xFFFFFF;
        // Shifts bind looser than * and /, so this puts an alpha taken from |intensity| in the top
        // byte: 50 gives 50*255/100 = 127, and 100 or -100 gives 255.
        int edge = Math.abs(intensity) * 255 / 100 << 24 | rgb;
        // The radius is at least 1 because RadialGradient rejects a radius of 0 or less, and CLAMP
        // repeats the edge colour past the radius. Feather 0.25 puts the stops at 0, 0.75 and 1,
        // so the picture stays clear out to three quarters of the radius.
        paint.setShader(new RadialGradient(box.centerX(), box.centerY(),
                Math.max(1, Math.max(box.width(), box.height()) / 2),
                new int[] {rgb, rgb, edge}, new float[] {0, 1 - feather, 1}, Shader.TileMode.CLAMP));
        canvas.drawRect(box, paint);
    }
}
