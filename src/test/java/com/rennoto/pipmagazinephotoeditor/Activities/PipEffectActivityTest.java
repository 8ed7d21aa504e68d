/*
 * Robolectric tests for PipEffectActivity, the screen that frames the photo over a blurred
 * background. Inputs come from statics set in setUp before each launch: MainActivity.imageBitmap
 * is the foreground photo, MainActivity.blurSourceBitmap is the background source, and pickTarget
 * is reset. A black and white split source makes the blur measurable: a box blur of radius r at
 * column c averages the columns from c minus r to c plus r. Tests click through the layout
 * thumbnails, blur bar, effect strip, photo replacement and save, then check the fragment tags,
 * the shown bitmaps and their pixels, the colour filters and the started intents.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.rennoto.pipmagazinephotoeditor.R;
import com.rennoto.pipmagazinephotoeditor.fragments.MagazineFragment25;
import com.rennoto.pipmagazinephotoeditor.fragments.MagazineFragment9;
import com.rennoto.pipmagazinephotoeditor.fragments.MagazineOneFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Every test calls launch itself after setUp, so a test can swap the input statics first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PipEffectActivityTest {

    private PipEffectActivity activity;

    /** 100x100, left half black, right half white: a blur shows as grey around column 50. */
    private static Bitmap halves() {
        // A new bitmap erased to white, then columns 0 to 49 painted black, giving one vertical
        // edge between columns 49 and 50.
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        for (int x = 0; x < 50; x++) for (int y = 0; y < 100; y++) b.setPixel(x, y, Color.BLACK);
        return b;
    }

    /**
     * A 60x40 size distinct from the 1000-wide picked photo, so an untouched foreground can be
     * told apart by its width.
     */
    private static Bitmap solid(int color) {
        Bitmap b = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    @Before
    public void setUp() {
        MainActivity.imageBitmap = solid(Color.RED);
        MainActivity.blurSourceBitmap = halves();
        // Reset because the photo-change test leaves pickTarget at 0, 1 or 2.
        PipEffectActivity.pickTarget = 0;
    }

    private void launch() {
        activity = Robolectric.buildActivity(PipEffectActivity.class).setup().get();
        // Idles after launch, so that posted setup work such as the first layout fragment is done.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private ImageView view(int id) {
        return (ImageView) activity.findViewById(id);
    }

    /**
     * Assumes the view holds a BitmapDrawable; otherwise the cast fails.
     */
    private Bitmap shown(int id) {
        return ((BitmapDrawable) view(id).getDrawable()).getBitmap();
    }

    /**
     * Row 50 is an arbitrary choice, since the split image is the same in every row.
     */
    private int red(int id, int x) {
        return Color.red(shown(id).getPixel(x, 50));
    }

    private void clickEffect(int position) {
        // The effect strip's first child is the row holding one view per effect, indexed by
        // position.
        ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.hlv_Effect)).getChildAt(0);
        row.getChildAt(position).performClick();
    }

    private static boolean redThenBlue(Bitmap b) {
        // Samples at 10% and 90% of the width, at mid height. For a 1000-wide bitmap that is x 100
        // and x 900, clear of any blending at the seam.
        int left = b.getPixel(b.getWidth() / 10, b.getHeight() / 2);
        int right = b.getPixel(b.getWidth() * 9 / 10, b.getHeight() / 2);
        return Color.red(left) > 200 && Color.blue(left) < 50 && Color.blue(right) > 200 && Color.red(right) < 50;
    }

    private static boolean isGrey(ColorFilter filter) {
        ColorMatrix m = new ColorMatrix();
        ((ColorMatrixColorFilter) filter).getColorMatrix(m);
        float[] a = m.getArray();
        // A ColorMatrix is 4 rows of 5. Equal red, green and blue coefficients in rows 0 and 1,
        // plus the blue row's first coefficient, mean every channel gets the same weighted sum.
        // The greater-than-0.2 check excludes a matrix that zeroes the colour.
        return a[0] == a[5] && a[1] == a[6] && a[2] == a[7] && a[0] == a[10] && a[0] > 0.2f;
    }

    @Test
    public void opensOnFirstLayoutWithPhotoOverBlurredCopy() {
        Bitmap source = MainActivity.blurSourceBitmap;
        launch();
        // Without a pick, the first layout is shown under the tag mag_1.
        assertEquals("mag_1", PipEffectActivity.currentMagazineTag);
        assertTrue(activity.getFragmentManager().findFragmentByTag("mag_1") instanceof MagazineOneFragment);
        assertSame(MainActivity.imageBitmap, shown(R.id.iv_Image));
        // radius 10 around the edge at column 50: 11 of 21 columns white
        assertEquals(255 * 11 / 21, red(R.id.iv_blur, 50));
        assertEquals(0, red(R.id.iv_blur, 20));
        // The blur is drawn into a new 100x100 bitmap, and the source keeps its white pixel at
        // column 50.
        assertNotSame(source, shown(R.id.iv_blur));
        assertEquals(100, shown(R.id.iv_blur).getWidth());
        assertEquals(100, shown(R.id.iv_blur).getHeight());
        assertEquals(Color.WHITE, source.getPixel(50, 50));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gl_magazine_thumb).getVisibility());
    }

    @Test
    public void thumbnailPicksItsLayout() {
        launch();
        Gallery gallery = (Gallery) activity.findViewById(R.id.gl_magazine_thumb);
        // Gallery positions are zero-based, so position 8 gives mag_9 and position 24 gives
        // mag_25.
        assertEquals(25, gallery.getAdapter().getCount());
        gallery.performItemClick(null, 8, 8);
        idle();
        assertEquals("mag_9", PipEffectActivity.currentMagazineTag);
        assertTrue(activity.getFragmentManager().findFragmentByTag("mag_9") instanceof MagazineFragment9);
        assertSame(MainActivity.imageBitmap, shown(R.id.iv_Image));
        gallery.performItemClick(null, 24, 24);
        idle();
        assertEquals("mag_25", PipEffectActivity.currentMagazineTag);
        assertTrue(activity.getFragmentManager().findFragmentByTag("mag_25") instanceof MagazineFragment25);
        // Changing layout keeps the photo bitmap and the default blur radius.
        assertEquals(255 * 11 / 21, red(R.id.iv_blur, 50));
    }

    @Test
    public void blurBarReblursAndNoBlurSetsLevelOne() {
        launch();
        click(R.id.ll_Blur);
        SeekBar bar = (SeekBar) activity.findViewById(R.id.sb_Blur);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Progress 19 gives radius 20; the radius is the progress plus one.
        bar.setProgress(19);
        // radius 20 at column 60: columns 40..80, 31 of 41 white
        assertEquals(255 * 31 / 41, red(R.id.iv_blur, 60));
        click(R.id.iv_noblur);
        // radius 1 at column 50: columns 49..51, 2 of 3 white
        assertEquals(255 * 2 / 3, red(R.id.iv_blur, 50));
        // At column 52 the radius-1 window covers 51 to 53, all white, so the value is exactly
        // 255.
        assertEquals(255, red(R.id.iv_blur, 52));
    }

    @Test
    public void effectGoesWhereThePlacementButtonsSay() {
        launch();
        click(R.id.ll_Effect);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_Effect_Category).getVisibility());
        click(R.id.ll_Fg_Effect);
        // The placement buttons choose which views the next effect applies to: foreground,
        // background or both.
        clickEffect(1); // Grey
        assertTrue(isGrey(view(R.id.iv_Image).getColorFilter()));
        assertNull(view(R.id.iv_blur).getColorFilter());
        click(R.id.ll_Bg_Image);
        clickEffect(2); // Sepia
        assertNotNull(view(R.id.iv_blur).getColorFilter());
        assertFalse(isGrey(view(R.id.iv_blur).getColorFilter()));
        // An effect on the background leaves the grey already on the foreground untouched.
        assertTrue(isGrey(view(R.id.iv_Image).getColorFilter()));
        click(R.id.ll_Both_Image);
        clickEffect(0); // Original
        assertNull(view(R.id.iv_Image).getColorFilter());
        // Original on both clears both filters back to null.
        assertNull(view(R.id.iv_blur).getColorFilter());
    }

    @Test
    public void effectNumberOutsideOneToTwentyTwoChangesNothing() {
        launch();
        // setImagePath takes the effect number as a string, and "1" is in range.
        activity.setImagePath("1");
        ColorFilter before = view(R.id.iv_Image).getColorFilter();
        assertNotNull(before);
        activity.setImagePath("23");
        activity.setImagePath("0");
        // Out-of-range numbers leave the same filter object in place; nothing is replaced.
        assertSame(before, view(R.id.iv_Image).getColorFilter());
    }

    @Test
    public void changePhotoReplacesTheChosenBitmapAndRefreshes() {
        launch();
        // A 120x80 PNG, left half red and right half blue, served by the content resolver.
        Bitmap picture = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        for (int x = 0; x < 60; x++) for (int y = 0; y < 80; y++) picture.setPixel(x, y, Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The Robolectric content resolver serves the PNG's bytes for this uri, so decoding goes
        // through the normal picker path.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri,
                () -> new ByteArrayInputStream(png.toByteArray()));
        int[] choices = {R.id.tv_Foreground_Image, R.id.tv_Background_Image, R.id.tv_Both_Image};
        // Paired by index with choices: foreground sets pickTarget 2, background 1 and both 0.
        int[] targets = {2, 1, 0};
        for (int i = 0; i < 3; i++) {
            // Fresh statics each round, so replacement is detected by identity against this
            // round's bitmaps.
            MainActivity.imageBitmap = solid(Color.RED);
            MainActivity.blurSourceBitmap = halves();
            Bitmap oldImage = MainActivity.imageBitmap, oldSource = MainActivity.blurSourceBitmap;
            Bitmap oldBlur = shown(R.id.iv_blur), oldShown = shown(R.id.iv_Image);
            click(R.id.ll_Gallery);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(choices[i]).performClick();
            idle();
            assertEquals(targets[i], PipEffectActivity.pickTarget);
            assertFalse(dialog.isShowing());
            ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            // The chooser asks the system picker for images from external media.
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
            idle();
            assertEquals(uri, MainActivity.selectedImageUri);
            // The foreground changes unless only the background was chosen, and the background
            // unless only the foreground was.
            boolean fg = targets[i] != 1, bg = targets[i] != 2;
            assertEquals(fg, MainActivity.imageBitmap != oldImage);
            assertEquals(bg, MainActivity.blurSourceBitmap != oldSource);
            // An untouched foreground view keeps the bitmap it already showed, not the static
            // reassigned at the top of the round.
            assertSame(fg ? MainActivity.imageBitmap : oldShown, shown(R.id.iv_Image));
            assertEquals(bg, shown(R.id.iv_blur) != oldBlur);
            // Picked pictures come back 1000 wide, while the untouched ones keep 100 for the blur
            // and 60 for the photo.
            assertEquals(bg ? 1000 : 100, shown(R.id.iv_blur).getWidth());
            assertEquals(fg ? 1000 : 60, MainActivity.imageBitmap.getWidth());
            // The views that took the picked picture show its red and blue halves.
            assertTrue(!fg || redThenBlue(shown(R.id.iv_Image)));
            assertTrue(!bg || redThenBlue(shown(R.id.iv_blur)));
        }
    }

    @Test
    public void cancelledPickKeepsBothBitmaps() {
        launch();
        Bitmap oldImage = MainActivity.imageBitmap, oldSource = MainActivity.blurSourceBitmap;
        click(R.id.ll_Gallery);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_Both_Image).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled result with null data must leave both statics exactly as they were.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertSame(oldImage, MainActivity.imageBitmap);
        assertSame(oldSource, MainActivity.blurSourceBitmap);
    }

    @Test
    public void panelsCloseOneAnother() {
        launch();
        View gallery = activity.findViewById(R.id.gl_magazine_thumb);
        View blur = activity.findViewById(R.id.ll_Blur1);
        View effect = activity.findViewById(R.id.ll_Effect_Category);
        click(R.id.ll_Blur);
        assertEquals(View.VISIBLE, blur.getVisibility());
        // Opening one panel hides the others, so at most one of the gallery, blur and effect
        // panels shows at a time.
        assertEquals(View.GONE, gallery.getVisibility());
        click(R.id.ll_Effect);
        assertEquals(View.VISIBLE, effect.getVisibility());
        assertEquals(View.GONE, blur.getVisibility());
        click(R.id.ll_Magazine);
        assertEquals(View.VISIBLE, gallery.getVisibility());
        assertEquals(View.GONE, effect.getVisibility());
        click(R.id.ll_Blur);
        // A second click on the same button toggles its panel shut.
        click(R.id.ll_Blur);
        assertEquals(View.GONE, blur.getVisibility());
    }

    @Test
    public void saveCropsTheLayoutAndOpensTheEditor() {
        // A clear background leaves only the framed photo as content, so the crop is its frame.
        MainActivity.blurSourceBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        launch();
        ImageView photo = view(R.id.iv_Image);
        click(R.id.iv_Save);
        // Save writes its result into the static that ImageEditingActivity reads as its picture.
        Bitmap saved = PipEffectActivity.editedBitmap;
        assertEquals(photo.getWidth(), saved.getWidth());
        assertEquals(photo.getHeight(), saved.getHeight());
        // White corners and a red centre show the crop is the photo's frame around the red photo.
        assertEquals(Color.WHITE, saved.getPixel(0, 0));
        assertEquals(Color.WHITE, saved.getPixel(saved.getWidth() - 1, saved.getHeight() - 1));
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Saving then opens ImageEditingActivity.
        assertEquals(ImageEditingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void recreatedEditorKeepsTheChosenLayoutAlone() {
        ActivityController<PipEffectActivity> controller = Robolectric.buildActivity(PipEffectActivity.class).setup();
        idle();
        ((Gallery) controller.get().findViewById(R.id.gl_magazine_thumb)).performItemClick(null, 8, 8);
        idle();
        activity = controller.recreate().get();
        idle();
        // After recreation the container holds one child, so the restored layout is not added a
        // second time.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.fl_FragmentContainer)).getChildCount());
        assertEquals("mag_9", PipEffectActivity.currentMagazineTag);
        assertTrue(activity.getFragmentManager().findFragmentByTag("mag_9") instanceof MagazineFragment9);
        assertSame(MainActivity.imageBitmap, shown(R.id.iv_Image));
    }
}
