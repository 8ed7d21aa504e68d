/*
 * Shows the bitmap from PipEffectActivity.editedBitmap in a vignette image view and lets the user
 * set vignette intensity, feather and colour, add image stickers, styled text and emoji "snap"
 * text, then save and share the result. onCreate inflates the layout and calls initViews, which
 * finds the views, attaches click and seek-bar listeners and syncs the bars to the image's current
 * vignette values. onClick then routes each footer or toolbar tap, often building a fresh dialog
 * or popup whose listener objects are handed this activity. Saving captures rlContainer, trims
 * transparent edges, writes a JPEG and opens ShareActivity. The results land in the static fields
 * croppedImage, layoutBitmap and savedImagePath.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rennoto.pipmagazinephotoeditor.R;
import com.rennoto.pipmagazinephotoeditor.Activities.EffectNew.ImageViewVignette;
import com.rennoto.pipmagazinephotoeditor.adapters.ImageGridAdapter;
import com.rennoto.pipmagazinephotoeditor.utils.AppConfig;
import com.rennoto.pipmagazinephotoeditor.views.ImageStickerView;
import com.rennoto.pipmagazinephotoeditor.custom.FontListAdapter;
import com.rennoto.pipmagazinephotoeditor.listeners.CaptionGestureListener;
import com.rennoto.pipmagazinephotoeditor.views.TextStickerView;
import com.rennoto.pipmagazinephotoeditor.views.StickerTouchCallback;

import github.ankushsachdeva.emojicon.EmojiconEditText;
import github.ankushsachdeva.emojicon.EmojiconTextView;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ImageEditingActivity extends AppCompatActivity implements View.OnClickListener 
{
    ImageViewVignette ivImage;
    FrameLayout rlContainer;
    /**
     * Static, so it outlives this activity instance; saveAndShare assigns it the trimmed capture
     * just before the JPEG is written.
     */
    public static Bitmap croppedImage;
    /**
     * Static; holds the untrimmed capture of rlContainer from the latest save.
     */
    public static Bitmap layoutBitmap;
    LinearLayout llSticker;
    LinearLayout llText;
    LinearLayout llSnap;
    LinearLayout llvignette;
    private LinearLayout llEffectLayout;
    LinearLayout intensityBarLayout;
    LinearLayout featherBarLayout;
    /**
     * Static, so its value carries over to any later instance of this activity in the same
     * process; ll_Vignette flips it and snap mode forces it to true.
     */
    private static boolean vignetteMenuHidden = false;
    SeekBar seekBar1, seekBar2;
    /**
     * Ids that hideEditorControls looks up inside mainFrm; an id whose view is gone yields null,
     * which fails both instanceof checks and is skipped.
     */
    ArrayList<Integer> viewIds = new ArrayList<Integer>();
    ImageView backIcon;
    ImageView saveIcon;
    private ImageView colorIcon;
    private ImageView intensityIcon;
    private ImageView featherIcon;
    int stickerResId, textHeight;
    private GridView fontGrid;
    private GridView colorGrid;
    LinearLayout fontListLayout;
    LinearLayout colorListLayout;
    static int swatchSize = 80;
    public static int currentStickerId = 0;
	
	EmojiconEditText emojiEditText;

    ImageView keyboardIcon, smileyIcon, doneIcon;
    LinearLayout stickerLayout, keyboardLayout, doneLayout;
    private View rootView;
    LinearLayout loutSubSnap,footerLayout;
    private ImageView dialogKeyboardIcon, fontStyleIcon, dialogColorIcon, dialogDoneIcon;
    ImageView gravityIcon;
    
    Typeface fontTypeface = null;
    EditText textInput;
    
    FrameLayout stickerFrame;
    RelativeLayout rootLayout;
    ImageStickerView imageSticker;
    TextStickerView textSticker;
    /**
     * Handed as-is to FontListAdapter for the font grid built in showTextDialog.
     */
    String[] font_style = {
			"font1.ttf",
			"font2.ttf",
			"font3.ttf",
			"font5.ttf",
			"font6.TTF",
			"font9.ttf",
			"font11.ttf",
			"font12.ttf",
			"font14.TTF",
			"font16.TTF",
			"font17.ttf",
			"font20.ttf"
	};
    InputMethodManager inputManager;
	int viewId = View.NO_ID;
    int activeIndex = 0;
    
    private String LOG_TAG = "ImageEditingActivity";
    ArrayList<Integer> stickerIds = new ArrayList<Integer>();
    /**
     * Field initialisers run when the activity object is constructed, before onCreate, so these
     * listeners exist before any view does.
     */
    CaptionGestureListener captionListener = new TextItemListener(this);
    StickerTouchCallback stickerTouchCallback = new EditorRefreshCallback(this);
    
    /**
     * Raw list of drawable ids shared with stickerAdapter; showStickerDialog replaces it with a
     * new list each time the dialog opens, and the load methods append to it.
     */
    ArrayList stickerResources;
    ImageGridAdapter stickerAdapter;
    
    /**
     * Starting colour of the vignette colour picker wheel.
     */
    private int currentColor = Color.WHITE;
    int textColor = Color.WHITE; // colour of new text stickers
    public static int vignetteColor = Color.BLACK; // set by ColorPickerListener

	/**
	 * Alpha is fixed at 255, so every swatch is opaque; h is in degrees and s, v are fractions,
	 * e.g. hsvToColor(120, 1, 1) gives opaque pure green.
	 */
	public static int hsvToColor(float h, float s, float v){
		return Color.HSVToColor(255, new float[]{h, s, v});
	}

	/**
	 * Scans every pixel column by column with getPixel, so the cost is width times height calls.
	 * Only pixels exactly equal to Color.TRANSPARENT count as empty, so a pixel with zero alpha
	 * but non-zero colour bits still counts as content.
	 */
	public static Bitmap cropTransparentBorders(final Bitmap srcBitmap)
	{
		final int height = srcBitmap.getHeight();
		final int width = srcBitmap.getWidth();
		// Each margin starts at the full size, so the first opaque pixel found can only shrink it.
		int left = width, right = width, top = height, bottom = height;
		for(int x = 0; x < width; x++)
		{
			for(int y = 0; y < height; y++)
			{
				if(srcBitmap.getPixel(x, y) != Color.TRANSPARENT)
				{
					// left and top end as the smallest opaque column and row; right and bottom as
					// the number of columns or rows after the largest. Example: width 100, opaque
					// columns 10 to 89 give left 10, right 100 - 89 - 1 = 10, crop width 80.
					if(x < left) left = x;
					if(width - x - 1 < right) right = width - x - 1;
					if(y < top) top = y;
					if(height - y - 1 < bottom) bottom = height - y - 1;
				}
			}
		}
		Log.d("gfg","left:"+left+" right:"+right+" top:"+top+" bottom:"+bottom);
		// Width and height of the crop are what is left after removing both margins on each axis.
		return Bitmap.createBitmap(srcBitmap, left, top, width-left-right, height-top-bottom);
	}

	/**
	 * The drawing cache is on only long enough to take the snapshot. The ARGB_8888 reconfigure is
	 * applied only from KitKat on, where Bitmap.setConfig exists.
	 */
	private Bitmap captureLayout(FrameLayout layout) {  //Create a bitmap out of the current image editing view
		layout.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(layout.getDrawingCache());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			bitmap.setConfig(Bitmap.Config.ARGB_8888);
		}
		layout.setDrawingCacheEnabled(false);

		int height = bitmap.getHeight();
		int weight = bitmap.getWidth();
		
		return bitmap;
	}

	/**
	 * Writes a full-quality JPEG under AppConfig.folderName on external storage. Names have
	 * one-second resolution, so two saves in the same second write the same file. Failures are
	 * printed, and false tells the caller that nothing was saved.
	 */
	private boolean saveBitmap(Bitmap bitmap)
	{
	    Log.v("TAG","saveImageInCache is called");
	    // Public external storage root; the WRITE_EXTERNAL_STORAGE check in onClick guards this
	    // write on Marshmallow and later.
	    File dir = Environment.getExternalStorageDirectory();
	    File myDir = new File(dir.getAbsolutePath()
	            + "/" + AppConfig.folderName);
	    myDir.mkdirs();
	    // yyyyMMdd_HHmmss yields a 15-character stem, so every name is that stem plus ".jpeg".
	    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
	    String fileName = timeStamp + ".jpeg";
	    File file = new File(myDir, fileName);
	    file.renameTo(file);
		String imgPath = "file://" + dir.getAbsolutePath() + "/"
				+ AppConfig.folderName + fileName;

		// Set before the write is attempted, so the static field holds this path even when the
		// method goes on to return false.
		savedImagePath = dir.getAbsolutePath()
				+ "/" + AppConfig.folderName
				+ fileName;
		Log.d("cache uri=",imgPath);
	    try
	    {
	        FileOutputStream fos = new FileOutputStream(file);
	        // The inner finally closes the stream even when compress or flush throws; the
	        // exception then reaches the outer catch and the method returns false.
	        try
	        {
				// Quality 100 is the top of the 0 to 100 JPEG scale; JPEG keeps no alpha channel.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100 , fos);
		        fos.flush();
	        }
	        finally
	        {
		        fos.close();
	        }

			// Asks the media scanner to index the new file so gallery apps can list it; it runs
			// only after the stream closed without an exception.
			Intent intent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
					Uri.fromFile(file));
			this.sendBroadcast(intent);
			return true;
	    }
	    catch (Exception e)
	    {
	        e.printStackTrace();
	        return false;
	    }
	}

	/**
	 * Hue loops run 0 to 360 inclusive in steps of 20, giving 19 hues each, with 0 and 360 both
	 * red. That yields 19 vivid, 57 pastel and 38 dark entries, 114 before the grays. The gray
	 * loop adds 0.1f to a float, so rounding decides whether pure white (1.0) is reached.
	 */
	public static ArrayList createColorPalette(){
		ArrayList colors = new ArrayList();
		for(int angle = 0; angle<=360; angle+=20){
			colors.add(hsvToColor(angle, 1, 1)); //'Normal' colors
		}
		for(int angle = 0; angle<=360; angle+=20){
			colors.add(hsvToColor(angle, 0.25f, 1)); //Pastel colors
			colors.add(hsvToColor(angle, 0.5f, 1)); //Pastel colors
			colors.add(hsvToColor(angle, 0.75f, 1)); //Pastel colors
		}
		for(int angle = 0; angle<=360; angle+=20){
			colors.add(hsvToColor(angle, 1, 0.5f)); //Dark colors
			colors.add(hsvToColor(angle, 1, 0.75f)); //Dark colors
		}
		for(float bw = 0.f; bw<=1.f; bw+=0.1f) {
			colors.add(hsvToColor(0f, 0.f, bw)); //Grays and white
		}
		
		return colors;
	}

    // REFERENCING AND INITIALIZING ALL UI REFERENCES
    private void initViews() {
        // ivImage must exist before the seek-bar setup below, which reads its current vignette
        // values.
        rlContainer = (FrameLayout) findViewById(R.id.rl_Container);
        ivImage = (ImageViewVignette) findViewById(R.id.iv_Image);
        ivImage.setOnClickListener(this);
        // Reads the static bitmap set by PipEffectActivity; it must have been assigned before this
        // activity starts.
        ivImage.setImageBitmap(PipEffectActivity.editedBitmap);
        backIcon = (ImageView) findViewById(R.id.iv_Back);
        backIcon.setOnClickListener(this);
        saveIcon = (ImageView) findViewById(R.id.iv_Save);
        saveIcon.setOnClickListener(this);
        llSticker = (LinearLayout) findViewById(R.id.ll_Sticker);
        llSticker.setOnClickListener(this);
        llText = (LinearLayout) findViewById(R.id.ll_Text);
        llText.setOnClickListener(this);
        llvignette = (LinearLayout) findViewById(R.id.ll_Vignette);
        llvignette.setOnClickListener(this);
        // Must run before any click is handled, since onClick and hideEditorControls use the views
        // it assigns, including mainFrm and footerLayout.
        initSnapViews();
        llEffectLayout = (LinearLayout) findViewById(R.id.ll_EffectLayout);
        intensityBarLayout = (LinearLayout) findViewById(R.id.ll_s1);
        featherBarLayout = (LinearLayout) findViewById(R.id.ll_s2);
        intensityIcon = (ImageView) findViewById(R.id.imgIntensity);
        intensityIcon.setOnClickListener(this);
        featherIcon = (ImageView) findViewById(R.id.imgFeather);
        featherIcon.setOnClickListener(this);
        colorIcon = (ImageView) findViewById(R.id.colorvignette);
        colorIcon.setOnClickListener(this);
        seekBar1 = (SeekBar) findViewById(R.id.seekBar);

        // Listeners are attached before setProgress below, so they receive the initial values as
        // non-user changes whenever the progress differs from the bar's default.
        seekBar1.setOnSeekBarChangeListener(new VignetteIntensityListener(this));

        seekBar2 = (SeekBar) findViewById(R.id.seekBar2);

        seekBar2.setOnSeekBarChangeListener(new VignetteSeekBarListener(this));

        // Maps an intensity of -100 to 100 onto the 0 to 100 bar; e.g. 20 gives (20 + 100) / 2 =
        // 60, and integer division turns -1 into 49.
        int intensityProgress = (ivImage.getVignetteIntensity()+100)/2;
        
        Log.d(LOG_TAG, "intensity: "+intensityProgress);
        seekBar1.setProgress(intensityProgress);

        float progress = ivImage.getVignetteFeather();
        // The cast truncates, so a feather of 0.456 becomes 45.
        int roundedProgress = (int) (progress * 100);
        seekBar2.setProgress(roundedProgress);
    }

    private void initSnapViews() {
        // Entry points and controls of snap mode; the loutKeyboard, loutSticker and loutDone click
        // handlers are attached later by showEmojiKeyboard.
        llSnap = (LinearLayout) findViewById(R.id.ll_Snap);
        llSnap.setOnClickListener(this);
        loutSubSnap = (LinearLayout) findViewById(R.id.loutSubSnap);
        loutSubSnap.setOnClickListener(this);
        keyboardIcon = (ImageView) findViewById(R.id.ivKeyBoard);
        smileyIcon = (ImageView) findViewById(R.id.ivSmiley);
        doneIcon = (ImageView) findViewById(R.id.ivDone);
        emojiEditText=(EmojiconEditText) findViewById(R.id.emojicon_edit_text);
        doneLayout = (LinearLayout) findViewById(R.id.loutDone);
        keyboardLayout = (LinearLayout) findViewById(R.id.loutKeyboard);
        stickerLayout = (LinearLayout) findViewById(R.id.loutSticker);
        // This is the only place stickerFrame is assigned.
        stickerFrame = (FrameLayout) findViewById(R.id.fl_Sticker);
        inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Created with 10-pixel side margins but not added to any parent here.
        emojiTextView = new EmojiconTextView(ImageEditingActivity.this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 0, 10, 0);
        emojiTextView.setLayoutParams(params);
        emojiTextView.invalidate();
        
        footerLayout = (LinearLayout) findViewById(R.id.footer);
        mainFrm = (FrameLayout)findViewById(R.id.mainFrm);
    }


	/**
	 * Like the other load methods, this appends to stickerResources without clearing it, so
	 * calling it twice lists each sticker twice.
	 */
	final void loadMonsterStickers()
	{
		stickerResources.add(R.drawable.monster_01);
		stickerResources.add(R.drawable.monster_02);
		stickerResources.add(R.drawable.monster_03);
		stickerResources.add(R.drawable.monster_04);
		stickerResources.add(R.drawable.monster_05);
		stickerResources.add(R.drawable.monster_06);
		stickerResources.add(R.drawable.monster_07);
		stickerResources.add(R.drawable.monster_08);
		stickerResources.add(R.drawable.monster_09);
		stickerResources.add(R.drawable.monster_10);
		stickerResources.add(R.drawable.monster_11);
		stickerResources.add(R.drawable.monster_12);
		stickerResources.add(R.drawable.monster_13);
		stickerResources.add(R.drawable.monster_14);
		stickerResources.add(R.drawable.monster_15);
		stickerResources.add(R.drawable.monster_16);
		stickerResources.add(R.drawable.monster_17);
		stickerResources.add(R.drawable.monster_18);
		stickerResources.add(R.drawable.monster_19);
		stickerResources.add(R.drawable.monster_20);
		stickerResources.add(R.drawable.monster_21);
		stickerResources.add(R.drawable.monster_22);
		stickerResources.add(R.drawable.monster_23);
		stickerResources.add(R.drawable.monster_24);
		stickerResources.add(R.drawable.monster_25);
		
	}
	
	
	/**
	 * Holds 25 drawables; showStickerDialog calls it first, so clipart is what the grid shows on
	 * opening.
	 */
	final void loadClipartStickers()
	{
		stickerResources.add(R.drawable.clipart_1);
		stickerResources.add(R.drawable.clipart_2);
		stickerResources.add(R.drawable.clipart_3);
		stickerResources.add(R.drawable.clipart_4);
		stickerResources.add(R.drawable.clipart_5);
		stickerResources.add(R.drawable.clipart_6);
		stickerResources.add(R.drawable.clipart_7);
		stickerResources.add(R.drawable.clipart_8);
		stickerResources.add(R.drawable.clipart_9);
		stickerResources.add(R.drawable.clipart_10);
		stickerResources.add(R.drawable.clipart_11);
		stickerResources.add(R.drawable.clipart_12);
		stickerResources.add(R.drawable.clipart_13);
		stickerResources.add(R.drawable.clipart_14);
		stickerResources.add(R.drawable.clipart_15);
		stickerResources.add(R.drawable.clipart_16);
		stickerResources.add(R.drawable.clipart_17);
		stickerResources.add(R.drawable.clipart_18);
		stickerResources.add(R.drawable.clipart_19);
		stickerResources.add(R.drawable.clipart_20);
		stickerResources.add(R.drawable.clipart_21);
		stickerResources.add(R.drawable.clipart_22);
		stickerResources.add(R.drawable.clipart_23);
		stickerResources.add(R.drawable.clipart_24);
		stickerResources.add(R.drawable.clipart_25);
		
	}
	
	
	
	/**
	 * Holds 29 drawables whose numbers skip some values, kept as listed.
	 */
	final void loadArtStickers()
	{
		stickerResources.add(R.drawable.a1);
		stickerResources.add(R.drawable.a2);
		stickerResources.add(R.drawable.a3);
		stickerResources.add(R.drawable.a4);
		stickerResources.add(R.drawable.a6);
		stickerResources.add(R.drawable.a7);
		stickerResources.add(R.drawable.a8);
		stickerResources.add(R.drawable.a9);
		stickerResources.add(R.drawable.a10);
		stickerResources.add(R.drawable.a12);
		stickerResources.add(R.drawable.a14);
		stickerResources.add(R.drawable.a15);
		stickerResources.add(R.drawable.a16);
		stickerResources.add(R.drawable.a17);
		stickerResources.add(R.drawable.a18);
		stickerResources.add(R.drawable.a19);
		stickerResources.add(R.drawable.a20);
		stickerResources.add(R.drawable.a21);
		stickerResources.add(R.drawable.a22);
		stickerResources.add(R.drawable.a24);
		stickerResources.add(R.drawable.a25);
		stickerResources.add(R.drawable.a26);
		stickerResources.add(R.drawable.a28);
		stickerResources.add(R.drawable.a29);
		stickerResources.add(R.drawable.a30);
		stickerResources.add(R.drawable.a32);
		stickerResources.add(R.drawable.a34);
		stickerResources.add(R.drawable.a35);
		stickerResources.add(R.drawable.a36);
	}

	/**
	 * Holds 25 drawables, l1 to l25.
	 */
	final void loadLetterStickers()
	{
		stickerResources.add(R.drawable.l1);
		stickerResources.add(R.drawable.l2);
		stickerResources.add(R.drawable.l3);
		stickerResources.add(R.drawable.l4);
		stickerResources.add(R.drawable.l5);
		stickerResources.add(R.drawable.l6);
		stickerResources.add(R.drawable.l7);
		stickerResources.add(R.drawable.l8);
		stickerResources.add(R.drawable.l9);
		stickerResources.add(R.drawable.l10);
		stickerResources.add(R.drawable.l11);
		stickerResources.add(R.drawable.l12);
		stickerResources.add(R.drawable.l13);
		stickerResources.add(R.drawable.l14);
		stickerResources.add(R.drawable.l15);
		stickerResources.add(R.drawable.l16);
		stickerResources.add(R.drawable.l17);
		stickerResources.add(R.drawable.l18);
		stickerResources.add(R.drawable.l19);
		stickerResources.add(R.drawable.l20);
		stickerResources.add(R.drawable.l21);
		stickerResources.add(R.drawable.l22);
		stickerResources.add(R.drawable.l23);
		stickerResources.add(R.drawable.l24);
		stickerResources.add(R.drawable.l25);
		
	}


	/**
	 * Static path of the most recent save, set in saveBitmap.
	 */
	public static String savedImagePath;

    /**
     * Order matters: capture, then trim, then write. ShareActivity opens only if the write
     * succeeded.
     */
    private void saveAndShare(){
			layoutBitmap = captureLayout(rlContainer);
			croppedImage = cropTransparentBorders(layoutBitmap);
			if (saveBitmap(croppedImage)) {
				Intent intent = new Intent(getApplicationContext(),ShareActivity.class);
				startActivityForResult(intent, 20);
			}
	}

	/**
	 * A new dialog is built on each call, seeded with currentColor on a flower-type wheel of
	 * density 12, with a hex edit field tinted holo blue.
	 */
	private void showColorPicker()
	{
		com.flask.colorpicker.builder.ColorPickerDialogBuilder.with(this)
				.initialColor(currentColor)
				.wheelType(com.flask.colorpicker.ColorPickerView.WHEEL_TYPE.FLOWER)
				.density(12)
				.setOnColorSelectedListener(new ColorChangeNoOpListener(this))
				.setPositiveButton("ok", new ColorPickerListener(this))
				.setNegativeButton("cancel", new DialogNoOpClickListener(this))
				.showColorEdit(true)
				.setColorEditTextColor(getResources().getColor(android.R.color.holo_blue_bright))
				.build()
				.show();
	}

    /**
     * Called before saving, so the sticker control items are not captured into the image, and on
     * taps on the photo and on snap entry.
     */
    public void hideEditorControls() {
        for (int i = 0; i < viewIds.size(); i++) {
            View iv = mainFrm.findViewById(viewIds.get(i));
            if (iv instanceof ImageStickerView) {
                ((ImageStickerView) iv).setControlItemsHidden(true);
            }
            if (iv instanceof TextStickerView) {
                ((TextStickerView) iv).setControlItemsHidden(true);
            }
        }

    }
	
  //Emoji
    
	FrameLayout mainFrm; 
	
	EmojiconTextView emojiTextView;
	
	
	/**
	 * Builds a fresh dialog on every call and replaces textInput, fontGrid and colorGrid with its
	 * views. The one TextView created below is shared by the font, colour and alignment listeners,
	 * so their changes add up on the same object.
	 */
	protected void showTextDialog(){
		final Dialog dialog = new Dialog(ImageEditingActivity.this);
		Window window = dialog.getWindow();
		
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.text_layout);
		 
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		// The forced keyboard opens when the dialog is requested, before its views are wired.
		dialogInputManager = (InputMethodManager)
		         getSystemService(Context.INPUT_METHOD_SERVICE);
		
	    // A keyboard forced open stays up until it is hidden explicitly; onBackPressed hides it
	    // through textInput.
	    dialogInputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	    
	    final TextView textview = new TextView(ImageEditingActivity.this);
		
		
		textInput = (EditText)dialog.findViewById(R.id.edittext);
		textInput.requestFocus();
		
		 fontListLayout = (LinearLayout)dialog.findViewById(R.id.lyfontlist);
		 // The font and colour lists start hidden; the dialog's font-style and colour icons bring
		 // them up.
		 fontListLayout.setVisibility(View.GONE);
		 fontGrid = (GridView)dialog.findViewById(R.id.gvfontlist);
		 fontGrid.setAdapter(new FontListAdapter(ImageEditingActivity.this,
					font_style));
		 fontGrid.setOnItemClickListener(new FontItemClickListener(this, textview));
		 
		 colorListLayout=(LinearLayout)dialog.findViewById(R.id.lycolorlist);
		 colorListLayout.setVisibility(View.GONE);
		 
		 colorGrid= (GridView) dialog.findViewById(R.id.gvcolorlist);
		
		 // The same list is passed twice to ColorSwatchAdapter, as two of its constructor
		 // arguments.
		 ArrayList<Integer> colors = createColorPalette();
		 
		ColorSwatchAdapter adapter = new ColorSwatchAdapter(ImageEditingActivity.this,getApplicationContext(),android.R.layout.simple_list_item_1, colors, colors);
		 colorGrid.setAdapter(adapter);
		 
		 colorGrid.setOnItemClickListener(new TextColorClickListener(this, textview));
		
		dialogKeyboardIcon = (ImageView) dialog.findViewById(R.id.iv_keyboard);
		dialogKeyboardIcon.setOnClickListener(new ShowKeyboardListener(this));
		
		fontStyleIcon = (ImageView) dialog.findViewById(R.id.iv_fontstyle);
		fontStyleIcon.setOnClickListener(new ShowFontListListener(this));
		
		  dialogColorIcon = (ImageView) dialog.findViewById(R.id.iv_color);
		  dialogColorIcon.setOnClickListener(new ShowColorListListener(this));
		 
		  gravityIcon=(ImageView) dialog.findViewById(R.id.iv_gravity);
		  gravityIcon.setOnClickListener(new TextAlignToggleListener(this,  textview));
		
		dialogDoneIcon = (ImageView) dialog.findViewById(R.id.iv_done);
		dialogDoneIcon.setOnClickListener(new AddTextClickListener(this,dialog));
		
		
		// The size change below is applied after show(), when the dialog window is live, so the
		// dialog fills the screen.
		dialog.show();
	   
	    
	    /** Copy above attributes of dialogue to new LayoutParams */
	    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
	    lp.copyFrom(window.getAttributes());
	    
	    /** Inform Android that Dialog has height equals MATCH_PARENT */
	    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
	    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
	    
	    /** Activate dialogue with new height and width */
	    window.setAttributes(lp);
	        
	}
	
	InputMethodManager dialogInputManager;
	

	/**
	 * Uses a translucent full theme and closes on an outside touch; every call builds a new
	 * dialog, list and adapter, so the grid always restarts on clipart.
	 */
	public void showStickerDialog() {

        Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.sticker_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);

        ImageView back = (ImageView) dialog.findViewById(R.id.back_dialog);
        back.setOnClickListener(new DismissDialogClickListener(this,dialog));

        ImageView clipartTab = (ImageView) dialog.findViewById(R.id.c2);
        ImageView letterTab = (ImageView) dialog.findViewById(R.id.c3);
        ImageView monsterTab = (ImageView) dialog.findViewById(R.id.c4);
        ImageView artTab = (ImageView) dialog.findViewById(R.id.c5);
        
        // A new list each time, so the stickers loaded by earlier openings do not pile up here.
        stickerResources = new ArrayList();
        GridView stickerListGv = (GridView) dialog.findViewById(R.id.gridStickerList);
        loadClipartStickers();
        stickerAdapter = new ImageGridAdapter(getApplicationContext(), stickerResources);
        stickerListGv.setAdapter(stickerAdapter);

        // Each tab listener gets the grid so it can refresh what the grid shows.
        clipartTab.setOnClickListener(new ShowClipartStickersListener(this,stickerListGv));
        letterTab.setOnClickListener(new ShowLetterStickersListener(this, stickerListGv));
        monsterTab.setOnClickListener(new ShowMonsterStickersListener(this,stickerListGv));
        artTab.setOnClickListener(new ShowArtStickersListener(this, stickerListGv));

        stickerListGv.setOnItemClickListener(new ImageStickerItemClickListener(this, dialog));
        dialog.show();
    }
	
	/**
	 * Builds a new emoji popup on each call and replaces the click handlers on the three snap
	 * buttons, so only the latest popup is wired to them. setSizeForSoftKeyboard runs before the
	 * listeners are set.
	 */
	protected void showEmojiKeyboard(){
		rootView = findViewById(R.id.rootView);
		
		 final github.ankushsachdeva.emojicon.EmojiconsPopup popup = new github.ankushsachdeva.emojicon.EmojiconsPopup(rootView, this);
		
		popup.setSizeForSoftKeyboard();
		keyboardLayout.setOnClickListener(new ShowKeyboardClickListener(this, popup));

		stickerLayout.setOnClickListener(new ToggleStickerModeClickListener(this,popup));
		
		doneLayout.setOnClickListener(new AddEmojiClickListener(this,popup));

        popup.setOnDismissListener(new PopupDismissListener(this));

        popup.setOnSoftKeyboardOpenCloseListener(new EmojiPopupDismissListener(this, popup));

        popup.setOnEmojiconClickedListener(new EmojiInsertListener(this));
        
        popup.setOnEmojiconBackspaceClickedListener(new BackspaceKeyListener(this));

    }

    /**
     * super.onBackPressed runs first; the view changes and keyboard hiding below still execute
     * afterwards on this instance.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        loutSubSnap.setVisibility(View.GONE);
        footerLayout.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // the text field only exists once the text dialog has been opened
        if (textInput != null) {
            imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
        }
    }


    // CLICKS HANDLED IN THIS. BUTTONS: BACK, SAVE, STICKER, TEXT, VIGNETTE, INTENSITY
    @Override
    public void onClick(View view) {
        // Every branch except ll_Snap also shows footerLayout and hides loutSubSnap, leaving snap
        // mode.
        switch (view.getId()) {

            case R.id.iv_Back:
                // finish() does not stop this method, so the view updates after it still run.
                finish();
                footerLayout.setVisibility(View.VISIBLE);
                loutSubSnap.setVisibility(View.GONE);
                break;

            case R.id.iv_Save:
                // Hides sticker controls before the layout is captured, so they stay out of the
                // saved picture.
                hideEditorControls();
                footerLayout.setVisibility(View.VISIBLE);
                loutSubSnap.setVisibility(View.GONE);
                
                // Runtime permission applies only from Marshmallow on; earlier versions save at
                // once. Here a denied state only sends the request with code 5 and saves nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    int hasSavePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    if (hasSavePermission == PackageManager.PERMISSION_GRANTED) {
                        saveAndShare();
                    } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},5);
                    }
                } else {
                    saveAndShare();
                }

                break;

            case R.id.iv_Image:
                hideEditorControls();
                break;

            case R.id.imgIntensity:
                // Each vignette tool swaps the three icons so the chosen tool shows its active
                // drawable and the others their inactive ones.
                colorIcon.setImageResource(R.drawable.ic_colorpicker2);
                intensityIcon.setImageResource(R.drawable.ic_center_focus_strong_black_24dp);
                featherIcon.setImageResource(R.drawable.a_feather2);
                seekBar1.setVisibility(View.VISIBLE);
                intensityBarLayout.setVisibility(View.VISIBLE);
                seekBar2.setVisibility(View.GONE);
                featherBarLayout.setVisibility(View.GONE);
                loutSubSnap.setVisibility(View.GONE);
                footerLayout.setVisibility(View.VISIBLE);
                break;

            case R.id.imgFeather:
                colorIcon.setImageResource(R.drawable.ic_colorpicker2);
                featherIcon.setImageResource(R.drawable.a_feather);
                intensityIcon.setImageResource(R.drawable.a_start);
                seekBar2.setVisibility(View.VISIBLE);
                featherBarLayout.setVisibility(View.VISIBLE);
                seekBar1.setVisibility(View.GONE);
                intensityBarLayout.setVisibility(View.GONE);
                footerLayout.setVisibility(View.VISIBLE);
                loutSubSnap.setVisibility(View.GONE);
                break;

            case R.id.colorvignette:
                colorIcon.setImageResource(R.drawable.ic_colorpicker);
                intensityIcon.setImageResource(R.drawable.a_start);
                featherIcon.setImageResource(R.drawable.a_feather2);
                seekBar1.setVisibility(View.VISIBLE);
                intensityBarLayout.setVisibility(View.VISIBLE);
                seekBar2.setVisibility(View.GONE);
                featherBarLayout.setVisibility(View.GONE);
                // The intensity bar is shown alongside the colour picker rather than the feather
                // bar.
                showColorPicker();
                footerLayout.setVisibility(View.VISIBLE);
                loutSubSnap.setVisibility(View.GONE);
                break;

            
            case R.id.ll_Vignette:
                // Toggles the effect panel from the shared static flag rather than from the
                // layout's current visibility.
                if (vignetteMenuHidden) {
                    vignetteMenuHidden = false;
                    llEffectLayout.setVisibility(View.VISIBLE);
                } else {
                	vignetteMenuHidden = true;
                    llEffectLayout.setVisibility(View.GONE);
                }
                footerLayout.setVisibility(View.VISIBLE);
                loutSubSnap.setVisibility(View.GONE);
                break;

           
            case R.id.ll_Sticker:
                llEffectLayout.setVisibility(View.GONE);
                showStickerDialog();
                footerLayout.setVisibility(View.VISIBLE);
                loutSubSnap.setVisibility(View.GONE);
                break;

            case R.id.ll_Text:
                llEffectLayout.setVisibility(View.GONE);
                footerLayout.setVisibility(View.VISIBLE);
                loutSubSnap.setVisibility(View.GONE);
                showTextDialog();
                break;

            // Enters snap text mode: it hides the main footer (footerLayout), which the other buttons and
            // back restore.
            case R.id.ll_Snap:
            	// Entering snap mode hides sticker controls, focuses the emoji field, wires the
            	// popup, forces the keyboard open, and hides both the effect panel and the footer.
            	hideEditorControls();
                loutSubSnap.setVisibility(View.VISIBLE);
                emojiEditText.setVisibility(View.VISIBLE);
                emojiEditText.setFocusableInTouchMode(true);
    			emojiEditText.requestFocus();
                keyboardLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
                stickerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
                doneLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.black));
                showEmojiKeyboard();
                keyboardIcon.setImageResource(R.drawable.ic_keyboard_black);
                smileyIcon.setImageResource(R.drawable.ic_sticker_white);
                doneIcon.setImageResource(R.drawable.ic_done_white);
                inputManager.showSoftInput(emojiEditText, InputMethodManager.SHOW_FORCED);
                // Marks the effect panel hidden so the next vignette tap reopens it.
                vignetteMenuHidden = true;
                llEffectLayout.setVisibility(View.GONE);
                footerLayout.setVisibility(View.GONE);

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must precede initViews, whose findViewById calls depend on the inflated
        // layout; the keyboard visibility listener is registered only after the views exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editing);
        getSupportActionBar().hide();
        initViews();
        KeyboardVisibilityEvent.setEventListener(this, new EmojiTextAddListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
