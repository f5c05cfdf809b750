/*
 * Shared base class for the app's Robolectric tests. Before each test it wipes Paper storage and
 * gives the shadow file system free space. After each test it destroys the download services it
 * created. The static helpers start the stub server and point HttpManager at it, pump the main
 * looper until a condition holds, answer the image picker with generated PNGs, drive the colour
 * picker dialog, and make layout assertions. waitFor also plays Android's part in starting
 * FileDownloader's service, because Robolectric only records that service as started.
 */
package com.draromex.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;

import com.liulishuo.filedownloader.services.FileDownloadService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import io.paperdb.Paper;

import app.ui.StyleUtils;
import network.HttpManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Base of the tests: each starts on a fresh install; helpers for the stub server, the host's part
 * in starting services, and running the main thread until what a background request hands back
 * has arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {
    /**
     * An identity set of the start intents already turned into services. Each intent gets exactly
     * one service, even though waitFor scans the full list of started services on every pass.
     */
    private static final Set<Intent> STARTED = Collections.newSetFromMap(new IdentityHashMap<>());
    /**
     * Controllers of the services created during a test, destroyed and cleared by stopServices.
     */
    private static final List<ServiceController<?>> SERVICES = new ArrayList<>();

    /**
     * Paper keeps its books across Robolectric's applications: wipe what the last test stored.
     */
    @Before
    public void freshInstall() {
        Paper.book().destroy();
        // the device's storage has room for the downloads (Robolectric's has none by default)
        ShadowStatFs.registerStats("/", 100000, 100000, 100000);
    }

    /**
     * Stops the services the host started, so that the next test's app starts its own.
     */
    @After
    public void stopServices() {
        for (ServiceController<?> service : SERVICES) {
            // destroy drives each service through onDestroy before the list is cleared.
            service.destroy();
        }
        SERVICES.clear();
    }

    /**
     * Starts the stub server and, as the splash does before it opens MainActivity, the client.
     */
    public static StubServer startServer() throws IOException {
        // Serves canned replies from the stubs/server folder; start may throw IOException.
        StubServer server = new StubServer(18080, Paths.get("stubs/server"));
        server.start();
        // The client's address comes from the base_url string, not from the server object, so
        // requests reach this server only if that resource names it.
        HttpManager.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_APP_SECRET", "YOUR_APP_ID");
        return server;
    }

    public static void waitFor(BooleanSupplier condition) {
        // The 15-second deadline is measured in real time from the first pass.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Starts any newly requested download service before the looper runs, so its work can
            // go on during this pass.
            runDownloadService();
            // FileDownloader hands its callbacks on through delayed messages
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The condition is checked after the looper has run, so a condition that is already
            // true returns after a single pass.
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition met on the last pass still succeeds.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // Idling only advances virtual time; the real sleep gives io threads time to
                // deliver.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    public static void waitForToast(String text) {
        // Only the latest toast is compared, so an earlier toast with this text no longer counts
        // once another has replaced it.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Creates FileDownloader's service once the app has started it, as Android would.
     */
    private static void runDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            // Only FileDownloader's shared main-process service is started here, and other started
            // services are left alone. STARTED.add returns false for an intent already handled.
            if (intent.getComponent().getClassName().equals(FileDownloadService.SharedMainProcessService.class.getName())
                    && STARTED.add(intent)) {
                // create followed by startCommand, with flags 0 and start id 1, delivers the start
                // intent the way the system would.
                SERVICES.add(Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, intent).create().startCommand(0, 1));
            }
        }
    }

    /**
     * Answers the system image picker that the activity opened with images of these colours,
     * written as PNG files.
     */
    public static void answerImagePicker(Activity activity, int... colors) throws IOException {
        // Takes the chooser intent that the picker started, which must be the next started
        // activity. Taking it consumes it, so later checks see what comes after.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent data = new Intent();
        for (int i = 0; i < colors.length; i++) {
            // Each image is 64 by 48 and filled with one colour, then written to the cache folder
            // as picked0.png, picked1.png and so on.
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            File file = new File(activity.getCacheDir(), "picked" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Uri uri = Uri.fromFile(file);
            // The first uri goes into both getData and a new ClipData, and later uris are appended
            // to that ClipData. Both the single and the multiple pick paths therefore find the
            // images: two colours give getData picked0 and ClipData picked0 and picked1.
            if (i == 0) {
                data.setData(uri);
                data.setClipData(ClipData.newRawUri("", uri));
            } else {
                data.getClipData().addItem(new ClipData.Item(uri));
            }
        }
        // Delivers RESULT_OK with this data as the answer to the chooser intent taken above.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, data);
    }

    /**
     * Touches the colour wheel of the open picker dialog off its centre and confirms: the colour
     * under the finger.
     */
    public static int pickOnColourWheel() {
        // The latest dialog must be the framework AlertDialog holding the wheel, or the cast
        // fails.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView wheel = find(dialog.getWindow().getDecorView());
        // Measured and laid out at 200 by 200 by hand, so that the touch lands at known
        // coordinates.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 200, 200);
        // The down event at (190, 100) lies on the horizontal line through the centre at (100,
        // 100), 90 pixels to its right, near the rim.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 190, 100, 0));
        // Read before confirming, so the returned colour is the one the wheel selected under the
        // finger.
        int color = wheel.getSelectedColor();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the looper so that the confirm button's listener has run before the colour is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return color;
    }

    /**
     * Depth-first search of the view tree for the first ColorPickerView; returns null when there
     * is none.
     */
    private static ColorPickerView find(View view) {
        if (view instanceof ColorPickerView) {
            return (ColorPickerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ColorPickerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Each text lies on the background, a view beside it in the same layout.
     */
    public static void assertOnBackground(View background, View... texts) {
        for (View text : texts) {
            // The edges are relative to the parent, so containment holds only for views that share
            // a parent; touching edges count as inside.
            assertTrue(text.getLeft() >= background.getLeft() && text.getRight() <= background.getRight()
                    && text.getTop() >= background.getTop() && text.getBottom() <= background.getBottom());
        }
    }

    /**
     * The widget's background shows the first bundled background, the stand-in for a stored
     * picture that is gone.
     */
    public static void assertFirstBundledBackground(ImageView background) {
        Bitmap shown = ((BitmapDrawable) background.getDrawable()).getBitmap();
        // Only the centre pixels are compared, so the shown bitmap may differ in size from the
        // decoded resource.
        Bitmap first = BitmapFactory.decodeResource(background.getResources(), StyleUtils.backgroundResIds[0]);
        assertEquals(first.getPixel(first.getWidth() / 2, first.getHeight() / 2), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    /**
     * Taps the item at a position of an activity's list, once the list is laid out.
     */
    public static void tapItem(Activity activity, int list, int position) {
        // Idles first so that pending layout has run. findViewHolderForAdapterPosition returns
        // null for an item that is not laid out, and the click then throws NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = activity.findViewById(list);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
