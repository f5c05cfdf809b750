/*
 * Checks the clock widget against a picture written into the app's files. The test saves a yellow
 * PNG, points the preferences at it and creates the widget, then reads the time and date clocks
 * and the background image back. It then deletes the file, forces an update and checks the
 * fallback background and the click on the same inflated view.
 */
package com.draromex.education.appwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;

import com.beldetec.wnzj.R;
import com.draromex.education.Host;
import com.draromex.education.activity.other.ShizhongActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.ui.AppPrefs;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShizhongAppWidgetTest extends Host {

    @Test
    public void clockInTheStoredColoursOverAStoredPictureAndAClickThatOpensTheEditor() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clock.png");
        // The sides are unequal, so the width check below shows that the shown bitmap keeps the
        // picture's own width of 300.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.YELLOW);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Background type 1 takes a stored picture from the path set next. The step widget test
        // uses the same type for its missing file.
        AppPrefs.setShizhongBgType(1);
        AppPrefs.setShizhongBgPath(picture.getPath());
        AppPrefs.setShizhongTextColor(Color.BLUE);
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        View widget = shadowOf(manager).getViewFor(shadowOf(manager).createWidget(ShizhongAppWidget.class, R.layout.shizhong_app_widget_1));
        assertEquals(Color.BLUE, widget.<TextClock>findViewById(R.id.shizhong_tc_time).getCurrentTextColor());
        assertEquals(Color.BLUE, widget.<TextClock>findViewById(R.id.shizhong_tc_date).getCurrentTextColor());
        Bitmap shown = ((BitmapDrawable) widget.<ImageView>findViewById(R.id.shizhong_iv_bg).getDrawable()).getBitmap();
        assertEquals(300, shown.getWidth());
        // (150, 100) is the centre of the 300 by 200 bitmap, well clear of the rounded corners
        // checked next.
        assertEquals(Color.YELLOW, shown.getPixel(150, 100));
        // rounded: the corner is clear
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
        // the picture is gone: the first bundled background stands in
        picture.delete();
        // Deleting the file changes nothing on screen by itself. update re-renders from the
        // preferences, which still name the deleted path, and that is what brings in the fallback.
        ShizhongAppWidget.update(RuntimeEnvironment.getApplication());
        Host.assertFirstBundledBackground(widget.findViewById(R.id.shizhong_iv_bg));

        widget.findViewById(R.id.shizhong_iv_bg).performClick();
        assertEquals(ShizhongActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
