/*
 * Robolectric tests of saving the edited picture, the share screen's buttons and the privacy web
 * page. setUp clears the static saved path and gives PipEffectActivity.editedBitmap a 60×40 solid
 * red picture. openShare prepares the statics ShareActivity reads, as a finished save would leave
 * them. These statics outlive each test in the same JVM, so every test depends on setUp resetting
 * them. Robolectric never runs started activities; tests read started intents from the
 * application's queue, and each getNextStartedActivity call removes one.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.rennoto.pipmagazinephotoeditor.R;
import com.rennoto.pipmagazinephotoeditor.utils.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

/** Saving in the photo editor, the share screen and the privacy page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the save crops the captured pixels, so they must be real
public class ShareAndSaveTest {

    /**
     * The Robolectric application; its shadow records the granted permissions, sent broadcasts and
     * started intents that the assertions read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Null means nothing has been saved, which the no-permission test checks stays true;
        // without this reset a path left by an earlier test would leak in.
        ImageEditingActivity.savedImagePath = null;
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        PipEffectActivity.editedBitmap = photo;
    }

    private ImageEditingActivity openEditor() {
        // setup() drives create, start and resume, so the views are inflated and their click
        // listeners attached before a test clicks them.
        return Robolectric.buildActivity(ImageEditingActivity.class).setup().get();
    }

    private ShareActivity openShare() {
        // The file is never created; ShareActivity is only given this path and the bitmap.
        File file = new File(Environment.getExternalStorageDirectory(), "shared.jpeg");
        ImageEditingActivity.savedImagePath = file.getAbsolutePath();
        ImageEditingActivity.croppedImage = PipEffectActivity.editedBitmap;
        return Robolectric.buildActivity(ShareActivity.class).setup().get();
    }

    @Test
    public void saveWritesJpegIntoFolderAndShareShowsIt() throws Exception {
        // Granting WRITE_EXTERNAL_STORAGE first makes the click save at once instead of requesting
        // the permission, which saveWithoutPermissionOnlyAsksForIt covers.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImageEditingActivity editor = openEditor();
        editor.findViewById(R.id.iv_Save).performClick();

        // The click has already finished its work here, so savedImagePath must be set by now.
        File saved = new File(ImageEditingActivity.savedImagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), AppConfig.folderName),
                saved.getParentFile());
        // Every JPEG starts with FF D8 FF (the start-of-image marker and the next marker's first
        // byte), so three bytes confirm the format without decoding the file.
        byte[] head = new byte[3];
        try (FileInputStream in = new FileInputStream(saved)) {
            assertEquals(3, in.read(head));
        }
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF}, head);
        assertEquals(Uri.fromFile(saved), shadowOf(app).getBroadcastIntents().get(0).getData());

        // The save then starts ShareActivity; that exact intent is replayed into a real
        // ShareActivity, so the check covers what the editor actually passed on.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        assertEquals(saved.getAbsolutePath(),
                ((TextView) share.findViewById(R.id.tv_Path)).getText().toString());
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_Show_Image)).getDrawable();
        // assertSame, not equals: the share screen must show the very bitmap object held in
        // croppedImage.
        assertSame(ImageEditingActivity.croppedImage, shown.getBitmap());
    }

    @Test
    public void saveCropKeepsContentThatReachesTheLastColumnAndRow() {
        // A transparent 12×9 bitmap with opaque red in columns 3–11 and rows 2–8, touching the
        // right and bottom edges; a crop that dropped the last column or row would give 8×6
        // instead of 9−0 → 12−3 = 9 wide and 9−2 = 7 high.
        Bitmap layout = Bitmap.createBitmap(12, 9, Bitmap.Config.ARGB_8888);
        for (int x = 3; x < 12; x++) for (int y = 2; y < 9; y++) layout.setPixel(x, y, Color.RED);
        Bitmap cropped = ImageEditingActivity.cropTransparentBorders(layout);
        assertEquals(9, cropped.getWidth());
        assertEquals(7, cropped.getHeight());
    }

    @Test
    public void saveWithoutPermissionOnlyAsksForIt() {
        // No permission was granted, so the click must only request it.
        ImageEditingActivity editor = openEditor();
        editor.findViewById(R.id.iv_Save).performClick();

        ShadowActivity.PermissionsRequest request = shadowOf(editor).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertEquals(5, request.requestCode);
        assertNull(ImageEditingActivity.savedImagePath);
        // Robolectric records the permission request as an ACTION_REQUEST_PERMISSIONS start, so
        // the queue holds exactly that one intent and then nothing: ShareActivity was not opened.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void appButtonsSendToTheirPackageOrToastWhenMissing() throws Exception {
        ShareActivity share = openShare();
        // With checkActivities(true), startActivity throws when no installed activity resolves the
        // intent, which is what reaches the share buttons' not-installed branch.
        shadowOf(app).checkActivities(true);
        int[] ids = {R.id.llWhatsApp, R.id.llFacebook, R.id.llInstagram, R.id.llhike, R.id.llTwitter};
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.instagram.android", "com.bsb.hike",
                "com.twitter.android"};
        String[] names = {"WhatsApp", "Facebook", "Instagram", "Hike", "Twitter"};
        for (int n = 0; n < ids.length; n++) {
            share.findViewById(ids[n]).performClick();
            assertEquals(names[n] + " doesn't installed", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(app).getNextStartedActivity());

            // The activity name is arbitrary; only the package and the filter below decide whether
            // the intent resolves.
            ComponentName target = new ComponentName(packages[n], packages[n] + ".Share");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(target);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataType("image/*");
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(target, filter);
            share.findViewById(ids[n]).performClick();
            Intent sent = shadowOf(app).getNextStartedActivity();
            // The send must be bound to that app's package and carry the saved file's Uri as
            // EXTRA_STREAM.
            assertEquals(packages[n], sent.getPackage());
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(Uri.fromFile(new File(ImageEditingActivity.savedImagePath)),
                    sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void moreOpensChooserHomeStartsFreshTaskBackCloses() {
        ShareActivity share = openShare();
        // More wraps an ACTION_SEND with no package in a system chooser, leaving the choice of app
        // to the user.
        share.findViewById(R.id.llMore).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, inner.getAction());
        assertNull(inner.getPackage());

        share.findViewById(R.id.iv_Home).performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Only these two bits are masked, so other flags the activity adds don't fail the test;
        // NEW_TASK with CLEAR_TASK starts MainActivity on an emptied task.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, home.getFlags() & flags);
        assertTrue(share.isFinishing());

        // A second share screen, because the first is already finishing.
        ShareActivity other = openShare();
        other.findViewById(R.id.iv_Back_Share).performClick();
        assertTrue(other.isFinishing());
        // Back only finishes the screen; it starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void privacyPageLoadsPolicyHandsOffOtherLinksAndToastsErrors() {
        // The policy page is loaded during setup, so the last loaded URL can be checked straight
        // away.
        WebActivity page = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebView web = page.findViewById(R.id.wvPrivacyPolicy);
        assertEquals("https://app-vendor.example/admin/policy.html", shadowOf(web).getLastLoadedUrl());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // false lets the WebView load a web link itself, and no intent is started for it.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://app-vendor.example/other.html"));
        assertNull(shadowOf(app).getNextStartedActivity());
        // A non-web link goes to another app: true tells the WebView to skip it, and an
        // ACTION_VIEW intent with the same Uri is started.
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:help@app-vendor.example"));
        Intent out = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(Uri.parse("mailto:help@app-vendor.example"), out.getData());

        // The four-argument (deprecated) onReceivedError is the one driven here; its description
        // string is what the toast must show.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED",
                "https://app-vendor.example/admin/policy.html");
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
    }
}
