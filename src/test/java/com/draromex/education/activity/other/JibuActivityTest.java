/*
 * Covers JibuActivity, which edits the background and text colour of JibuAppWidget. The activity
 * previews each choice at once, writes the choices to AppPrefs on save or commit, and redraws
 * widgets that are already placed. Background choices work like the other editors: in picture
 * mode, position 0 of rv_bg opens the image picker; in colour mode, it opens the colour wheel. The
 * preview's count is also read from AppPrefs and follows later changes to it.
 */
package com.draromex.education.activity.other;

import static com.draromex.education.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.beldetec.wnzj.R;
import com.draromex.education.Host;
import com.draromex.education.appwidget.JibuAppWidget;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.AppPrefs;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JibuActivityTest extends Host {
    private JibuActivity activity;

    private void open() {
        activity = Robolectric.buildActivity(JibuActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapItem(int list, int position) {
        Host.tapItem(activity, list, position);
    }

    private String previewCount() {
        return activity.<TextView>findViewById(R.id.jibu_tv_today_count).getText().toString();
    }

    @Test
    public void backgroundAndTextColourAreSavedAndRedrawThePlacedWidgets() {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        // The widget is placed before the activity opens, so the save has to redraw a widget that
        // already exists.
        int widget = shadowOf(manager).createWidget(JibuAppWidget.class, R.layout.jibu_app_widget_1);
        open();
        // Position 3 is saved as res index 2, because position 0 is the image picker entry.
        tapItem(R.id.rv_bg, 3);
        // Position 2 of the text colour list is white here.
        tapItem(R.id.rv_text_color, 2);
        shadowOf(activity).clickMenuItem(R.id.save);
        assertEquals("设置已保存！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppPrefs.getJibuBgType());
        assertEquals(2, AppPrefs.getJibuBgResIndex());
        assertEquals(Color.WHITE, AppPrefs.getJibuTextColor());
        View placed = shadowOf(manager).getViewFor(widget);
        // The placed widget's count is drawn in the saved colour, which shows that the save pushed
        // the setting out.
        assertEquals(Color.WHITE, placed.<TextView>findViewById(R.id.jibu_tv_today_count).getCurrentTextColor());

        activity.findViewById(R.id.tv_bg_color).performClick();
        // In colour mode, position 3 of rv_bg is saved as gray.
        tapItem(R.id.rv_bg, 3);
        tapItem(R.id.rv_text_color, 0);
        int text = Host.pickOnColourWheel();
        shadowOf(activity).clickMenuItem(R.id.save);
        assertEquals(2, AppPrefs.getJibuBgType());
        assertEquals(Color.GRAY, AppPrefs.getJibuBgColor());
        assertEquals(text, AppPrefs.getJibuTextColor());
        // The preview's count takes the wheel colour as well as the prefs.
        assertEquals(text, activity.<TextView>findViewById(R.id.jibu_tv_today_count).getCurrentTextColor());

        // Position 0 in colour mode opens the wheel for the background, replacing the gray.
        tapItem(R.id.rv_bg, 0);
        int bg = Host.pickOnColourWheel();
        shadowOf(activity).clickMenuItem(R.id.save);
        assertEquals(bg, AppPrefs.getJibuBgColor());
    }

    @Test
    public void aPickedImageBecomesTheBackground() throws Exception {
        open();
        tapItem(R.id.rv_bg, 0);
        Host.answerImagePicker(activity, Color.YELLOW);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // tv_commit stores the settings as well, not only the save menu item.
        activity.findViewById(R.id.tv_commit).performClick();
        assertEquals(1, AppPrefs.getJibuBgType());
        assertEquals(new File(activity.getFilesDir(), "picked0.png").getPath(), AppPrefs.getJibuBgPath());
        android.graphics.Bitmap stored = android.graphics.BitmapFactory.decodeFile(AppPrefs.getJibuBgPath());
        // The 64 by 48 picture is stored at the same size.
        assertEquals(64, stored.getWidth());
        assertEquals(48, stored.getHeight());
    }

    @Test
    public void addWidgetWithoutPinningAsksToAddByHand() {
        open();
        // With pinning unsupported, the commit button shows the toast asking the user to add the
        // widget by hand.
        shadowOf(AppWidgetManager.getInstance(activity)).setRequestPinAppWidgetSupported(false);
        activity.findViewById(R.id.tv_commit).performClick();
        assertEquals("本机不支持自动添加小组件，请手动添加！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePreviewFollowsTodaysCount() {
        AppPrefs.setJibuTodayCount(42);
        open();
        // The count stored before open shows in the preview.
        waitFor(() -> previewCount().equals("42"));
        AppPrefs.setJibuTodayCount(57);
        // The preview changes after the stored count changes, without any action in the activity.
        waitFor(() -> previewCount().equals("57"));
    }
}
