package com.rennoto.pipmagazinephotoeditor.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoto.pipmagazinephotoeditor.Activities.EffectNew.ImageViewVignette;
import com.rennoto.pipmagazinephotoeditor.Activities.ImageEditingActivity;
import com.rennoto.pipmagazinephotoeditor.MyTouch.StickerTouchListener;
import com.rennoto.pipmagazinephotoeditor.listeners.PageListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The sticker views, the caption touch listener and the vignette (issues 6 and 7). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout frame = new FrameLayout(context);
    private int refreshes;
    private final ColorPickListener editor = new ColorPickListener() {
        @Override public void onRefresh() { refreshes++; }
    };

    private void layOut() {
        frame.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 1000, 1000);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private ImageStickerView addImageSticker() {
        ImageStickerView sticker = new ImageStickerView(context, editor);
        sticker.setImageResource(android.R.drawable.star_big_on);
        frame.addView(sticker);
        layOut();
        return sticker;
    }

    private Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void dragMovesStickerAndTellsTheEditor() {
        ImageStickerView sticker = addImageSticker();
        sticker.setControlItemsHidden(true);
        float mid = sticker.getWidth() / 2f;
        touch(sticker, MotionEvent.ACTION_DOWN, mid, mid);
        touch(sticker, MotionEvent.ACTION_MOVE, mid + 50, mid + 30);
        touch(sticker, MotionEvent.ACTION_UP, mid + 50, mid + 30);
        assertEquals(50f, sticker.getX(), 0.01);
        assertEquals(30f, sticker.getY(), 0.01);
        assertEquals(1, refreshes);
        // the touched sticker shows its controls again after the editor hid the others'
        assertEquals(Color.RED, draw(sticker).getPixel(sticker.radius, sticker.radius));
    }

    @Test
    public void deleteControlRemovesStickerOnlyWhileShown() {
        ImageStickerView sticker = addImageSticker();
        sticker.setControlItemsHidden(true);
        int r = sticker.radius;
        touch(sticker, MotionEvent.ACTION_DOWN, r, r);
        touch(sticker, MotionEvent.ACTION_UP, r, r);
        assertSame(frame, sticker.getParent());
        touch(sticker, MotionEvent.ACTION_DOWN, r, r);
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void resizeControlResizesSticker() {
        ImageStickerView sticker = addImageSticker();
        int corner = sticker.getWidth() - sticker.radius, width = sticker.getWidth();
        touch(sticker, MotionEvent.ACTION_DOWN, corner, corner);
        touch(sticker, MotionEvent.ACTION_MOVE, corner + 40, corner + 20);
        layOut();
        assertEquals(width + 40, sticker.getWidth());
        assertEquals(0f, sticker.getX(), 0.01);
    }

    @Test
    public void hiddenControlsAreNotDrawnButTheTextIs() {
        TextStickerView sticker = new TextStickerView(context, editor);
        sticker.setLayoutParams(new FrameLayout.LayoutParams(250, 200));
        sticker.setText("Hi");
        sticker.setColor(Color.GREEN);
        frame.addView(sticker);
        layOut();
        int r = sticker.radius;
        assertEquals(Color.RED, draw(sticker).getPixel(r, r));
        sticker.setControlItemsHidden(true);
        Bitmap hidden = draw(sticker);
        assertEquals(Color.TRANSPARENT, hidden.getPixel(r, r));
        assertEquals(Color.TRANSPARENT, hidden.getPixel(250 - r, 200 - r));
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
        ImageEditingActivity.selectedIndex = Color.BLACK;
        image.setVignetteIntensity(0);
        assertEquals(Color.WHITE, draw(image).getPixel(0, 0));
        image.setVignetteIntensity(100);
        Bitmap dark = draw(image);
        assertEquals(Color.WHITE, dark.getPixel(500, 500));
        assertTrue(Color.red(dark.getPixel(0, 0)) < 60);
    }

    @Test
    public void captionTapOpensDragMovesLongPressAsks() {
        TextView caption = new TextView(context);
        caption.setId(42);
        frame.addView(caption, new FrameLayout.LayoutParams(200, 60));
        layOut();
        final StringBuilder calls = new StringBuilder();
        caption.setOnTouchListener(new StickerTouchListener(Robolectric.buildActivity(Activity.class).setup().get(),
                false, true, false, new PageListener() {
                    @Override public void onPageScrolled(int index) { calls.append("long:").append(index); }
                    @Override public void onPageSelected(int index) { calls.append("tap:").append(index); }
                }));
        touch(caption, MotionEvent.ACTION_DOWN, 10, 10);
        touch(caption, MotionEvent.ACTION_UP, 10, 10);
        assertEquals("tap:42", calls.toString());

        touch(caption, MotionEvent.ACTION_DOWN, 10, 10);
        touch(caption, MotionEvent.ACTION_MOVE, 110, 60);
        touch(caption, MotionEvent.ACTION_UP, 110, 60);
        assertEquals(100f, caption.getX(), 0.01);
        assertEquals(50f, caption.getY(), 0.01);
        assertEquals("tap:42", calls.toString());

        touch(caption, MotionEvent.ACTION_DOWN, 10, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(caption, MotionEvent.ACTION_UP, 10, 10);
        assertEquals("tap:42long:42", calls.toString());
    }
}
