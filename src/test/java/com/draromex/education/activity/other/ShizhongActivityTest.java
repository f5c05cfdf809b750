/*
 * Covers ShizhongActivity, which edits the background and text colour of ShizhongAppWidget. Its
 * preview card shizhong_view holds a background image and two TextClock views, one for time and
 * one for date. Each choice shows on the card at once; the save item or the commit button writes
 * the choices to AppPrefs and redraws placed widgets. tv_bg_color and tv_bg_pic switch rv_bg
 * between colours and pictures, and position 0 opens the colour wheel or the image picker.
 */
package com.draromex.education.activity.other;

import static com.draromex.education.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;

import com.beldetec.wnzj.R;
import com.draromex.education.Host;
import com.draromex.education.appwidget.ShizhongAppWidget;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.AppPrefs;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShizhongActivityTest extends Host {
    private ShizhongActivity activity;

    private void open() {
        activity = Robolectric.buildActivity(ShizhongActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapItem(int list, int position) {
        Host.tapItem(activity, list, position);
    }

    private int previewTextColour() {
        // Reads the colour of the card's time clock, which follows the text colour before anything
        // is saved.
        return activity.findViewById(R.id.shizhong_view).<TextClock>findViewById(R.id.shizhong_tc_time).getCurrentTextColor();
    }

    @Test
    public void colourChoicesArePreviewedSavedAndReachThePlacedWidgets() {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        // The widget is placed before the activity opens, so the save has to reach a widget that
        // already exists.
        int widget = shadowOf(manager).createWidget(ShizhongAppWidget.class, R.layout.shizhong_app_widget_1);
        open();
        activity.findViewById(R.id.tv_bg_color).performClick();
        tapItem(R.id.rv_bg, 0);
        // In colour mode, position 0 of rv_bg opens the wheel, and its pick is saved with
        // background type 2.
        int bg = Host.pickOnColourWheel();
        tapItem(R.id.rv_text_color, 4);
        // Position 4 of the text colour list is #FF5F5F, and the card shows it before any save.
        assertEquals(Color.parseColor("#FF5F5F"), previewTextColour());
        shadowOf(activity).clickMenuItem(R.id.save);
        assertEquals("设置已保存！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, AppPrefs.getShizhongBgType());
        assertEquals(bg, AppPrefs.getShizhongBgColor());
        View placed = shadowOf(manager).getViewFor(widget);
        // The placed widget's date clock also takes the text colour, so the colour applies to both
        // clocks.
        assertEquals(Color.parseColor("#FF5F5F"), placed.<TextClock>findViewById(R.id.shizhong_tc_date).getCurrentTextColor());

        tapItem(R.id.rv_text_color, 0);
        int text = Host.pickOnColourWheel();
        assertEquals(text, previewTextColour());
        // Switching back to pictures makes the next save store type 0, even though a colour was
        // saved earlier.
        activity.findViewById(R.id.tv_bg_pic).performClick();
        // Position 2 is saved as res index 1, because position 0 is the picker entry.
        tapItem(R.id.rv_bg, 2);
        shadowOf(activity).clickMenuItem(R.id.save);
        assertEquals(0, AppPrefs.getShizhongBgType());
        assertEquals(1, AppPrefs.getShizhongBgResIndex());
        assertEquals(text, AppPrefs.getShizhongTextColor());
    }

    @Test
    public void aPickedImageBecomesTheBackground() throws Exception {
        open();
        View card = activity.findViewById(R.id.shizhong_view);
        // The card's layering is checked before anything is picked, with both clocks over the
        // background image.
        Host.assertOnBackground(card.findViewById(R.id.shizhong_iv_bg), card.findViewById(R.id.shizhong_tc_time), card.findViewById(R.id.shizhong_tc_date));
        tapItem(R.id.rv_bg, 0);
        Host.answerImagePicker(activity, Color.CYAN);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The picked image reaches the card's background before any save.
        assertNotNull(activity.findViewById(R.id.shizhong_view).<ImageView>findViewById(R.id.shizhong_iv_bg).getDrawable());
        shadowOf(AppWidgetManager.getInstance(activity)).setRequestPinAppWidgetSupported(false);
        // With pinning unsupported, the commit still stores the picked image before showing the
        // toast to add the widget by hand.
        activity.findViewById(R.id.tv_commit).performClick();
        assertEquals("本机不支持自动添加小组件，请手动添加！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AppPrefs.getShizhongBgType());
        assertEquals(new File(activity.getFilesDir(), "picked0.png").getPath(), AppPrefs.getShizhongBgPath());
        android.graphics.Bitmap stored = android.graphics.BitmapFactory.decodeFile(AppPrefs.getShizhongBgPath());
        assertEquals(64, stored.getWidth());
        assertEquals(48, stored.getHeight());
    }
}
