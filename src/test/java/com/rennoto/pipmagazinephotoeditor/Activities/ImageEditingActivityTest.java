/*
 * Robolectric tests that drive ImageEditingActivity through its views and dialogs, then check the
 * result by rendering views to bitmaps and reading single pixels. Each test starts from static
 * state set before launch: the photo in PipEffectActivity.editedBitmap and
 * ImageEditingActivity.vignetteColor. The activity reads both while it starts. Most actions are a
 * performClick or a synthetic MotionEvent followed by idling the main looper, so that posted work
 * has finished before the assertions run. The stickers land in the mainFrm frame, snap captions
 * land in fl_Sticker, and the newest caption is read back through editor.emojiTextView.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rennoto.pipmagazinephotoeditor.Activities.EffectNew.ImageViewVignette;
import com.rennoto.pipmagazinephotoeditor.R;
import com.rennoto.pipmagazinephotoeditor.views.ImageStickerView;
import com.rennoto.pipmagazinephotoeditor.views.TextStickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The photo editor's vignette, stickers, styled text and snap captions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditingActivityTest {

    /**
     * Rebuilt for every test by setUp, so no view state carries over between tests.
     */
    private ImageEditingActivity editor;

    @Before
    public void setUp() {
        // Reset to black because the vignette test changes this static. That test also needs black
        // first, so its picked colour shows up as a change.
        ImageEditingActivity.vignetteColor = Color.BLACK;
        // A solid red 60x40 photo. The vignette test asserts that the image view shows this exact
        // bitmap object.
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // Must be set before the activity is built, because the editor takes its picture from this
        // static when it is created.
        PipEffectActivity.editedBitmap = photo;
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out and can be drawn.
        editor = Robolectric.buildActivity(ImageEditingActivity.class).setup().get();
    }

    /**
     * Idles the looper after the click, so anything the click handler posts has run before the
     * caller asserts.
     */
    private void click(int id) {
        editor.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Renders the view at its current laid-out size. A view that has not been laid out has zero
     * width, and Bitmap.createBitmap rejects that.
     */
    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The first view under root whose tag is a colour, as the colour picker marks its cells. */
    private static View colourCell(View root) {
        // Depth-first search in child order, so the first tagged cell found is the earliest in the
        // layout.
        if (root.getTag() instanceof Integer) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = colourCell(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Uses a fixed x of 20 and the same down and event time; only y varies, which is enough for
     * the vertical drag tests.
     */
    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 20, y, 0));
    }

    // ── vignette and image stickers ──────────────────────────────────────────────────────────

    @Test
    public void vignetteShowsPictureFollowsBarsAndTakesPickedColour() {
        // The picture view must hold the shared bitmap itself rather than a copy.
        ImageViewVignette image = editor.findViewById(R.id.iv_Image);
        assertSame(PipEffectActivity.editedBitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());

        ((SeekBar) editor.findViewById(R.id.seekBar)).setProgress(100);
        // Bar progress is passed straight through, so 100 on the bar is intensity 100.
        assertEquals(100, image.getVignetteIntensity());
        click(R.id.imgFeather);
        SeekBar feather = editor.findViewById(R.id.seekBar2);
        assertEquals(View.VISIBLE, feather.getVisibility());
        feather.setProgress(30);
        // The feather bar shows only after imgFeather is clicked; its progress is divided by 100,
        // so 30 becomes 0.3.
        assertEquals(0.3f, image.getVignetteFeather(), 1e-6);

        // Fully intense, so the picture's corner (beyond the vignette's circle) is all its colour.
        RectF box = new RectF(image.getDrawable().getBounds());
        // Maps the drawable's bounds through the image matrix to find where the picture actually
        // sits inside the view after scaling.
        image.getImageMatrix().mapRect(box);
        // Adds the padding plus one pixel, so the sample falls just inside the picture's top-left
        // corner rather than on its edge.
        int x = (int) box.left + image.getPaddingLeft() + 1, y = (int) box.top + image.getPaddingTop() + 1;
        assertEquals(Color.BLACK, draw(image).getPixel(x, y));

        click(R.id.colorvignette);
        // The colour dialog is read as the latest AlertDialog, so this must run straight after the
        // click that opens it.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        View cell = colourCell(picker.getWindow().getDecorView());
        cell.performClick();
        // Choosing a cell alone does not apply it; the positive button commits the choice.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The picked colour is read from the cell's Integer tag, the same tag colourCell searched
        // by.
        int picked = (Integer) cell.getTag();
        assertNotEquals(Color.BLACK, picked);
        assertEquals(picked, ImageEditingActivity.vignetteColor);
        // The same corner pixel now takes the new colour, so the vignette is redrawn with the
        // value stored in the static.
        assertEquals(picked, draw(image).getPixel(x, y));
    }

    @Test
    public void stickerSetsShowTheirArtAndATapAddsStickerWithControlsTillPictureTapped() {
        click(R.id.ll_Sticker);
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gridStickerList);
        // The dialog opens on the clipart set, starting at clipart_1.
        assertEquals(R.drawable.clipart_1, grid.getAdapter().getItem(0));
        // Set buttons paired by index with their first and last drawables: c4 monster, c3 l, c5 a,
        // c2 clipart.
        int[] buttons = {R.id.c4, R.id.c3, R.id.c5, R.id.c2};
        int[] first = {R.drawable.monster_01, R.drawable.l1, R.drawable.a1, R.drawable.clipart_1};
        int[] last = {R.drawable.monster_25, R.drawable.l25, R.drawable.a36, R.drawable.clipart_25};
        for (int i = 0; i < buttons.length; i++) {
            dialog.findViewById(buttons[i]).performClick();
            assertEquals(first[i], grid.getAdapter().getItem(0));
            assertEquals(last[i], grid.getAdapter().getItem(grid.getAdapter().getCount() - 1));
        }

        // Picks the monster set, then taps position 2, which adds that sticker and closes the
        // dialog.
        dialog.findViewById(R.id.c4).performClick();
        grid.performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        FrameLayout stickers = editor.findViewById(R.id.mainFrm);
        assertEquals(1, stickers.getChildCount());
        ImageStickerView sticker = (ImageStickerView) stickers.getChildAt(0);
        // The delete control, drawn red in the sticker's top-left corner, shows only with the
        // controls.
        int corner = (int) (12 * editor.getResources().getDisplayMetrics().density);
        assertEquals(Color.RED, draw(sticker).getPixel(corner, corner));

        // Tapping the picture hides the sticker's controls, so the corner pixel is no longer red.
        click(R.id.iv_Image);
        assertNotEquals(Color.RED, draw(sticker).getPixel(corner, corner));
    }

    @Test
    public void secondSetButtonReplacesTheListInsteadOfAddingToIt() {
        click(R.id.ll_Sticker);
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gridStickerList);
        // The default set holds 25 items.
        assertEquals(25, grid.getAdapter().getCount()); // clipart
        dialog.findViewById(R.id.c5).performClick();
        // 29 items, not 25 plus 29, so a set button replaces the adapter contents.
        assertEquals(29, grid.getAdapter().getCount());
        dialog.findViewById(R.id.c3).performClick();
        // Back to 25 after another set, which confirms the list is swapped each time rather than
        // appended to.
        assertEquals(25, grid.getAdapter().getCount());
    }

    @Test
    public void textStickerTakesPickedFontAndColourAndEmptyTextOnlyWarns() {
        click(R.id.ll_Text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        FrameLayout stickers = editor.findViewById(R.id.mainFrm);
        // Done with an empty field only shows a toast: the dialog stays open and no sticker is
        // added.
        dialog.findViewById(R.id.iv_done).performClick();
        assertEquals("Please enter text First", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(0, stickers.getChildCount());

        EditText input = dialog.findViewById(R.id.edittext);
        input.setText("Hi");
        dialog.findViewById(R.id.iv_fontstyle).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lyfontlist).getVisibility());
        GridView fonts = dialog.findViewById(R.id.gvfontlist);
        // Font position 2 sets the edit field's typeface, which is compared against below.
        fonts.performItemClick(null, 2, 2);
        dialog.findViewById(R.id.iv_color).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lycolorlist).getVisibility());
        // Opening the colour list hides the font list, so only one chooser panel shows at a time.
        assertEquals(View.GONE, dialog.findViewById(R.id.lyfontlist).getVisibility());
        GridView colours = dialog.findViewById(R.id.gvcolorlist);
        // Colour position 0 is red and is applied straight to the field's text colour.
        colours.performItemClick(null, 0, 0);
        assertEquals(Color.RED, input.getCurrentTextColor());
        dialog.findViewById(R.id.iv_gravity).performClick();
        dialog.findViewById(R.id.iv_done).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        TextStickerView sticker = (TextStickerView) stickers.getChildAt(0);
        // A sticker added by code has no size yet, so it is measured and laid out at 250x200
        // before drawing.
        sticker.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        sticker.layout(0, 0, 250, 200);
        // Drawn like a sticker made by hand in the picked font and colour, and unlike one in the
        // default font.
        TextStickerView expected = new TextStickerView(editor, editor.stickerTouchCallback);
        expected.setText("Hi");
        expected.setColor(Color.RED);
        expected.setTextGravity(Gravity.CENTER);
        // Controls hidden, so the pixel comparison covers only the text rendering.
        expected.setControlItemsHidden(true);
        expected.layout(0, 0, 250, 200);
        // With the default font the drawings differ, which shows the picked font is really used.
        assertFalse(draw(expected).sameAs(draw(sticker)));
        // Taking the typeface from the field makes the two drawings match pixel for pixel.
        expected.setFontStyle(input.getTypeface());
        assertTrue(draw(expected).sameAs(draw(sticker)));
    }

    @Test
    public void alignmentCyclesCentreRightLeft() {
        click(R.id.ll_Text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.edittext);
        // The field starts centred; successive clicks give right, then left, then back to centre.
        int[] expected = {Gravity.RIGHT, Gravity.LEFT, Gravity.CENTER_HORIZONTAL};
        for (int gravity : expected) {
            dialog.findViewById(R.id.iv_gravity).performClick();
            // Masked so that any vertical gravity bits on the field do not affect the comparison.
            assertEquals(gravity, input.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
    }

    // ── styled text and snap captions ────────────────────────────────────────────────────────

    @Test
    public void snapShowsBarAndEmojiGoInAtCursorAndBackspaceDeletesBeforeIt() {
        click(R.id.ll_Snap);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.loutSubSnap).getVisibility());
        // Opening snap swaps the footer for the snap bar.
        assertEquals(View.GONE, editor.findViewById(R.id.footer).getVisibility());
        EditText field = editor.findViewById(R.id.emojicon_edit_text);
        assertEquals(View.VISIBLE, field.getVisibility());

        View stickerTab = editor.findViewById(R.id.loutSticker);
        stickerTab.performClick();
        // The emoji keys live in the popup of the tab's ToggleStickerModeClickListener, reached
        // through the shadow's stored listener.
        ViewGroup emoji = (ViewGroup) ((ToggleStickerModeClickListener)
                shadowOf(stickerTab).getOnClickListener()).popup.getContentView();
        field.setText("ab");
        // The cursor sits between a and b, so insertion and deletion are checked at the cursor
        // rather than at the end.
        field.setSelection(1);
        TextView smile = (TextView) emoji.getChildAt(0);
        smile.performClick();
        // The emoji's text is inserted at the cursor.
        assertEquals("a" + smile.getText() + "b", field.getText().toString());
        emoji.getChildAt(emoji.getChildCount() - 1).performClick(); // the backspace key
        // Backspace removes the whole emoji before the cursor, leaving the original "ab".
        assertEquals("ab", field.getText().toString());
    }

    @Test
    public void snapBarLiesOverThePictureAndItsEmojiTabTakesATouch() {
        click(R.id.ll_Snap);
        View stickerTab = editor.findViewById(R.id.loutSticker);
        int[] at = new int[2];
        stickerTab.getLocationInWindow(at);
        // The tab's centre in window coordinates, so the touch passes through the whole window
        // hierarchy.
        float x = at[0] + stickerTab.getWidth() / 2f, y = at[1] + stickerTab.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = editor.getWindow().getDecorView();
        // Dispatching through the decor view checks that no view drawn over the bar takes the
        // touch first.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        // The emoji tab's click turns it white and waits for the keyboard to show its popup.
        assertEquals(Color.WHITE, ((ColorDrawable) stickerTab.getBackground()).getColor());
    }

    /**
     * Goes through the snap bar: open it, type, press done. The new caption is then read from
     * editor.emojiTextView.
     */
    private TextView addCaption(String text) {
        click(R.id.ll_Snap);
        ((EditText) editor.findViewById(R.id.emojicon_edit_text)).setText(text);
        click(R.id.loutDone);
        return editor.emojiTextView;
    }

    @Test
    public void doneTurnsTextIntoCaptionAndClearsFieldButEmptyTextAddsNothing() {
        FrameLayout captions = editor.findViewById(R.id.fl_Sticker);
        TextView caption = addCaption("Hello");
        // The caption is added to fl_Sticker, not to the sticker frame mainFrm.
        assertSame(captions, caption.getParent());
        assertEquals("Hello", caption.getText().toString());
        EditText field = editor.findViewById(R.id.emojicon_edit_text);
        // Done clears the field and hides the bar again, ready for the next caption.
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, editor.findViewById(R.id.loutSubSnap).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.footer).getVisibility());

        int before = captions.getChildCount();
        addCaption("");
        // Empty text adds no caption view.
        assertEquals(before, captions.getChildCount());

        // The keyboard closing does the same: the window laid out taller than it shows, then back.
        click(R.id.ll_Snap);
        field.setText("Bye");
        View window = editor.getWindow().getDecorView();
        int width = window.getWidth(), height = window.getHeight();
        // The decor view is laid out at double height, then back, with a global-layout dispatch
        // after each, so the activity's layout listener sees the window grow and shrink.
        window.layout(0, 0, width, height * 2);
        window.getViewTreeObserver().dispatchOnGlobalLayout();
        window.layout(0, 0, width, height);
        window.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals("Bye", editor.emojiTextView.getText().toString());
        // Returning to the smaller height creates the caption from the field without pressing
        // done.
        assertSame(captions, editor.emojiTextView.getParent());
        assertEquals("", field.getText().toString());
    }

    @Test
    public void captionDragsTapOpensItAndLongPressYesHidesIt() {
        TextView caption = addCaption("Hello");
        float startY = caption.getY();
        touch(caption, MotionEvent.ACTION_DOWN, 30);
        touch(caption, MotionEvent.ACTION_MOVE, 130);
        touch(caption, MotionEvent.ACTION_UP, 130);
        // A move from y 30 to y 130 shifts the caption down by 100 px, with 1 px of tolerance for
        // rounding.
        assertEquals(startY + 100, caption.getY(), 1);

        touch(caption, MotionEvent.ACTION_DOWN, 30);
        // A down and up with no movement counts as a tap.
        touch(caption, MotionEvent.ACTION_UP, 30);
        EditText field = editor.findViewById(R.id.emojicon_edit_text);
        assertEquals("Hello", field.getText().toString());
        // A tap reopens the caption for editing: its text goes back into the field and the caption
        // itself is hidden.
        assertEquals(View.GONE, caption.getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.loutSubSnap).getVisibility());

        caption = addCaption("Bye");
        touch(caption, MotionEvent.ACTION_DOWN, 30);
        // Advances the looper past the long-press timeout while the finger is held down, so the
        // long-press callback fires before the up event.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        touch(caption, MotionEvent.ACTION_UP, 30);
        android.support.v7.app.AlertDialog ask =
                (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = ask.findViewById(android.R.id.message);
        assertEquals("Do you want to delete this?", message.getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Yes hides the caption; the view stays in place but with visibility GONE.
        assertEquals(View.GONE, caption.getVisibility());
    }

    // ── sticker taps ─────────────────────────────────────────────────────────────────────────

    private static void tap(View view) {
        // Touches at the view's centre, then idles so that any posted changes to the controls have
        // run.
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tappingAnEarlierStickerShowsOnlyItsOwnControls() {
        // Each round adds the first sticker of the default set, then a text sticker reading "Hi".
        for (int i = 0; i < 2; i++) {
            click(R.id.ll_Sticker);
            ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridStickerList)).performItemClick(null, 0, 0);
            click(R.id.ll_Text);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.edittext)).setText("Hi");
            dialog.findViewById(R.id.iv_done).performClick();
            ShadowLooper.idleMainLooper();
        }
        // Children: image, text, image, text. Tap the first image sticker, then the first text one.
        ViewGroup stickers = editor.findViewById(R.id.mainFrm);
        int corner = (int) (12 * editor.getResources().getDisplayMetrics().density);
        for (int tapped = 0; tapped < 2; tapped++) {
            tap(stickers.getChildAt(tapped));
            for (int i = 0; i < 4; i++) {
                // Only the tapped child shows the red delete control. Tapping index 0 leaves
                // indexes 1 to 3 without it, and tapping the text sticker at 1 also hides the
                // image sticker's controls.
                assertEquals(i == tapped, draw(stickers.getChildAt(i)).getPixel(corner, corner) == Color.RED);
            }
        }
    }
}
