package host;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draromex.education.activity.SplashActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The start command's host (README): with the stub server running, Robolectric creates the
 * Application and then the manifest's launcher activity, as the Android launcher would. It prints
 * what the first screen shows and saves a picture of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws IOException {
        StubServer server = new StubServer(18080, Paths.get("stubs/server"));
        server.start();
        try {
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            View screen = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getSimpleName());
            print(screen);
            Dialog dialog = ShadowDialog.getLatestDialog();
            View top = screen;
            if (dialog != null && dialog.isShowing()) {
                top = dialog.getWindow().getDecorView();
                System.out.println("== dialog");
                print(top);
            }
            save(screen, top, "target/start.png");
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    /**
     * The screen with the dialog drawn over it at the middle, on a phone-sized picture.
     */
    private static void save(View screen, View dialog, String path) throws IOException {
        int width = 1080;
        int height = 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout(screen, width, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        screen.draw(canvas);
        if (dialog != screen) {
            canvas.drawColor(0x99000000);
            layout(dialog, width * 9 / 10, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            canvas.save();
            canvas.translate(width / 20f, (height - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + path);
    }

    private static void layout(View view, int width, int heightSpec) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
