/*
 * Tests the home, exit and saved-pictures screens against a real HTTP server on a loopback port.
 * setUp starts the server, points ApiClient.baseUrl at it and clears the static lists, token and
 * bitmaps, so each test starts empty; tearDown stops the server. Replies serves the home list, the
 * exit list or a small PNG, and the volatile fields let a test change status and bodies before the
 * app asks. awaitAdapter and awaitRow alternate sleeping with running the main looper, because
 * fetches run on other threads and post their results back.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennoto.pipmagazinephotoeditor.R;
import com.rennoto.pipmagazinephotoeditor.network.AppData;
import com.rennoto.pipmagazinephotoeditor.utils.ApiClient;
import com.rennoto.pipmagazinephotoeditor.utils.AppConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/** The home, exit and "my creations" screens, fed by a loopback app-list server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // picked photos are decoded, so their pixels must be real
public class HomeScreensTest {

    /**
     * Two apps for the home list, each an object with app_name, app_link and app_icon under data.
     */
    private static final String HOME_LIST = "{\"data\":["
            + "{\"app_name\":\"One\",\"app_link\":\"market://details?id=one\",\"app_icon\":\"icons/one.png\"},"
            + "{\"app_name\":\"Two\",\"app_link\":\"market://details?id=two\",\"app_icon\":\"icons/two.png\"}]}";
    /**
     * A single app for the exit list, so its count can be told apart from the home list's.
     */
    private static final String EXIT_LIST = "{\"data\":["
            + "{\"app_name\":\"Three\",\"app_link\":\"market://details?id=three\",\"app_icon\":\"icons/three.png\"}]}";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counts requests to every other path, that is, icon fetches. It is atomic because the
     * server's thread increments it.
     */
    private final AtomicInteger iconRequests = new AtomicInteger();
    /**
     * These are volatile because the handler reads them on the server thread while tests write
     * them on theirs.
     */
    private volatile int status = 200;
    private volatile String homeBody = HOME_LIST;
    private volatile String exitBody = EXIT_LIST;
    private HttpServer server;
    private byte[] png;

    /** Answers the two list paths with the current bodies, and anything else with a PNG icon. */
    private class Replies implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            String path = exchange.getRequestURI().getPath();
            byte[] body = png;
            int code = 200;
            // The two list endpoints, where the last character picks the body: 1 for home, 2 for
            // exit. Only these answer with status, so icons still succeed when a test sets 500.
            if (path.equals("/rennoto_splash2/335/1") || path.equals("/sampleapps_splash2/335/2")) {
                body = (path.endsWith("1") ? homeBody : exitBody).getBytes("UTF-8");
                code = status;
            } else {
                iconRequests.incrementAndGet();
            }
            // The length is given up front, so the body goes out with a fixed length instead of
            // chunked.
            exchange.sendResponseHeaders(code, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        }
    }

    @Before
    public void setUp() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank 30x20 image is encoded once, so every icon reply is a valid PNG.
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", out);
        png = out.toByteArray();
        // Port 0 lets the system choose a free port, and the real one is read back below for
        // baseUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new Replies());
        server.start();
        // From here on, every ApiClient request in the app reaches this server.
        ApiClient.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The lists are static and outlive each test, so a previous test's apps would otherwise
        // still be listed.
        for (java.util.List<String> list : Arrays.asList(AppData.appNames, AppData.appLinks,
                AppData.appIcons, AppConfig.appNames, AppConfig.appLinks, AppConfig.appIcons)) {
            list.clear();
        }
        AppData.deviceToken = null;
        // Bitmaps left from an earlier pick would break the null checks of the photo test.
        MainActivity.imageBitmap = null;
        MainActivity.blurSourceBitmap = null;
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Lets the background threads and the main looper run until the list's adapter is set. */
    private static void awaitAdapter(AdapterView<?> list) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 s, before the assertion fails.
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertNotNull(list.getAdapter());
    }

    /** Runs the main looper until the row at position shows its fetched icon, and gives the row. */
    private static LinearLayout awaitRow(AdapterView<?> list, int position) throws InterruptedException {
        // Waits for both the row view and its icon drawable, which needs a separate request.
        // idleFor also advances the looper clock by 20 ms, so delayed posts run.
        for (int i = 0; i < 500 && (list.getChildAt(position) == null || ((ImageView) list
                .getChildAt(position).findViewById(R.id.home_app_icon)).getDrawable() == null); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        LinearLayout row = (LinearLayout) list.getChildAt(position);
        assertNotNull(((ImageView) row.findViewById(R.id.home_app_icon)).getDrawable());
        return row;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private MainActivity openHome() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeShowsButtonsAndFirstServersAppsAndOpensTheirLinks() throws Exception {
        MainActivity home = openHome();
        // Button labels come from the layout's strings.
        assertEquals("Start", text(home, R.id.home_start));
        assertEquals("My Creations", text(home, R.id.home_my_creations));
        assertEquals("Privacy", text(home, R.id.home_privacy));

        awaitAdapter(home.appListView);
        // The shared static list is already filled once the adapter is set.
        assertEquals(Arrays.asList("One", "Two"), AppData.appNames);
        LinearLayout row = awaitRow(home.appListView, 1);
        assertEquals("Two", ((TextView) row.findViewById(R.id.home_app_name)).getText().toString());
        // At least one icon path was actually fetched from the server.
        assertTrue(iconRequests.get() > 0);

        // Clicking row 1 opens that app's app_link as an ACTION_VIEW intent.
        home.appListView.performItemClick(row, 1, 1);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("market://details?id=two", open.getDataString());

        // With checkActivities(true), startActivity throws when nothing resolves the intent, so
        // the second click takes the app's no-store path and shows a toast.
        shadowOf(app).checkActivities(true);
        home.appListView.performItemClick(row, 1, 1);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

        home.findViewById(R.id.home_my_creations).performClick();
        assertEquals(MyCreationActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.home_privacy).performClick();
        assertEquals(WebActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedPhotoBecomesBothBitmapsAndOpensEditorAfterInterstitial() throws Exception {
        MainActivity home = openHome();
        // Runs posted startup work first, including loading the interstitial that the Start click
        // relies on.
        shadowOf(getMainLooper()).idle();
        home.findViewById(R.id.home_start).performClick();
        // The loaded interstitial shows first; the gallery opens once it has closed.
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(getMainLooper()).idle();
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A cancelled pick leaves both bitmaps null and starts nothing.
        shadowOf(home).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(MainActivity.imageBitmap);
        assertNull(MainActivity.blurSourceBitmap);
        assertNull(shadowOf(home).getNextStartedActivity());

        // 120x80, left half red and right half blue.
        BufferedImage picture = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        // Red for x below 60, blue from 60 on.
        for (int x = 0; x < 120; x++) for (int y = 0; y < 80; y++) picture.setRGB(x, y, x < 60 ? 0xFF0000 : 0x0000FF);
        File photo = new File(app.getCacheDir(), "photo.png");
        ImageIO.write(picture, "png", photo);
        Uri uri = Uri.fromFile(photo);
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(uri, MainActivity.selectedImageUri);
        // The picked photo ends up 1000 px tall even though the file is only 80 px tall.
        assertEquals(1000, MainActivity.imageBitmap.getHeight());
        assertNotSame(MainActivity.imageBitmap, MainActivity.blurSourceBitmap);
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(PipEffectActivity.class.getName(), editor.getComponent().getClassName());

        // The editor is built from the very intent home started, so it gets whatever that intent
        // carries.
        PipEffectActivity pip = Robolectric.buildActivity(PipEffectActivity.class, editor).setup().get();
        shadowOf(getMainLooper()).idle();
        // Both the sharp view and the blur view must show the picture the right way round.
        for (int id : new int[]{R.id.iv_Image, R.id.iv_blur}) {
            Bitmap shown = ((BitmapDrawable) ((ImageView) pip.findViewById(id)).getDrawable()).getBitmap();
            assertEquals(1000, shown.getWidth());
            // The shown bitmap is 1000 wide from a 120 wide source, so x 100 and 900 map to source
            // columns 12 and 108, inside the red and blue halves.
            int left = shown.getPixel(100, 500), right = shown.getPixel(900, 500);
            assertTrue(Color.red(left) > 200 && Color.blue(left) < 50);
            assertTrue(Color.blue(right) > 200 && Color.red(right) < 50);
        }
    }

    @Test
    public void backOnceHintsAndBackTwiceOpensExitScreen() {
        MainActivity home = openHome();
        home.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // After two seconds the first back is forgotten.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Counts as a first press again, so it only hints and starts nothing.
        home.onBackPressed();
        assertNull(shadowOf(home).getNextStartedActivity());

        // A second press within the window opens the exit screen and finishes home.
        home.onBackPressed();
        assertEquals(ExitActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void exitScreenShowsSecondServersAppsAndYesClosesNoGoesHome() throws Exception {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // The exit screen fetches from the second list path on its own.
        awaitAdapter(exit.appListView);
        LinearLayout row = awaitRow(exit.appListView, 0);
        assertEquals("Three", ((TextView) row.findViewById(R.id.home_app_name)).getText().toString());
        // Exactly one row: the exit screen shows only the second list, not the home list.
        assertEquals(1, exit.appListView.getAdapter().getCount());
        exit.appListView.performItemClick(row, 0, 0);
        assertEquals("market://details?id=three", shadowOf(exit).getNextStartedActivity().getDataString());

        // No returns to home with FLAG_ACTIVITY_CLEAR_TOP and closes the exit screen.
        exit.findViewById(R.id.home_exit_no).performClick();
        Intent home = shadowOf(exit).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(exit.isFinishing());

        // A fresh exit screen, because the first one is already finishing.
        ExitActivity again = Robolectric.buildActivity(ExitActivity.class).setup().get();
        again.findViewById(R.id.home_exit_yes).performClick();
        assertTrue(again.isFinishing());
        // Yes only finishes and starts no other screen.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void myCreationsListsSavedPicturesAndBackCloses() throws Exception {
        // Saved pictures live in AppConfig.folderName under external storage, and the screen lists
        // the files found there.
        File folder = new File(Environment.getExternalStorageDirectory(), AppConfig.folderName);
        folder.mkdirs();
        ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "jpeg",
                new File(folder, "20240102_080000.jpeg"));
        ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "jpeg",
                new File(folder, "20240101_080000.jpeg"));
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        GridView grid = (GridView) creations.findViewById(R.id.home_creations_list);
        assertEquals(2, grid.getAdapter().getCount());
        // Item 0 is the second file written, which also has the smaller name.
        assertEquals("20240101_080000.jpeg", grid.getAdapter().getItem(0));
        // Reuses awaitRow, so each grid cell must hold a home_app_icon image view that receives a
        // drawable.
        awaitRow(grid, 1);

        assertEquals("Back", ((Button) creations.findViewById(R.id.home_creations_back)).getText().toString());
        creations.findViewById(R.id.home_creations_back).performClick();
        assertTrue(creations.isFinishing());
    }

    @Test
    public void tokenBroadcastStoresTokenOnlyWhenSentToServer() {
        openHome();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // commit writes synchronously, so the receiver can read the token as soon as the broadcast
        // arrives.
        prefs.edit().putString("device_token", "token-1").commit();
        // Without the sentTokenToServer flag, this broadcast leaves deviceToken null.
        app.sendBroadcast(new Intent(MainActivity.TOKEN_ACTION));
        shadowOf(getMainLooper()).idle();
        assertNull(AppData.deviceToken);

        // With the flag set, the same broadcast copies the stored token.
        prefs.edit().putBoolean("sentTokenToServer", true).commit();
        app.sendBroadcast(new Intent(MainActivity.TOKEN_ACTION));
        shadowOf(getMainLooper()).idle();
        assertEquals("token-1", AppData.deviceToken);
    }

    @Test
    public void nativeAdFillsAdUnit() {
        MainActivity home = openHome();
        shadowOf(getMainLooper()).idle();
        LinearLayout container = (LinearLayout) home.findViewById(R.id.native_ad_container);
        // The ad view is the container's only child, and its text fields show the loaded ad's
        // title, body and call to action.
        assertEquals(1, container.getChildCount());
        assertSame(home.nativeAdView, container.getChildAt(0));
        assertEquals(home.nativeAd.getAdTitle(), text(home, R.id.native_ad_title));
        assertEquals(home.nativeAd.getAdBody(), text(home, R.id.native_ad_body));
        assertEquals(home.nativeAd.getAdCallToAction(), text(home, R.id.native_ad_call_to_action));
        assertEquals(1, ((LinearLayout) home.findViewById(R.id.ad_choices_container)).getChildCount());
    }

    @Test
    public void secondLoadOfTheSameReplyListsEachAppOnce() throws Exception {
        MainActivity home = openHome();
        awaitAdapter(home.appListView);
        // run is called directly on the test thread, so the request blocks here and its posted
        // results run on idle. Loading the same reply a second time must not add duplicates.
        new FetchAppsRunnable(home).run();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("One", "Two"), AppData.appNames);
        assertEquals(2, AppData.appIcons.size());

        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        awaitAdapter(exit.appListView);
        // The same check for the exit list, whose loader fills AppConfig instead of AppData.
        new AppListLoaderTask(exit).run();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("Three"), AppConfig.appNames);
        assertEquals(1, AppConfig.appLinks.size());
    }

    @Test
    public void replyWithoutDataLeavesHomeListEmpty() {
        // A body without a data key: the fetch adds nothing and sets no adapter, and the activity
        // keeps running.
        homeBody = "{\"apps\":[]}";
        MainActivity home = openHome();
        new FetchAppsRunnable(home).run();
        shadowOf(getMainLooper()).idle();
        assertTrue(AppData.appNames.isEmpty());
        assertNull(home.appListView.getAdapter());
        assertFalse(home.isFinishing());
    }

    @Test
    public void failingRequestsLeaveExitListEmpty() throws IOException {
        // Status 500 sends the list reply to onError, so nothing is listed.
        status = 500;
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        new AppListLoaderTask(exit).run();
        assertTrue(AppConfig.appNames.isEmpty());

        // Binding a socket and then closing it gives a port with nothing listening, so the
        // connection fails and onError gets code 0.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        ApiClient.baseUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        new AppListLoaderTask(exit).run();
        shadowOf(getMainLooper()).idle();
        assertTrue(AppConfig.appNames.isEmpty());
        // Neither failure sets an adapter or finishes the activity.
        assertNull(exit.appListView.getAdapter());
        assertFalse(exit.isFinishing());
    }
}
