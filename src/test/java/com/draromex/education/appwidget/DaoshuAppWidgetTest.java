/*
 * Checks what DaoshuAppWidget draws from AppPrefs alone, with no activity running. place creates a
 * fresh widget through the ShadowAppWidgetManager and returns its inflated view, so each call
 * after a prefs change shows a new rendering. The type picks the layout and the tip wording; a
 * date before or after now changes the tip and the day count. The text colour and style apply to
 * the texts, and background types 0, 1 and 2 draw a built-in picture, a stored file or a solid
 * colour. A click on the background opens DaoshuActivity.
 */
package com.draromex.education.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldetec.wnzj.R;
import com.draromex.education.Host;
import com.draromex.education.activity.other.DaoshuActivity;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.ui.AppPrefs;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DaoshuAppWidgetTest extends Host {

    private static View place() {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        int id = shadowOf(manager).createWidget(DaoshuAppWidget.class, R.layout.daoshu_app_widget_1);
        return shadowOf(manager).getViewFor(id);
    }

    private static String text(View widget, int id) {
        return widget.<TextView>findViewById(id).getText().toString();
    }

    /**
     * Moves the date an extra hour in the same direction as the days, so the expected count is not
     * on an exact day boundary. For example, 10 gives ten days and one hour ahead and reads "10",
     * while -3 gives three days and one hour back and reads "3". A value of 0 moves an hour back.
     */
    private static long daysFromNow(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        calendar.add(Calendar.HOUR_OF_DAY, days > 0 ? 1 : -1);
        return calendar.getTimeInMillis();
    }

    @Test
    public void eachTypeShowsItsLayoutWithTheStoredStyle() {
        AppPrefs.setDaoshuTitle("考试");
        AppPrefs.setDaoshuDate(daysFromNow(10));
        AppPrefs.setDaoshuTextColor(Color.RED);
        // Style 1 is checked below as a bold StyleSpan on the title.
        AppPrefs.setDaoshuTextStyle(1);
        AppPrefs.setDaoshuBgType(2);
        AppPrefs.setDaoshuBgColor(Color.BLUE);

        AppPrefs.setDaoshuType(0);
        View widget = place();
        assertEquals("考试", text(widget, R.id.daoshu_tv_title));
        assertEquals("还有", text(widget, R.id.daoshu_tv_tip));
        assertEquals("10", text(widget, R.id.daoshu_tv_days));
        assertEquals("天", text(widget, R.id.daoshu_tv_unit));
        // The type 0 layout has no date view.
        assertNull(widget.findViewById(R.id.daoshu_tv_date));
        assertEquals(Color.RED, widget.<TextView>findViewById(R.id.daoshu_tv_days).getCurrentTextColor());
        Spanned title = (Spanned) widget.<TextView>findViewById(R.id.daoshu_tv_title).getText();
        assertEquals(Typeface.BOLD, title.getSpans(0, title.length(), StyleSpan.class)[0].getStyle());
        BitmapDrawable bg = (BitmapDrawable) widget.<ImageView>findViewById(R.id.daoshu_iv_bg).getDrawable();
        // Background type 2 paints the stored colour, so a pixel inside the image must be blue.
        assertEquals(Color.BLUE, bg.getBitmap().getPixel(100, 100));

        AppPrefs.setDaoshuType(1);
        widget = place();
        // Type 1 uses its own wording for a date still to come.
        assertEquals("距离", text(widget, R.id.daoshu_tv_tip));

        AppPrefs.setDaoshuDate(daysFromNow(-3));
        AppPrefs.setDaoshuType(2);
        widget = place();
        // With the date in the past, type 2 switches its tip and counts the days gone by.
        assertEquals("已经", text(widget, R.id.daoshu_tv_tip));
        assertEquals("3", text(widget, R.id.daoshu_tv_days));
        // The date is drawn with dots (yyyy.MM.dd).
        assertEquals(util.AppUtils.formatDate(AppPrefs.getDaoshuDate(), "yyyy.MM.dd"), text(widget, R.id.daoshu_tv_date));

        AppPrefs.setDaoshuType(1);
        // Type 1 also has its own wording for a past date.
        assertEquals("已过", text(place(), R.id.daoshu_tv_tip));
        AppPrefs.setDaoshuType(3);
        // Type 3's layout has a date view, like type 2's.
        assertNotNull(place().findViewById(R.id.daoshu_tv_date));
    }

    @Test
    public void storedImageBackgroundsAndAClickThatOpensTheEditor() throws Exception {
        AppPrefs.setDaoshuBgType(0);
        AppPrefs.setDaoshuBgResIndex(9);
        View widget = place();
        BitmapDrawable bg = (BitmapDrawable) widget.<ImageView>findViewById(R.id.daoshu_iv_bg).getDrawable();
        // bg_10, the tenth built-in background
        assertEquals(Color.rgb(0x79, 0x55, 0x48), bg.getBitmap().getPixel(bg.getBitmap().getWidth() / 2, bg.getBitmap().getHeight() / 2));
        // a stored picture that is gone: the first bundled background stands in
        AppPrefs.setDaoshuBgType(1);
        AppPrefs.setDaoshuBgPath("/data/gone.png");
        Host.assertFirstBundledBackground(place().findViewById(R.id.daoshu_iv_bg));

        // The click goes to the first widget placed in this test. Its intent starts
        // DaoshuActivity, which the application shadow records as the next started activity.
        widget.findViewById(R.id.daoshu_iv_bg).performClick();
        assertEquals(DaoshuActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
