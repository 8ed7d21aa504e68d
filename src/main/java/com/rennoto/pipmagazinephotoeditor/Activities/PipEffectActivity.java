/*
 * Hosts a photo layout editor in which one of 25 layout fragments sits in a frame container under
 * a tag from mag_1 to mag_25, and the static currentMagazineTag names the fragment being shown.
 * Toolbar taps toggle three panels (layout thumbnails, effect list, blur slider), open an
 * image-source dialog, or save. Image paths, blur levels and newly picked bitmaps reach the shown
 * fragment through three switches that look it up by that tag and cast it to the class that tag
 * belongs to. Picked gallery images are decoded into static bitmaps on MainActivity, chosen by
 * pickTarget, and then the fragment is asked to refresh. Saving snapshots the container, crops its
 * transparent margins and passes the result to ImageEditingActivity through the static
 * editedBitmap. A static counter shared by several buttons decides when a full-screen ad is
 * requested.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.app.Dialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rennoto.pipmagazinephotoeditor.R;
import com.rennoto.pipmagazinephotoeditor.View.HorizontalListView;
import com.rennoto.pipmagazinephotoeditor.adapters.EffectListAdapter;
import com.rennoto.pipmagazinephotoeditor.adapters.ThumbGalleryAdapter;
import com.rennoto.pipmagazinephotoeditor.models.EffectItem;
import com.rennoto.pipmagazinephotoeditor.fragments.Mag12Fragment;
import com.rennoto.pipmagazinephotoeditor.fragments.Mag13Fragment;
import com.rennoto.pipmagazinephotoeditor.fragments.Mag14Fragment;
import com.rennoto.pipmagazinephotoeditor.fragments.Mag6Fragment;
import com.rennoto.pipmagazinephotoeditor.fragments.Mag7Fragment;
import com.rennoto.pipmagazinephotoeditor.fragments.Mag8Fragment;
import com.rennoto.pipmagazinephotoeditor.fragments.Magazine18Fragment;
import com.rennoto.pipmagazinephotoeditor.fragments.Magazine19Fragment;
import com.rennoto.pipmagazinephotoeditor.fragments.Magazine2Fragment;
import com.rennoto.pipmagazinephotoeditor.fragments.Magazine3Fragment;
import com.rennoto.pipmagazinephotoeditor.fragments.Magazine4Fragment;
import com.rennoto.pipmagazinephotoeditor.fragments.Magazine5Fragment;
import com.rennoto.pipmagazinephotoeditor.fragments.MagazineEffectFragment15;
import com.rennoto.pipmagazinephotoeditor.fragments.MagazineEffectFragment16;
import com.rennoto.pipmagazinephotoeditor.fragments.MagazineEffectFragment17;
import com.rennoto.pipmagazinephotoeditor.fragments.MagazineElevenFragment;
import com.rennoto.pipmagazinephotoeditor.fragments.MagazineFragment20;
import com.rennoto.pipmagazinephotoeditor.fragments.MagazineFragment21;
import com.rennoto.pipmagazinephotoeditor.fragments.MagazineFragment22;
import com.rennoto.pipmagazinephotoeditor.fragments.MagazineFragment23;
import com.rennoto.pipmagazinephotoeditor.fragments.MagazineFragment24;
import com.rennoto.pipmagazinephotoeditor.fragments.MagazineFragment25;
import com.rennoto.pipmagazinephotoeditor.fragments.MagazineFragment9;
import com.rennoto.pipmagazinephotoeditor.fragments.MagazineOneFragment;
import com.rennoto.pipmagazinephotoeditor.fragments.MagazineTenFragment;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * The activity is its own click listener for every toolbar view wired in bindViews, and the
 * listener for the com.facebook.ads interstitial, so the ad callbacks further down run on this
 * instance.
 */
public class PipEffectActivity extends AppCompatActivity implements
		View.OnClickListener, com.facebook.ads.InterstitialAdListener {
	/**
	 * Back and save icons, both routed to onClick: back may request an ad and then finishes, and
	 * save snapshots the layout and opens the editing screen.
	 */
	private ImageView saveButton, backButton;
	/**
	 * Root layout, registered with onClick; the switch there has no case for its id, so a tap on
	 * it changes no state.
	 */
	private RelativeLayout containerLayout;

	/**
	 * Holds the single layout fragment. Saving captures only this view's drawing, so nothing
	 * outside it reaches the saved picture.
	 */
	private FrameLayout fragmentContainer;

	/**
	 * Created once in setupEffectList over effectItems and never replaced.
	 */
	EffectListAdapter effectAdapter;
	/**
	 * Created once in setupThumbGallery over thumbIds.
	 */
	private ThumbGalleryAdapter thumbAdapter;

	/**
	 * Raw lists: effectItems holds EffectItem objects and thumbIds holds autoboxed drawable
	 * resource ids. Each is filled by its load method just before its adapter is built, so the
	 * adapter sees the full list from the start.
	 */
	private ArrayList effectItems, thumbIds;

	/**
	 * Horizontal strip showing effectItems. bindViews must assign it before setupEffectList runs,
	 * because that method sets its adapter and listeners.
	 */
	private HorizontalListView effectListView;
	/**
	 * Thumbnail strip for the 25 layouts. Its visibility is tracked by magazineHidden and toggled
	 * by the ll_Magazine button.
	 */
	private Gallery magazineThumbGallery;
	FragmentTransaction transaction;
	/**
	 * Static, so the count is shared by every instance and survives the activity being finished
	 * and opened again in the same process. Each counting button adds one, and on reaching 8 it is
	 * reset to 0, so the value stays in 0 to 7 between taps.
	 */
	public static int adCounter = 0;

	/**
	 * Created afresh on each save by loadInterstitialAd. showInterstitialAd reads it, so that
	 * method needs a save to have happened first.
	 */
	private InterstitialAd adMobInterstitial;
	/**
	 * Replaced by a new instance on each loadFacebookInterstitial call; onAdLoaded checks the
	 * current instance before showing it.
	 */
	private com.facebook.ads.InterstitialAd facebookInterstitial;

	/**
	 * Toolbar buttons: layout thumbnails, image source dialog, blur panel and effect panel.
	 */
	private LinearLayout magazineLayout, galleryLayout, blurButtonLayout,
			effectLayout;

	/**
	 * Panel toggled by the effect button. It is also hidden on save and whenever another panel
	 * opens, and effectHidden is set to true each time it is hidden.
	 */
	private LinearLayout effectCategoryLayout;

	/**
	 * Placement buttons pick placementMode, and the chosen one is painted layout_back while the
	 * other two get colorPrimary. blurLayout is the blur panel shown and hidden together with
	 * blurSeekBar.
	 */
	private LinearLayout fgEffectLayout, bgImageLayout, bothImageLayout,
			blurLayout;

	/**
	 * Its listener receives this activity, and it is only made visible together with blurLayout.
	 */
	private SeekBar blurSeekBar;

	/**
	 * Must always name the fragment in fl_FragmentContainer, because every dispatch switch finds
	 * the fragment by this tag and casts it to the class that case expects. A tag that names no
	 * fragment gives a null reference, and a fragment of another class gives a ClassCastException.
	 * A null tag makes the string switch itself throw NullPointerException.
	 */
	public static String currentMagazineTag;

	/**
	 * True means the blur panel is hidden and the next Blur tap shows it, as effectHidden and
	 * magazineHidden mean for theirs. The starting values treat the thumbnail
	 * gallery as shown and the other two panels as hidden.
	 */
	private boolean blurHidden = true;
	private boolean effectHidden = true;

	private boolean magazineHidden = false;

	// 2 replaces the foreground, 1 the background, 0 both
	public static int pickTarget;

	int pendingMode = 0;

	/**
	 * Assigned in onCreate only after bindViews, and loadBannerAd runs after that assignment;
	 * calling loadBannerAd earlier would dereference null.
	 */
	private AdView adView;

	/**
	 * onActivityResult handles only this request code, and results with other codes are ignored.
	 */
	private static final int PICK_IMAGE_REQUEST_CODE = 2;

	/**
	 * Holds the last path given to setImagePath. applyImageToFragment reads it rather than taking
	 * a parameter, so the field must be set before that call.
	 */
	private String imagePath;

	/**
	 * Chooses which fragment calls applyImageToFragment makes: 0 (Both button) makes both calls, 1
	 * (Bg button) only the blur call, and 2 (Fg button) only the image call. It starts at 0, so
	 * until a placement button is tapped both calls run.
	 */
	int placementMode = 0;

	/**
	 * Static hand-off to ImageEditingActivity. The intent started on save carries no extras, so
	 * this field is the only way the saved picture reaches it.
	 */
	public static Bitmap editedBitmap;

	private boolean pendingFlag = false;
	/**
	 * Tapping it sends a blur level of 1 to the shown fragment through applyBlurLevel.
	 */
	ImageView noBlurView;

	/**
	 * @function to crop unnecessary background of a transparent bitmap
	 * @param inputBitmap
	 * @return cropped bitmap
	 */
	public static Bitmap cropToContent(Bitmap inputBitmap) {
		/* detect content bounds */
		int width = inputBitmap.getWidth();
		int height = inputBitmap.getHeight();
		// left and top end as the smallest content column and row. right and bottom end as the
		// number of columns after the largest content column and of rows after the largest content
		// row. Starting all four at the full size lets any content pixel lower them.
		int left = width;
		int right = width;
		int top = height;
		int bottom = height;
		// Reads every pixel with getPixel, column by column, so the cost grows with width times
		// height. A 1000 by 1000 capture makes one million calls on the calling thread.
		for (int i = 0; i < width; i++) {
			for (int j = 0; j < height; j++) {
				// Any pixel whose color int is not exactly Color.TRANSPARENT counts as content,
				// including pixels with zero alpha but nonzero color bits.
				if (inputBitmap.getPixel(i, j) != Color.TRANSPARENT) {
					if (i < left) {
						left = i;
					}
					if (width - i - 1 < right) {
						right = width - i - 1;
					}
					if (j < top) {
						top = j;
					}
					if (height - j - 1 < bottom) {
						bottom = height - j - 1;
					}
				}
			}
		}
		Log.d("dff", "left:" + left + " right:" + right + " top:" + top
				+ " bottom:" + bottom);

		// Worked example: width 100 with content in columns 10 to 89 gives left 10, right 100 - 89
		// - 1 = 10, and a crop width of 100 - 10 - 10 = 80. Rows work the same way. If every pixel is
		// 0, left and right both stay at width, the computed width is negative, and createBitmap
		// throws IllegalArgumentException.
		return Bitmap.createBitmap(inputBitmap, left, top, width - left - right,
				height - top - bottom);
	}

	/**
	 * Renders the frame through its drawing cache and returns a separate bitmap of the same width
	 * and height as the view.
	 */
	private Bitmap captureLayoutBitmap(FrameLayout canvasLayout) {
		canvasLayout.setDrawingCacheEnabled(true);
		// The copy has to be taken while the cache is enabled, because turning the cache off on
		// the next step releases the cache bitmap.
		Bitmap cameraBitmap = Bitmap.createBitmap(canvasLayout
				.getDrawingCache());
		// Bitmap.setConfig exists only from API 19, so older devices keep whatever config the
		// drawing cache used.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			cameraBitmap.setConfig(Bitmap.Config.ARGB_8888);
		}
		canvasLayout.setDrawingCacheEnabled(false);
		int resultingImageHeight = cameraBitmap.getHeight();
		int resultingImageWidth = cameraBitmap.getWidth();
		return cameraBitmap;
	}

	/**
	 * Stores the path and then dispatches it straight away. For example, with placementMode 1 only
	 * the fragment's blur call receives it, and with 0 both calls do.
	 */
	void setImagePath(String givenPath) {

		imagePath = givenPath;

		applyImageToFragment();

	}

	/**
	 * Forwards one value to the shown fragment. Layouts mag_1, mag_10 and mag_11 take it through
	 * setBlurLevel and every other layout through setBlurRadius. The no-blur button passes 1. The
	 * value is not clamped here, so its range is whatever the caller supplies.
	 */
	void applyBlurLevel(int givenRadius) {

		// A tag outside mag_1 to mag_25 matches no case, and then nothing happens.
		switch (currentMagazineTag) {
		case "mag_1":
			MagazineOneFragment magazine1Fragment = (MagazineOneFragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine1Fragment.setBlurLevel(givenRadius);
			break;
		case "mag_2":
			Magazine2Fragment magazine2Fragment = (Magazine2Fragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine2Fragment.setBlurRadius(givenRadius);
			break;

		case "mag_3":
			Magazine3Fragment magazine3Fragment = (Magazine3Fragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine3Fragment.setBlurRadius(givenRadius);
			break;
		case "mag_4":
			Magazine4Fragment magazine4Fragment = (Magazine4Fragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine4Fragment.setBlurRadius(givenRadius);
			break;
		case "mag_5":
			Magazine5Fragment magazine5Fragment = (Magazine5Fragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine5Fragment.setBlurRadius(givenRadius);
			break;
		case "mag_6":
			Mag6Fragment magazine6Fragment = (Mag6Fragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine6Fragment.setBlurRadius(givenRadius);
			break;

		case "mag_7":
			Mag7Fragment magazine7Fragment = (Mag7Fragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine7Fragment.setBlurRadius(givenRadius);
			break;
		case "mag_8":
			Mag8Fragment magazine8Fragment = (Mag8Fragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine8Fragment.setBlurRadius(givenRadius);
			break;
		case "mag_9":
			MagazineFragment9 magazine9Fragment = (MagazineFragment9) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine9Fragment.setBlurRadius(givenRadius);
			break;
		case "mag_10":
			MagazineTenFragment magazine10Fragment = (MagazineTenFragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine10Fragment.setBlurLevel(givenRadius);
			break;
		case "mag_11":
			MagazineElevenFragment magazine11Fragment = (MagazineElevenFragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine11Fragment.setBlurLevel(givenRadius);
			break;

		case "mag_12":
			Mag12Fragment magazine12Fragment = (Mag12Fragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine12Fragment.setBlurRadius(givenRadius);
			break;
		case "mag_13":
			Mag13Fragment magazine13Fragment = (Mag13Fragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine13Fragment.setBlurRadius(givenRadius);
			break;
		case "mag_14":
			Mag14Fragment magazine14Fragment = (Mag14Fragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine14Fragment.setBlurRadius(givenRadius);
			break;
		case "mag_15":
			MagazineEffectFragment15 magazine15Fragment = (MagazineEffectFragment15) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine15Fragment.setBlurRadius(givenRadius);
			break;
		case "mag_16":
			MagazineEffectFragment16 magazine16Fragment = (MagazineEffectFragment16) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine16Fragment.setBlurRadius(givenRadius);
			break;
		case "mag_17":
			MagazineEffectFragment17 magazine17Fragment = (MagazineEffectFragment17) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine17Fragment.setBlurRadius(givenRadius);
			break;
		case "mag_18":
			Magazine18Fragment magazine18Fragment = (Magazine18Fragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine18Fragment.setBlurRadius(givenRadius);
			break;
		case "mag_19":
			Magazine19Fragment magazine19Fragment = (Magazine19Fragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine19Fragment.setBlurRadius(givenRadius);
			break;
		case "mag_20":
			MagazineFragment20 magazine20Fragment = (MagazineFragment20) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine20Fragment.setBlurRadius(givenRadius);
			break;

		case "mag_21":
			MagazineFragment21 magazine21Fragment = (MagazineFragment21) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine21Fragment.setBlurRadius(givenRadius);
			break;

		case "mag_22":
			MagazineFragment22 magazine22Fragment = (MagazineFragment22) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine22Fragment.setBlurRadius(givenRadius);
			break;
		case "mag_23":
			MagazineFragment23 magazine23Fragment = (MagazineFragment23) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine23Fragment.setBlurRadius(givenRadius);
			break;
		case "mag_24":
			MagazineFragment24 magazine24Fragment = (MagazineFragment24) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine24Fragment.setBlurRadius(givenRadius);
			break;
		case "mag_25":
			MagazineFragment25 magazine25Fragment = (MagazineFragment25) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine25Fragment.setBlurRadius(givenRadius);
			break;

		}

	}

	/**
	 * Static, so it can be called without an activity reference. HideKeyboardTask is posted to the
	 * view's message queue to run 100 ms later instead of at once.
	 */
	public static void closeInput(final View view) {
		view.postDelayed(new HideKeyboardTask(view),
				100);
	}

	/**
	 * With a network the banner is shown and a request is sent. Without one the banner is set
	 * GONE, so it takes no layout space. The check happens once, when onCreate runs.
	 */
	private void loadBannerAd() {
		if (isNetworkAvailable()) {
			adView.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest.Builder()
					.build();
			adView.loadAd(adRequest);
		} else {
			adView.setVisibility(View.GONE);
		}
	}

	/**
	 * Looks up every view from activity_pip_effect, so setContentView must already have run. Each
	 * toolbar view gets this activity as its click listener, and the two strips get their adapters
	 * here.
	 */
	private void bindViews() {
		containerLayout = (RelativeLayout) findViewById(R.id.rl_Container);
		containerLayout.setOnClickListener(PipEffectActivity.this);
		fragmentContainer = (FrameLayout) findViewById(R.id.fl_FragmentContainer);

		backButton = (ImageView) findViewById(R.id.iv_Back);
		backButton.setOnClickListener(PipEffectActivity.this);
		saveButton = (ImageView) findViewById(R.id.iv_Save);
		saveButton.setOnClickListener(PipEffectActivity.this);
		magazineLayout = (LinearLayout) findViewById(R.id.ll_Magazine);
		magazineLayout.setOnClickListener(PipEffectActivity.this);
		galleryLayout = (LinearLayout) findViewById(R.id.ll_Gallery);
		galleryLayout.setOnClickListener(PipEffectActivity.this);
		blurButtonLayout = (LinearLayout) findViewById(R.id.ll_Blur);
		blurButtonLayout.setOnClickListener(PipEffectActivity.this);
		effectLayout = (LinearLayout) findViewById(R.id.ll_Effect);
		effectLayout.setOnClickListener(PipEffectActivity.this);
		effectCategoryLayout = (LinearLayout) findViewById(R.id.ll_Effect_Category);
		effectCategoryLayout.setOnClickListener(PipEffectActivity.this);
		effectListView = (HorizontalListView) findViewById(R.id.hlv_Effect);
		// Must follow the effectListView lookup above, because setupEffectList attaches the
		// adapter and listeners to that view.
		setupEffectList();

		fgEffectLayout = (LinearLayout) findViewById(R.id.ll_Fg_Effect);
		fgEffectLayout.setOnClickListener(PipEffectActivity.this);
		bgImageLayout = (LinearLayout) findViewById(R.id.ll_Bg_Image);
		bgImageLayout.setOnClickListener(PipEffectActivity.this);
		bothImageLayout = (LinearLayout) findViewById(R.id.ll_Both_Image);
		bothImageLayout.setOnClickListener(PipEffectActivity.this);
		magazineThumbGallery = (Gallery) findViewById(R.id.gl_magazine_thumb);
		blurLayout = (LinearLayout) findViewById(R.id.ll_Blur1);

		// No case in onClick depends on this lookup happening before setupThumbGallery.
		noBlurView = (ImageView) findViewById(R.id.iv_noblur);
		noBlurView.setOnClickListener(PipEffectActivity.this);
		// Sets the gap between gallery thumbnails to 1 pixel, before the adapter is attached in
		// setupThumbGallery.
		magazineThumbGallery.setSpacing(1);
		setupThumbGallery();

		// commit() only schedules the transaction, so findFragmentByTag("mag_1") can return null
		// until the main thread has run it. The tag passed here and currentMagazineTag must stay
		// equal, because every dispatch switch looks the fragment up by that field. A recreated
		// activity already has its shown layout back from the fragment manager, and the static
		// tag still names it.
		if (getFragmentManager().findFragmentById(R.id.fl_FragmentContainer) == null) {
			getFragmentManager()
					.beginTransaction()
					.add(R.id.fl_FragmentContainer, new MagazineOneFragment(),
							"mag_1").commit();
			currentMagazineTag = "mag_1";
		}
	
		// Looked up after the first fragment is added. The listener receives this activity, so
		// slider changes are handled outside this class.
		blurSeekBar = (SeekBar) findViewById(R.id.sb_Blur);
		blurSeekBar
				.setOnSeekBarChangeListener(new PipEffectSeekBarListener(this));
	}

	/**
	 * Fills effectItems first, because the adapter is built over that list, and then attaches
	 * separate click and selection listeners that both receive this activity.
	 */
	private void setupEffectList() {
		loadEffectItems();

		effectAdapter = new EffectListAdapter(PipEffectActivity.this,
				effectItems);
		effectListView.setAdapter(effectAdapter);
		effectListView
				.setOnItemClickListener(new PipEffectItemClickListener(this));
		effectListView
				.setOnItemSelectedListener(new PipEffectSelectionListener(this));
	}

	/**
	 * Builds 18 entries, position 0 being the original entry. Every entry shares the effect_thumb
	 * image and differs only in its label string, so reordering these calls changes which label
	 * sits at each list position.
	 */
	private void loadEffectItems() {
		effectItems = new ArrayList();
		effectItems.add(new EffectItem(getResources().getString(
				R.string.original), R.mipmap.effect_thumb));
		effectItems.add(new EffectItem(getResources().getString(R.string.grey),
				R.mipmap.effect_thumb));
		effectItems.add(new EffectItem(getResources().getString(R.string.sepia),
				R.mipmap.effect_thumb));
		effectItems.add(new EffectItem(getResources().getString(R.string.bloom),
				R.mipmap.effect_thumb));
		effectItems.add(new EffectItem(getResources().getString(R.string.akkao),
				R.mipmap.effect_thumb));
		effectItems.add(new EffectItem(getResources().getString(R.string.old),
				R.mipmap.effect_thumb));
		effectItems.add(new EffectItem(getResources().getString(R.string.moon),
				R.mipmap.effect_thumb));
		effectItems.add(new EffectItem(getResources().getString(R.string.night),
				R.mipmap.effect_thumb));
		effectItems.add(new EffectItem(getResources().getString(R.string.gold),
				R.mipmap.effect_thumb));
		effectItems.add(new EffectItem(getResources().getString(R.string.blue),
				R.mipmap.effect_thumb));
		effectItems.add(new EffectItem(getResources().getString(R.string.charm),
				R.mipmap.effect_thumb));
		effectItems.add(new EffectItem(getResources().getString(R.string.happy),
				R.mipmap.effect_thumb));
		effectItems.add(new EffectItem(getResources().getString(R.string.candy),
				R.mipmap.effect_thumb));
		effectItems.add(new EffectItem(getResources().getString(R.string.smoky),
				R.mipmap.effect_thumb));
		effectItems.add(new EffectItem(
				getResources().getString(R.string.green), R.mipmap.effect_thumb));
		effectItems.add(new EffectItem(getResources().getString(R.string.toon),
				R.mipmap.effect_thumb));
		effectItems.add(new EffectItem(getResources().getString(
				R.string.moonrise), R.mipmap.effect_thumb));
		effectItems.add(new EffectItem(getResources().getString(
				R.string.midnight), R.mipmap.effect_thumb));
	}

	/**
	 * For the shown layout, passes imagePath to the fragment's blur-side call, its image-side
	 * call, or both, as placementMode selects. A placementMode other than 0, 1 or 2 makes no call
	 * at all.
	 */
	private void applyImageToFragment() {

		switch (currentMagazineTag) {
		case "mag_1":
			// In mode 0 the blur-side call always runs before the image-side call on the same
			// fragment.
			if (placementMode == 0) {
				MagazineOneFragment magazine1Fragment = (MagazineOneFragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine1Fragment.applyBlurFilter(imagePath);
				magazine1Fragment.applyImageFilter(imagePath);
			}
			if (placementMode == 1) {
				MagazineOneFragment magazine1Fragment = (MagazineOneFragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine1Fragment.applyBlurFilter(imagePath);
			}
			if (placementMode == 2) {
				MagazineOneFragment magazine1Fragment = (MagazineOneFragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine1Fragment.applyImageFilter(imagePath);
			}
			break;
		case "mag_2":
			if (placementMode == 0) {
				Magazine2Fragment magazine2Fragment = (Magazine2Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine2Fragment.applyBlurEffect(imagePath);
				magazine2Fragment.applyImageEffect(imagePath);
			}
			if (placementMode == 1) {
				Magazine2Fragment magazine2Fragment = (Magazine2Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine2Fragment.applyBlurEffect(imagePath);
			}
			if (placementMode == 2) {
				Magazine2Fragment magazine2Fragment = (Magazine2Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine2Fragment.applyImageEffect(imagePath);
			}
			break;
		case "mag_3":
			if (placementMode == 0) {
				Magazine3Fragment magazine3Fragment = (Magazine3Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine3Fragment.applyBlurEffect(imagePath);
				magazine3Fragment.applyImageEffect(imagePath);
			}
			if (placementMode == 1) {
				Magazine3Fragment magazine3Fragment = (Magazine3Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine3Fragment.applyBlurEffect(imagePath);
			}
			if (placementMode == 2) {
				Magazine3Fragment magazine3Fragment = (Magazine3Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine3Fragment.applyImageEffect(imagePath);
			}
			break;
		case "mag_4":
			if (placementMode == 0) {
				Magazine4Fragment magazine4Fragment = (Magazine4Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine4Fragment.applyBlurEffect(imagePath);
				magazine4Fragment.applyImageEffect(imagePath);
			}
			if (placementMode == 1) {
				Magazine4Fragment magazine4Fragment = (Magazine4Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine4Fragment.applyBlurEffect(imagePath);
			}
			if (placementMode == 2) {
				Magazine4Fragment magazine4Fragment = (Magazine4Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine4Fragment.applyImageEffect(imagePath);
			}
			break;
		case "mag_5":
			if (placementMode == 0) {
				Magazine5Fragment magazine5Fragment = (Magazine5Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine5Fragment.applyBlurEffect(imagePath);
				magazine5Fragment.applyImageEffect(imagePath);
			}
			if (placementMode == 1) {
				Magazine5Fragment magazine5Fragment = (Magazine5Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine5Fragment.applyBlurEffect(imagePath);
			}
			if (placementMode == 2) {
				Magazine5Fragment magazine5Fragment = (Magazine5Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine5Fragment.applyImageEffect(imagePath);
			}
			break;
		case "mag_6":
			if (placementMode == 0) {
				Mag6Fragment magazine6Fragment = (Mag6Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine6Fragment.applyBlurEffect(imagePath);
				magazine6Fragment.applyImageEffect(imagePath);
			}
			if (placementMode == 1) {
				Mag6Fragment magazine6Fragment = (Mag6Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine6Fragment.applyBlurEffect(imagePath);
			}
			if (placementMode == 2) {
				Mag6Fragment magazine6Fragment = (Mag6Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine6Fragment.applyImageEffect(imagePath);
			}
			break;
		case "mag_7":
			if (placementMode == 0) {
				Mag7Fragment magazine7Fragment = (Mag7Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine7Fragment.applyBlurEffect(imagePath);
				magazine7Fragment.applyImageEffect(imagePath);
			}
			if (placementMode == 1) {
				Mag7Fragment magazine7Fragment = (Mag7Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine7Fragment.applyBlurEffect(imagePath);
			}
			if (placementMode == 2) {
				Mag7Fragment magazine7Fragment = (Mag7Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine7Fragment.applyImageEffect(imagePath);
			}
			break;
		case "mag_8":
			if (placementMode == 0) {
				Mag8Fragment magazine8Fragment = (Mag8Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine8Fragment.applyBlurEffect(imagePath);
				magazine8Fragment.applyImageEffect(imagePath);
			}
			if (placementMode == 1) {
				Mag8Fragment magazine8Fragment = (Mag8Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine8Fragment.applyBlurEffect(imagePath);
			}
			if (placementMode == 2) {
				Mag8Fragment magazine8Fragment = (Mag8Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine8Fragment.applyImageEffect(imagePath);
			}
			break;
		case "mag_9":
			if (placementMode == 0) {
				MagazineFragment9 magazine9Fragment = (MagazineFragment9) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine9Fragment.applyBlurEffect(imagePath);
				magazine9Fragment.applyImageEffect(imagePath);
			}
			if (placementMode == 1) {
				MagazineFragment9 magazine9Fragment = (MagazineFragment9) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine9Fragment.applyBlurEffect(imagePath);
			}
			if (placementMode == 2) {
				MagazineFragment9 magazine9Fragment = (MagazineFragment9) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine9Fragment.applyImageEffect(imagePath);
			}
			break;
		case "mag_10":
			if (placementMode == 0) {
				MagazineTenFragment magazine10Fragment = (MagazineTenFragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine10Fragment.applyBlurFilter(imagePath);
				magazine10Fragment.applyImageFilter(imagePath);
			}
			if (placementMode == 1) {
				MagazineTenFragment magazine10Fragment = (MagazineTenFragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine10Fragment.applyBlurFilter(imagePath);
			}
			if (placementMode == 2) {
				MagazineTenFragment magazine10Fragment = (MagazineTenFragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine10Fragment.applyImageFilter(imagePath);
			}
			break;
		case "mag_11":
			if (placementMode == 0) {
				MagazineElevenFragment magazine11Fragment = (MagazineElevenFragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine11Fragment.applyBlurFilter(imagePath);
				magazine11Fragment.applyImageFilter(imagePath);
			}
			if (placementMode == 1) {
				MagazineElevenFragment magazine11Fragment = (MagazineElevenFragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine11Fragment.applyBlurFilter(imagePath);
			}
			if (placementMode == 2) {
				MagazineElevenFragment magazine11Fragment = (MagazineElevenFragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine11Fragment.applyImageFilter(imagePath);
			}
			break;
		case "mag_12":
			if (placementMode == 0) {
				Mag12Fragment magazine12Fragment = (Mag12Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine12Fragment.applyBlurFilter(imagePath);
				magazine12Fragment.applyImageFilter(imagePath);
			}
			if (placementMode == 1) {
				Mag12Fragment magazine12Fragment = (Mag12Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine12Fragment.applyBlurFilter(imagePath);
			}
			if (placementMode == 2) {
				Mag12Fragment magazine12Fragment = (Mag12Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine12Fragment.applyImageFilter(imagePath);
			}
			break;
		case "mag_13":
			if (placementMode == 0) {
				Mag13Fragment magazine13Fragment = (Mag13Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine13Fragment.applyBlurFilter(imagePath);
				magazine13Fragment.applyImageFilter(imagePath);
			}
			if (placementMode == 1) {
				Mag13Fragment magazine13Fragment = (Mag13Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine13Fragment.applyBlurFilter(imagePath);
			}
			if (placementMode == 2) {
				Mag13Fragment magazine13Fragment = (Mag13Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine13Fragment.applyImageFilter(imagePath);
			}
			break;
		case "mag_14":
			if (placementMode == 0) {
				Mag14Fragment magazine14Fragment = (Mag14Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine14Fragment.applyBlurFilter(imagePath);
				magazine14Fragment.applyImageFilter(imagePath);
			}
			if (placementMode == 1) {
				Mag14Fragment magazine14Fragment = (Mag14Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine14Fragment.applyBlurFilter(imagePath);
			}
			if (placementMode == 2) {
				Mag14Fragment magazine14Fragment = (Mag14Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine14Fragment.applyImageFilter(imagePath);
			}
			break;
		case "mag_15":
			if (placementMode == 0) {
				MagazineEffectFragment15 magazine15Fragment = (MagazineEffectFragment15) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine15Fragment.applyBlurEffect(imagePath);
				magazine15Fragment.applyImageEffect(imagePath);
			}
			if (placementMode == 1) {
				MagazineEffectFragment15 magazine15Fragment = (MagazineEffectFragment15) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine15Fragment.applyBlurEffect(imagePath);
			}
			if (placementMode == 2) {
				MagazineEffectFragment15 magazine15Fragment = (MagazineEffectFragment15) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine15Fragment.applyImageEffect(imagePath);
			}
			break;
		case "mag_16":
			if (placementMode == 0) {
				MagazineEffectFragment16 magazine16Fragment = (MagazineEffectFragment16) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine16Fragment.applyBlurEffect(imagePath);
				magazine16Fragment.applyImageEffect(imagePath);
			}
			if (placementMode == 1) {
				MagazineEffectFragment16 magazine16Fragment = (MagazineEffectFragment16) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine16Fragment.applyBlurEffect(imagePath);
			}
			if (placementMode == 2) {
				MagazineEffectFragment16 magazine16Fragment = (MagazineEffectFragment16) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine16Fragment.applyImageEffect(imagePath);
			}
			break;
		case "mag_17":
			if (placementMode == 0) {
				MagazineEffectFragment17 magazine17Fragment = (MagazineEffectFragment17) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine17Fragment.applyBlurEffect(imagePath);
				magazine17Fragment.applyImageEffect(imagePath);
			}
			if (placementMode == 1) {
				MagazineEffectFragment17 magazine17Fragment = (MagazineEffectFragment17) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine17Fragment.applyBlurEffect(imagePath);
			}
			if (placementMode == 2) {
				MagazineEffectFragment17 magazine17Fragment = (MagazineEffectFragment17) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine17Fragment.applyImageEffect(imagePath);
			}
			break;
		case "mag_18":
			if (placementMode == 0) {
				Magazine18Fragment magazine18Fragment = (Magazine18Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine18Fragment.applyBlurEffect(imagePath);
				magazine18Fragment.applyImageEffect(imagePath);
			}
			if (placementMode == 1) {
				Magazine18Fragment magazine18Fragment = (Magazine18Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine18Fragment.applyBlurEffect(imagePath);
			}
			if (placementMode == 2) {
				Magazine18Fragment magazine18Fragment = (Magazine18Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine18Fragment.applyImageEffect(imagePath);
			}
			break;
		case "mag_19":
			if (placementMode == 0) {
				Magazine19Fragment magazine19Fragment = (Magazine19Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine19Fragment.applyBlurEffect(imagePath);
				magazine19Fragment.applyImageEffect(imagePath);
			}
			if (placementMode == 1) {
				Magazine19Fragment magazine19Fragment = (Magazine19Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine19Fragment.applyBlurEffect(imagePath);
			}
			if (placementMode == 2) {
				Magazine19Fragment magazine19Fragment = (Magazine19Fragment) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine19Fragment.applyImageEffect(imagePath);
			}
			break;
		case "mag_20":
			if (placementMode == 0) {
				MagazineFragment20 magazine20Fragment = (MagazineFragment20) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine20Fragment.applyBlurEffect(imagePath);
				magazine20Fragment.applyImageEffect(imagePath);
			}
			if (placementMode == 1) {
				MagazineFragment20 magazine20Fragment = (MagazineFragment20) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine20Fragment.applyBlurEffect(imagePath);
			}
			if (placementMode == 2) {
				MagazineFragment20 magazine20Fragment = (MagazineFragment20) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine20Fragment.applyImageEffect(imagePath);
			}
			break;
		case "mag_21":
			if (placementMode == 0) {
				MagazineFragment21 magazine21Fragment = (MagazineFragment21) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine21Fragment.applyBlurEffect(imagePath);
				magazine21Fragment.applyImageEffect(imagePath);
			}
			if (placementMode == 1) {
				MagazineFragment21 magazine21Fragment = (MagazineFragment21) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine21Fragment.applyBlurEffect(imagePath);
			}
			if (placementMode == 2) {
				MagazineFragment21 magazine21Fragment = (MagazineFragment21) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine21Fragment.applyImageEffect(imagePath);
			}
			break;
		case "mag_22":
			if (placementMode == 0) {
				MagazineFragment22 magazine22Fragment = (MagazineFragment22) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine22Fragment.applyBlurEffect(imagePath);
				magazine22Fragment.applyImageEffect(imagePath);
			}
			if (placementMode == 1) {
				MagazineFragment22 magazine22Fragment = (MagazineFragment22) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine22Fragment.applyBlurEffect(imagePath);
			}
			if (placementMode == 2) {
				MagazineFragment22 magazine22Fragment = (MagazineFragment22) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine22Fragment.applyImageEffect(imagePath);
			}
			break;
		case "mag_23":
			if (placementMode == 0) {
				// Layouts mag_23 to mag_25 take the image-side path through applySharpEffect
				// instead of an applyImage method, but placementMode selects the calls in the same
				// way.
				MagazineFragment23 magazine23Fragment = (MagazineFragment23) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine23Fragment.applyBlurEffect(imagePath);
				magazine23Fragment.applySharpEffect(imagePath);
			}
			if (placementMode == 1) {
				MagazineFragment23 magazine23Fragment = (MagazineFragment23) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine23Fragment.applyBlurEffect(imagePath);
			}
			if (placementMode == 2) {
				MagazineFragment23 magazine23Fragment = (MagazineFragment23) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine23Fragment.applySharpEffect(imagePath);
			}
			break;
		case "mag_24":
			if (placementMode == 0) {
				MagazineFragment24 magazine24Fragment = (MagazineFragment24) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine24Fragment.applyBlurEffect(imagePath);
				magazine24Fragment.applySharpEffect(imagePath);
			}
			if (placementMode == 1) {
				MagazineFragment24 magazine24Fragment = (MagazineFragment24) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine24Fragment.applyBlurEffect(imagePath);
			}
			if (placementMode == 2) {
				MagazineFragment24 magazine24Fragment = (MagazineFragment24) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine24Fragment.applySharpEffect(imagePath);
			}
			break;
		case "mag_25":
			if (placementMode == 0) {
				MagazineFragment25 magazine25Fragment = (MagazineFragment25) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine25Fragment.applyBlurEffect(imagePath);
				magazine25Fragment.applySharpEffect(imagePath);
			}
			if (placementMode == 1) {
				MagazineFragment25 magazine25Fragment = (MagazineFragment25) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine25Fragment.applyBlurEffect(imagePath);
			}
			if (placementMode == 2) {
				MagazineFragment25 magazine25Fragment = (MagazineFragment25) getFragmentManager()
						.findFragmentByTag(currentMagazineTag);
				magazine25Fragment.applySharpEffect(imagePath);
			}
			break;
		}

	}

	/**
	 * Fills thumbIds before building the adapter, then sets a click listener that receives this
	 * activity.
	 */
	private void setupThumbGallery() {
		loadThumbIds();
		thumbAdapter = new ThumbGalleryAdapter(PipEffectActivity.this, thumbIds);
		magazineThumbGallery.setAdapter(thumbAdapter);
		magazineThumbGallery
				.setOnItemClickListener(new MagazineTabClickListener(
						PipEffectActivity.this));
	}

	/**
	 * Adds 25 drawables, thum1 to thum25, which is the same count as the tags mag_1 to mag_25
	 * handled by the dispatch switches.
	 */
	private void loadThumbIds() {
		thumbIds = new ArrayList();
		thumbIds.add(R.drawable.thum1);
		thumbIds.add(R.drawable.thum2);
		thumbIds.add(R.drawable.thum3);
		thumbIds.add(R.drawable.thum4);
		thumbIds.add(R.drawable.thum5);
		thumbIds.add(R.drawable.thum6);
		thumbIds.add(R.drawable.thum7);
		thumbIds.add(R.drawable.thum8);
		thumbIds.add(R.drawable.thum9);
		thumbIds.add(R.drawable.thum10);
		thumbIds.add(R.drawable.thum11);
		thumbIds.add(R.drawable.thum12);
		thumbIds.add(R.drawable.thum13);
		thumbIds.add(R.drawable.thum14);
		thumbIds.add(R.drawable.thum15);
		thumbIds.add(R.drawable.thum16);
		thumbIds.add(R.drawable.thum17);
		thumbIds.add(R.drawable.thum18);
		thumbIds.add(R.drawable.thum19);
		thumbIds.add(R.drawable.thum20);
		thumbIds.add(R.drawable.thum21);
		thumbIds.add(R.drawable.thum22);
		thumbIds.add(R.drawable.thum23);
		thumbIds.add(R.drawable.thum24);
		thumbIds.add(R.drawable.thum25);
	}

	/**
	 * Builds a new dialog on each call, giving three choices: foreground, background or both. Each
	 * choice's listener receives this activity and the dialog.
	 */
	private void showImageSourceDialog() {
		// The translucent full-screen theme plus the transparent window background below leave
		// only the dialog layout's own drawing visible.
		final Dialog imageSourceDialog = new Dialog(PipEffectActivity.this,
				android.R.style.Theme_Translucent);
		imageSourceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		imageSourceDialog.setContentView(R.layout.chng_image_dialog);
		imageSourceDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		// A touch outside the layout closes the dialog without any choice, so pickTarget keeps its
		// previous value.
		imageSourceDialog.setCanceledOnTouchOutside(true);
		TextView foreground = (TextView) imageSourceDialog
				.findViewById(R.id.tv_Foreground_Image);
		foreground
				.setOnClickListener(new PickForegroundListener(this,
						imageSourceDialog));

		TextView background = (TextView) imageSourceDialog
				.findViewById(R.id.tv_Background_Image);
		background
				.setOnClickListener(new PickBackgroundListener(this,
						imageSourceDialog));

		TextView bothImage = (TextView) imageSourceDialog
				.findViewById(R.id.tv_Both_Image);
		bothImage
				.setOnClickListener(new PickBothListener(this,
						imageSourceDialog));
		imageSourceDialog.show();
	}

	/**
	 * Opens the system picker over external images. The result arrives in onActivityResult under
	 * request code 2, where pickTarget decides which bitmaps are replaced, so pickTarget must be
	 * set before this call.
	 */
	final void openGalleryPicker() {
		Intent imagePicker = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(imagePicker, PICK_IMAGE_REQUEST_CODE);
	}

	/**
	 * Runs after onActivityResult has replaced the shared MainActivity bitmaps. It tells the shown
	 * fragment to pick them up, and the method name varies by layout: refreshImages,
	 * refreshEffects, updateImages, updateFromPipEffect, refreshEffect or updatePipEffect.
	 */
	private void refreshFragment() {

		// Every case looks up the fragment again instead of caching it, so a layout switched since
		// the picker opened is the one refreshed.
		switch (currentMagazineTag) {
		case "mag_1":
			MagazineOneFragment magazine1Fragment = (MagazineOneFragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine1Fragment.refreshImages();
			break;
		case "mag_2":
			Magazine2Fragment magazine2Fragment = (Magazine2Fragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine2Fragment.refreshEffects();
			break;

		case "mag_3":
			Magazine3Fragment magazine3Fragment = (Magazine3Fragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine3Fragment.updateImages();
			break;
		case "mag_4":
			Magazine4Fragment magazine4Fragment = (Magazine4Fragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine4Fragment.updateImages();
			break;
		case "mag_5":
			Magazine5Fragment magazine5Fragment = (Magazine5Fragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine5Fragment.updateImages();
			break;
		case "mag_6":
			Mag6Fragment magazine6Fragment = (Mag6Fragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine6Fragment.refreshImages();
			break;
		case "mag_7":
			Mag7Fragment magazine7Fragment = (Mag7Fragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine7Fragment.refreshImages();
			break;
		case "mag_8":
			Mag8Fragment magazine8Fragment = (Mag8Fragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine8Fragment.refreshImages();
			break;
		case "mag_9":
			MagazineFragment9 magazine9Fragment = (MagazineFragment9) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine9Fragment.refreshImages();
			break;
		case "mag_10":
			MagazineTenFragment magazine10Fragment = (MagazineTenFragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine10Fragment.refreshImages();
			break;
		case "mag_11":
			MagazineElevenFragment magazine11Fragment = (MagazineElevenFragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine11Fragment.refreshImages();
			break;
		case "mag_12":
			Mag12Fragment magazine12Fragment = (Mag12Fragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine12Fragment.updateFromPipEffect();
			break;
		case "mag_13":
			Mag13Fragment magazine13Fragment = (Mag13Fragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine13Fragment.updateFromPipEffect();
			break;
		case "mag_14":
			Mag14Fragment magazine14Fragment = (Mag14Fragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine14Fragment.updateFromPipEffect();
			break;
		case "mag_15":
			MagazineEffectFragment15 magazine15Fragment = (MagazineEffectFragment15) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine15Fragment.refreshImages();
			break;
		case "mag_16":
			MagazineEffectFragment16 magazine16Fragment = (MagazineEffectFragment16) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine16Fragment.refreshImages();
			break;
		case "mag_17":
			MagazineEffectFragment17 magazine17Fragment = (MagazineEffectFragment17) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine17Fragment.refreshImages();
			break;
		case "mag_18":
			Magazine18Fragment magazine18Fragment = (Magazine18Fragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine18Fragment.refreshEffects();
			break;
		case "mag_19":
			Magazine19Fragment magazine19Fragment = (Magazine19Fragment) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine19Fragment.refreshEffects();
			break;
		case "mag_20":
			MagazineFragment20 magazine20Fragment = (MagazineFragment20) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine20Fragment.refreshEffect();
			break;

		case "mag_21":
			MagazineFragment21 magazine21Fragment = (MagazineFragment21) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine21Fragment.refreshEffect();
			break;

		case "mag_22":
			MagazineFragment22 magazine22Fragment = (MagazineFragment22) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine22Fragment.refreshEffect();
			break;
		case "mag_23":
			MagazineFragment23 magazine23Fragment = (MagazineFragment23) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine23Fragment.updatePipEffect();
			break;
		case "mag_24":
			MagazineFragment24 magazine24Fragment = (MagazineFragment24) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine24Fragment.updatePipEffect();
			break;
		case "mag_25":
			MagazineFragment25 magazine25Fragment = (MagazineFragment25) getFragmentManager()
					.findFragmentByTag(currentMagazineTag);
			magazine25Fragment.updatePipEffect();
			break;
		}

	}

	/**
	 * Creates a new AdMob interstitial on every call and requests an ad. The listener receives
	 * this activity, so what happens after loading is decided there.
	 */
	private void loadInterstitialAd() {
		adMobInterstitial = new InterstitialAd(
				PipEffectActivity.this);
		adMobInterstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		adMobInterstitial.loadAd(adRequest);
		adMobInterstitial
				.setAdListener(new PipEffectAdListener(
						PipEffectActivity.this));
	}

	/**
	 * Shows the ad only if its load has finished. Otherwise the call does nothing and is not
	 * retried.
	 */
	final void showInterstitialAd() {
		if (adMobInterstitial.isLoaded()) {
			adMobInterstitial.show();
		}
	}

	/**
	 * Each call replaces the previous instance, and this activity gets the callbacks. A successful
	 * load leads straight to onAdLoaded, which shows the ad.
	 */
	final void loadFacebookInterstitial() {
		facebookInterstitial = new com.facebook.ads.InterstitialAd(PipEffectActivity.this,
				getString(R.string.fb_interstitial));
		facebookInterstitial.setAdListener(this);
		facebookInterstitial.loadAd();
	}

	/**
	 * Shows the interstitial as soon as it loads. Every load request, from onCreate or from the
	 * counter reaching 8, therefore ends in a display when it succeeds.
	 */
	@Override
	public void onAdLoaded(com.facebook.ads.Ad ad) {
		if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {

			facebookInterstitial.show();
		}
	}

	@Override
	public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {

	}

	@Override
	public void onAdClicked(com.facebook.ads.Ad ad) {

	}

	@Override
	public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

	}

	@Override
	public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

	}

	/**
	 * Asks for pending finalizers to run and then requests collection twice. Runtime.gc and
	 * System.gc are both only requests, so memory may not be freed by the time the caller
	 * continues.
	 */
	public void forceGarbageCollection() {
		System.runFinalization();
		Runtime.getRuntime().gc();
		System.gc();
	}

	/**
	 * getActiveNetworkInfo returns null with no active network, which gives false. A connection
	 * that is still being set up already counts as available.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
	}

	/**
	 * Handles the gallery pick. The returned URI is stored on MainActivity, then the image is
	 * decoded into MainActivity.imageBitmap, blurSourceBitmap or both, as pickTarget says, and
	 * finally the shown fragment is refreshed.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageIntent) {
		super.onActivityResult(requestCode, resultCode, imageIntent);

		// Any result other than RESULT_OK, such as the user backing out of the picker, leaves
		// every bitmap and the fragment untouched.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case PICK_IMAGE_REQUEST_CODE:
				// The URI is stored before decoding, so it changes even if the decode below fails.
				MainActivity.selectedImageUri = imageIntent.getData();
				try {
					// pickTarget 2 replaces only imageBitmap, 1 only blurSourceBitmap, and 0 both.
					// Any other value decodes nothing, but the fragment is still refreshed.
					if (pickTarget == 2) {
						MainActivity.imageBitmap = MediaStore.Images.Media
								.getBitmap(getContentResolver(),
										MainActivity.selectedImageUri);
						// The scale ignores aspect ratio and uses no filtering. For example, a
						// 4000 by 3000 photo becomes 1000 by 1000, shrunk 4 times across and 3
						// times down.
						MainActivity.imageBitmap = Bitmap.createScaledBitmap(
								MainActivity.imageBitmap, 1000, 1000, false);
					} else if (pickTarget == 1) {
						MainActivity.blurSourceBitmap = MediaStore.Images.Media
								.getBitmap(getContentResolver(),
										MainActivity.selectedImageUri);
						MainActivity.blurSourceBitmap = Bitmap.createScaledBitmap(
								MainActivity.blurSourceBitmap, 1000, 1000, false);
					} else if (pickTarget == 0) {
						MainActivity.blurSourceBitmap = MediaStore.Images.Media
								.getBitmap(getContentResolver(),
										MainActivity.selectedImageUri);
						MainActivity.blurSourceBitmap = Bitmap.createScaledBitmap(
								MainActivity.blurSourceBitmap, 1000, 1000, false);
						// In the both case the same URI is decoded a second time, so the two
						// fields hold separate bitmaps of the same picture.
						MainActivity.imageBitmap = MediaStore.Images.Media
								.getBitmap(getContentResolver(),
										MainActivity.selectedImageUri);
						MainActivity.imageBitmap = Bitmap.createScaledBitmap(
								MainActivity.imageBitmap, 1000, 1000, false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				refreshFragment();

				break;
			}
		}
	}

	/**
	 * Finishes directly, so the hardware back key neither counts toward adCounter nor requests an
	 * ad, unlike the on-screen back icon.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * Routes every registered view by id. Each of the four panel buttons hides the other two
	 * panels and sets their flags to true, so after any of them at most one of the thumbnail,
	 * effect and blur panels is visible.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_Back:
			// For example, with adCounter at 7 this tap makes it 8, resets it to 0 and starts an
			// interstitial load before the activity finishes.
			adCounter++;
			if (adCounter == 8) {
				adCounter = 0;
				loadFacebookInterstitial();
			}
			forceGarbageCollection();
			finish();
			break;
		// The effect panel is closed before the layout is captured. The frame is snapshotted,
		// cropped to non-transparent content, stored in editedBitmap, and the editing activity is
		// started.
		case R.id.iv_Save:
			forceGarbageCollection();
			// Every save loads an AdMob interstitial, whatever the counter's value. The counter
			// below is advanced and wrapped, but no ad is loaded from it here.
			loadInterstitialAd();
			effectCategoryLayout.setVisibility(View.GONE);
			effectHidden = true;
			adCounter++;
			if (adCounter == 8) {
				adCounter = 0;
			}
			// cropToContent throws when the capture has no non-transparent pixel, and then the
			// editing activity is not started.
			editedBitmap = captureLayoutBitmap(fragmentContainer);
			editedBitmap = cropToContent(editedBitmap);
			startActivity(new Intent(PipEffectActivity.this,
					ImageEditingActivity.class));
			break;
		// Fg picks mode 2, so later paths reach only the image-side call. The chosen button gets
		// layout_back and the other two colorPrimary.
		case R.id.ll_Fg_Effect:
			fgEffectLayout
					.setBackgroundColor(getResources().getColor(
							R.color.layout_back));
		
			bgImageLayout.setBackgroundColor(getResources().getColor(
					R.color.colorPrimary));
			bothImageLayout.setBackgroundColor(getResources().getColor(
					R.color.colorPrimary));
			// Applies only to paths sent after this tap; the image already shown is not redrawn.
			placementMode = 2;
			break;
		case R.id.ll_Bg_Image:
			fgEffectLayout.setBackgroundColor(getResources().getColor(
					R.color.colorPrimary));
		
			bgImageLayout
					.setBackgroundColor(getResources().getColor(
							R.color.layout_back));
			bothImageLayout.setBackgroundColor(getResources().getColor(
					R.color.colorPrimary));
			placementMode = 1;
			break;
			
		// Sends the fixed level 1 to the shown fragment, whatever position the blur slider is at.
		case R.id.iv_noblur:
			applyBlurLevel(1);
			break;
		case R.id.ll_Both_Image:
			fgEffectLayout.setBackgroundColor(getResources().getColor(
					R.color.colorPrimary));
		
			bgImageLayout.setBackgroundColor(getResources().getColor(
					R.color.colorPrimary));
			bothImageLayout.setBackgroundColor(getResources().getColor(
					R.color.layout_back));
			placementMode = 0;
			break;
		// Counts toward adCounter and wraps it at 8, but loads no ad from this branch.
		case R.id.ll_Magazine:

			forceGarbageCollection();

			adCounter++;
			if (adCounter == 8) {
				adCounter = 0;
			}

			// magazineHidden starts false, so the first tap on this button hides the thumbnail
			// strip.
			if (magazineHidden) {
				magazineThumbGallery.setVisibility(View.VISIBLE);
				magazineHidden = false;
			} else {
				magazineThumbGallery.setVisibility(View.GONE);
				magazineHidden = true;
			}

			// Hides the blur panel and effect panel whether the thumbnails were just shown or
			// hidden.
			blurLayout.setVisibility(View.GONE);
			blurSeekBar.setVisibility(View.GONE);
			blurHidden = true;
			effectCategoryLayout.setVisibility(View.GONE);
			effectHidden = true;
			break;
		// Effect is the one panel button that does not advance adCounter.
		case R.id.ll_Effect:

			if (effectHidden) {
				effectHidden = false;
				effectCategoryLayout.setVisibility(View.VISIBLE);
				// The list is made visible together with its panel each time the panel opens.
				effectListView.setVisibility(View.VISIBLE);
			} else {
				effectHidden = true;
				effectCategoryLayout.setVisibility(View.GONE);
			}

			blurLayout.setVisibility(View.GONE);
			blurSeekBar.setVisibility(View.GONE);
			blurHidden = true;
			magazineThumbGallery.setVisibility(View.GONE);
			magazineHidden = true;
			break;
		// For example, with adCounter at 7 this tap wraps it to 0 and requests an interstitial,
		// then toggles the blur panel.
		case R.id.ll_Blur:

			adCounter++;
			if (adCounter == 8) {
				adCounter = 0;
				loadFacebookInterstitial();
			}

			if (blurHidden) {
				blurLayout.setVisibility(View.VISIBLE);
				blurSeekBar.setVisibility(View.VISIBLE);
				blurHidden = false;
			} else {
				blurLayout.setVisibility(View.GONE);
				blurSeekBar.setVisibility(View.GONE);
				blurHidden = true;
			}
			magazineThumbGallery.setVisibility(View.GONE);
			magazineHidden = true;
			effectCategoryLayout.setVisibility(View.GONE);
			effectHidden = true;
			break;
		// Counts like the blur button, and every eighth count requests an interstitial before the
		// dialog appears.
		case R.id.ll_Gallery:

			adCounter++;
			if (adCounter == 8) {
				adCounter = 0;
				loadFacebookInterstitial();
			}
			// Only shows the dialog. The picker itself opens later, from whichever choice the user
			// taps there.
			showImageSourceDialog();
			blurLayout.setVisibility(View.GONE);
			blurSeekBar.setVisibility(View.GONE);
			blurHidden = true;
			magazineThumbGallery.setVisibility(View.GONE);
			magazineHidden = true;
			effectCategoryLayout.setVisibility(View.GONE);
			effectHidden = true;
			break;
		}
	}

	/**
	 * Order matters here: the layout must be set before bindViews looks up views, and adView must
	 * be assigned before loadBannerAd uses it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_pip_effect);

		// getSupportActionBar returns null when the theme has no action bar, so this line needs a
		// theme that provides one.
		getSupportActionBar().hide();
		bindViews();
		// An interstitial is requested on every creation, separate from the eight-count cycle, and
		// onAdLoaded shows it once it loads.
		loadFacebookInterstitial();
		// Looked up here rather than in bindViews, so nothing in bindViews may use adView.
		adView = (AdView) findViewById(R.id.adView);
		loadBannerAd();
	}
}
