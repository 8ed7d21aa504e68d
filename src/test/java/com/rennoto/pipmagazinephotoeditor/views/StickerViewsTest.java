/*
 * Robolectric tests that drive the sticker views and the vignette view by dispatching real touch
 * events and drawing into bitmaps, under native graphics so pixels can be read back. Each test
 * adds its view to a 1000×1000 FrameLayout, runs layOut, sends MotionEvents through touch and
 * renders with draw. The anonymous StickerTouchCallback counts onStickerTouched calls in
 * refreshes, which a test checks after a drag.
 */
package com.rennoto.pipmagazinephotoeditor.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rennoto.pipmagazinephotoeditor.Activities.EffectNew.ImageViewVignette;
import com.rennoto.pipmagazinephotoeditor.Activities.ImageEditingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;


/** The sticker views and the vignette. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout frame = new FrameLayout(context);
    /**
     * JUnit makes a new test object for every test, so this count and the frame start fresh each
     * time.
     */
    private int refreshes;
    private final StickerTouchCallback editor = new StickerTouchCallback() {
        @Override public void onStickerTouched() { refreshes++; }
    };

    /**
     * Exact 1000×1000 specs fix the frame's size; it must be called again after adding or resizing
     * a child, as nothing lays views out in a test otherwise.
     */
    private void layOut() {
        frame.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 1000, 1000);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Coordinates are local to the view, because the event is dispatched to the view itself
        // rather than its parent.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private ImageStickerView addImageSticker() {
        ImageStickerView sticker = new ImageStickerView(context, editor);
        // A framework drawable, so the sticker has an image without any app asset.
        sticker.setImageResource(android.R.drawable.star_big_on);
        frame.addView(sticker);
        layOut();
        return sticker;
    }

    private Bitmap draw(View view) {
        // Uses the laid-out size; before layout width and height are 0 and createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void dragMovesStickerAndTellsTheEditor() {
        ImageStickerView sticker = addImageSticker();
        // Controls are hidden first, so the red pixel checked at the end shows that the touch
        // itself made them visible again.
        sticker.setControlItemsHidden(true);
        // Pressing at (mid, mid), away from the corner controls, then moving 50 right and 30 down
        // should move the sticker from x 0, y 0 to x 50, y 30.
        float mid = sticker.getWidth() / 2f;
        touch(sticker, MotionEvent.ACTION_DOWN, mid, mid);
        touch(sticker, MotionEvent.ACTION_MOVE, mid + 50, mid + 30);
        touch(sticker, MotionEvent.ACTION_UP, mid + 50, mid + 30);
        assertEquals(50f, sticker.getX(), 0.01);
        assertEquals(30f, sticker.getY(), 0.01);
        // One onStickerTouched for the whole drag, not one per event.
        assertEquals(1, refreshes);
        // the touched sticker shows its controls again after the editor hid the others'
        assertEquals(Color.RED, draw(sticker).getPixel(sticker.radius, sticker.radius));
    }

    @Test
    public void deleteControlRemovesStickerOnlyWhileShown() {
        ImageStickerView sticker = addImageSticker();
        sticker.setControlItemsHidden(true);
        // (r, r) is the centre of the top-left control, which these tests use as delete.
        int r = sticker.radius;
        // First tap: the controls were hidden, so it only reveals them and the sticker stays in
        // the frame.
        touch(sticker, MotionEvent.ACTION_DOWN, r, r);
        touch(sticker, MotionEvent.ACTION_UP, r, r);
        assertSame(frame, sticker.getParent());
        // With the controls shown, the DOWN on delete alone removes the sticker.
        touch(sticker, MotionEvent.ACTION_DOWN, r, r);
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void resizeControlResizesSticker() {
        ImageStickerView sticker = addImageSticker();
        // The bottom-right control's centre sits radius in from both edges, e.g. width − radius on
        // each axis.
        int corner = sticker.getWidth() - sticker.radius, width = sticker.getWidth();
        touch(sticker, MotionEvent.ACTION_DOWN, corner, corner);
        touch(sticker, MotionEvent.ACTION_MOVE, corner + 40, corner + 20);
        // Layout applies the size the move set.
        layOut();
        assertEquals(width + 40, sticker.getWidth());
        // The sticker widens by exactly the 40 moved while its left edge stays at 0.
        assertEquals(0f, sticker.getX(), 0.01);
    }

    @Test
    public void hiddenControlsAreNotDrawnButTheTextIs() {
        TextStickerView sticker = new TextStickerView(context, editor);
        // A 250×200 box; green text so its pixels can be told apart from the red controls.
        sticker.setLayoutParams(new FrameLayout.LayoutParams(250, 200));
        sticker.setText("Hi");
        sticker.setColor(Color.GREEN);
        frame.addView(sticker);
        layOut();
        int r = sticker.radius;
        // With controls shown, the top-left control's centre is red.
        assertEquals(Color.RED, draw(sticker).getPixel(r, r));
        sticker.setControlItemsHidden(true);
        Bitmap hidden = draw(sticker);
        assertEquals(Color.TRANSPARENT, hidden.getPixel(r, r));
        // The bottom-right control at (250 − r, 200 − r) is not drawn either.
        assertEquals(Color.TRANSPARENT, hidden.getPixel(250 - r, 200 - r));
        // Counts green pixels along the middle row y = 100; more than 20 means text was drawn
        // across the box, not a stray dot.
        int green = 0;
        for (int x = 0; x < 250; x++) {
            if (hidden.getPixel(x, 100) == Color.GREEN) green++;
        }
        assertTrue("the text is drawn across the box", green > 20);
    }

    @Test
    public void vignetteDarkensTheCornersOnlyWithIntensity() {
        ImageViewVignette image = new ImageViewVignette(context, null);
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        image.setImageBitmap(photo);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        frame.addView(image);
        layOut();
        // A static, so the value also stays set for later tests in the same JVM.
        ImageEditingActivity.vignetteColor = Color.BLACK;
        image.setVignetteIntensity(0);
        // Intensity 0 leaves even the corner pure white.
        assertEquals(Color.WHITE, draw(image).getPixel(0, 0));
        image.setVignetteIntensity(100);
        Bitmap dark = draw(image);
        // FIT_XY stretches the photo over the 1000×1000 view, so (500, 500) is the centre, which
        // stays white while the corner's red channel drops below 60 of 255.
        assertEquals(Color.WHITE, dark.getPixel(500, 500));
        assertTrue(Color.red(dark.getPixel(0, 0)) < 60);
    }
}
