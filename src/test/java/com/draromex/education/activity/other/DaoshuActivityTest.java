/*
 * Exercises DaoshuActivity, whose preview card daoshu_view follows the title, date, background,
 * text colour and text style as they are edited, and whose save item writes them to AppPrefs and
 * redraws placed DaoshuAppWidget instances. The optional "type" extra picks the card layout; when
 * it is absent, the stored type is used. The main looper is idled after setup and after each
 * dialog, so work the activity posts has run before any assertion. Native graphics mode gives real
 * layout positions, which the left-to-right check depends on.
 */
package com.draromex.education.activity.other;

import static com.draromex.education.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beldetec.wnzj.R;
import com.draromex.education.Host;
import com.draromex.education.appwidget.DaoshuAppWidget;

import java.io.File;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.AppPrefs;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DaoshuActivityTest extends Host {
    private DaoshuActivity activity;

    /**
     * Takes an Integer so that null can mean no extra at all, which the activity treats
     * differently from type 0.
     */
    private void open(Integer type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DaoshuActivity.class);
        if (type != null) {
            intent.putExtra("type", type);
        }
        activity = Robolectric.buildActivity(DaoshuActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches only inside the preview card, so the text read is what the card renders and not an
     * editor field.
     */
    private String preview(int id) {
        return activity.findViewById(R.id.daoshu_view).<TextView>findViewById(id).getText().toString();
    }

    private void tapItem(int list, int position) {
        Host.tapItem(activity, list, position);
    }

    @Test
    public void titleAndDateUpdateThePreview() {
        open(2);
        // No idle step follows, so the card has to update its title as soon as the text changes.
        activity.<EditText>findViewById(R.id.et_title).setText("考试");
        assertEquals("考试", preview(R.id.daoshu_tv_title));

        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, 30);
        activity.findViewById(R.id.tv_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Only year, month and day go to the picker; the time of day comes from the activity, and
        // for a date thirty days ahead the card is expected to show 29.
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The date field uses dashes (yyyy-MM-dd), while the card uses dots (yyyy.MM.dd).
        assertEquals(util.AppUtils.formatDate(date.getTimeInMillis(), "yyyy-MM-dd"), activity.<TextView>findViewById(R.id.tv_date).getText().toString());
        assertEquals("29", preview(R.id.daoshu_tv_days));
        assertEquals("还有", preview(R.id.daoshu_tv_tip));
        assertEquals(util.AppUtils.formatDate(date.getTimeInMillis(), "yyyy.MM.dd"), preview(R.id.daoshu_tv_date));
        View card = activity.findViewById(R.id.daoshu_view);
        View tip = card.findViewById(R.id.daoshu_tv_tip);
        View days = card.findViewById(R.id.daoshu_tv_days);
        View unit = card.findViewById(R.id.daoshu_tv_unit);
        Host.assertOnBackground(card.findViewById(R.id.daoshu_iv_bg), card.findViewById(R.id.daoshu_tv_title), tip, days, unit,
                card.findViewById(R.id.daoshu_tv_date));
        // Tip, day count and unit must follow one another from left to right without any
        // horizontal overlap.
        assertTrue(tip.getRight() <= days.getLeft() && days.getRight() <= unit.getLeft());

        // Thirty days ahead minus sixty lands thirty days in the past, which switches the type 2
        // tip to its past wording.
        date.add(Calendar.DAY_OF_MONTH, -60);
        activity.findViewById(R.id.tv_date).performClick();
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已经", preview(R.id.daoshu_tv_tip));
    }

    @Test
    public void savedSettingsReachThePlacedWidgets() {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        // The widget is placed before the activity opens, so the save has to reach a widget that
        // already exists.
        int widget = shadowOf(manager).createWidget(DaoshuAppWidget.class, R.layout.daoshu_app_widget_1);
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, 5);
        // The date is stored before open, so the activity loads it; five days ahead keeps it in
        // the future for the type 1 tip check.
        AppPrefs.setDaoshuDate(date.getTimeInMillis());
        open(1);
        activity.<EditText>findViewById(R.id.et_title).setText("生日");
        // In picture mode, position 0 of rv_bg opens the image picker, so the built-in pictures
        // are shifted by one: position 3 is saved as res index 2.
        tapItem(R.id.rv_bg, 3);
        // Position 4 of the text colour list is saved as #FF5F5F; position 0 opens the colour
        // wheel instead.
        tapItem(R.id.rv_text_color, 4);
        activity.findViewById(R.id.tv_bold).performClick();
        activity.findViewById(R.id.tv_italic).performClick();
        // Bold on, italic on, then bold off leaves only italic, saved as style 2. Style acts as
        // flags: 1 is bold, 2 is italic and 3 is both.
        activity.findViewById(R.id.tv_bold).performClick();
        shadowOf(activity).clickMenuItem(R.id.save);

        assertEquals("设置已保存！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AppPrefs.getDaoshuType());
        assertEquals("生日", AppPrefs.getDaoshuTitle());
        // Background type 0 is a built-in picture (res index), 1 is a picked image (path) and 2 is
        // a solid colour.
        assertEquals(0, AppPrefs.getDaoshuBgType());
        assertEquals(2, AppPrefs.getDaoshuBgResIndex());
        assertEquals(Color.parseColor("#FF5F5F"), AppPrefs.getDaoshuTextColor());
        assertEquals(2, AppPrefs.getDaoshuTextStyle());
        View placed = shadowOf(manager).getViewFor(widget);
        assertEquals("生日", placed.<TextView>findViewById(R.id.daoshu_tv_title).getText().toString());
        // type 1 has its own layout: its tip reads 距离 for a date to come
        assertEquals("距离", placed.<TextView>findViewById(R.id.daoshu_tv_tip).getText().toString());
    }

    @Test
    public void backgroundFromAColourSwatchOrThePicker() {
        open(0);
        // tv_bg_color switches rv_bg to colours; there, position 2 is saved as white.
        activity.findViewById(R.id.tv_bg_color).performClick();
        tapItem(R.id.rv_bg, 2);
        shadowOf(activity).clickMenuItem(R.id.save);
        assertEquals(2, AppPrefs.getDaoshuBgType());
        assertEquals(Color.WHITE, AppPrefs.getDaoshuBgColor());

        tapItem(R.id.rv_bg, 0);
        int picked = Host.pickOnColourWheel();
        // The colour from the wheel must differ from white, so the later equality proves that the
        // new pick replaced the swatch.
        assertNotEquals(Color.WHITE, picked);
        // Text colour uses the same wheel through position 0, and one save stores both picks.
        tapItem(R.id.rv_text_color, 0);
        int text = Host.pickOnColourWheel();
        shadowOf(activity).clickMenuItem(R.id.save);
        assertEquals(picked, AppPrefs.getDaoshuBgColor());
        assertEquals(text, AppPrefs.getDaoshuTextColor());
    }

    @Test
    public void backgroundFromAPickedImageIsScaledIntoTheAppsFiles() throws Exception {
        open(3);
        tapItem(R.id.rv_bg, 0);
        // Position 0 opens the image picker, and Host.answerImagePicker returns a green picture to
        // it.
        Host.answerImagePicker(activity, Color.GREEN);
        // The picked image is processed while a dialog shows; once the dialog closes, the file has
        // been written.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(activity).clickMenuItem(R.id.save);
        assertEquals(1, AppPrefs.getDaoshuBgType());
        File stored = new File(AppPrefs.getDaoshuBgPath());
        // The copy goes into the app's files directory, named by its place in the picked batch,
        // here the first.
        assertEquals(new File(activity.getFilesDir(), "picked0.png"), stored);
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(stored.getPath());
        // a small picture keeps its size and shape
        assertEquals(64, bitmap.getWidth());
        assertEquals(48, bitmap.getHeight());
    }

    @Test
    public void openingWithoutATypeUsesTheStoredOne() {
        AppPrefs.setDaoshuType(2);
        // Style 3 must select both the bold and the italic toggle, which shows that the stored
        // style is read at open.
        AppPrefs.setDaoshuTextStyle(3);
        open(null);
        // Type 2's card has a date view, which the type 0 layout lacks.
        assertNotNull(activity.findViewById(R.id.daoshu_view).findViewById(R.id.daoshu_tv_date));
        assertTrue(activity.findViewById(R.id.tv_bold).isSelected());
        assertTrue(activity.findViewById(R.id.tv_italic).isSelected());
    }

    @Test
    public void addWidgetPinsOrAsksToAddByHand() {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        open(0);
        // When pinning is not supported, tv_commit shows the toast asking the user to add the
        // widget by hand.
        shadowOf(manager).setRequestPinAppWidgetSupported(false);
        activity.findViewById(R.id.tv_commit).performClick();
        assertEquals("本机不支持自动添加小组件，请手动添加！", ShadowToast.getTextOfLatestToast());

        // The toast is reset so that the earlier toast cannot satisfy the later null check.
        ShadowToast.reset();
        shadowOf(manager).setRequestPinAppWidgetSupported(true);
        activity.findViewById(R.id.tv_commit).performClick();
        // When pinning is supported, no toast appears, and the stored type is the type 0 the
        // editor was opened with.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppPrefs.getDaoshuType());
    }
}
