/*
 * Drives the step-count widget through Robolectric's widget host and reads the inflated views
 * back. Preferences are written first, then the widget is created so its provider renders them.
 * Later steps act on the same inflated view: they change the size options and the stored
 * background, push a fresh update, then check the stacking, the fallback background and the click
 * target.
 */
package com.draromex.education.appwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldetec.wnzj.R;
import com.draromex.education.Host;
import com.draromex.education.activity.other.JibuActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.ui.AppPrefs;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JibuAppWidgetTest extends Host {

    @Test
    public void todaysCountInTheStoredColoursAndAClickThatOpensTheEditor() {
        // These values are set before createWidget because creating the widget is the only render
        // that happens before the first checks; nothing else refreshes the view before them.
        AppPrefs.setJibuTodayCount(4321);
        AppPrefs.setJibuTextColor(Color.GREEN);
        // With background type 2 the background is built from the stored colour, so the image view
        // holds a bitmap whose pixels carry that colour.
        AppPrefs.setJibuBgType(2);
        AppPrefs.setJibuBgColor(Color.MAGENTA);
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        int id = shadowOf(manager).createWidget(JibuAppWidget.class, R.layout.jibu_app_widget_1);
        View widget = shadowOf(manager).getViewFor(id);
        TextView count = widget.findViewById(R.id.jibu_tv_today_count);
        assertEquals("4321", count.getText().toString());
        assertEquals(Color.GREEN, count.getCurrentTextColor());
        assertEquals(Color.GREEN, widget.<TextView>findViewById(R.id.jibu_tv_unit).getCurrentTextColor());
        BitmapDrawable bg = (BitmapDrawable) widget.<ImageView>findViewById(R.id.jibu_iv_bg).getDrawable();
        assertEquals(Color.MAGENTA, bg.getBitmap().getPixel(100, 100));

        // a tall widget: the square background sits under the count, not above it
        Bundle size = new Bundle();
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 110);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 250);
        // New size options do not lay the view out by themselves, so the test measures and lays it
        // out at the same 110 by 250 before checking the stacking.
        manager.updateAppWidgetOptions(id, size);
        widget.measure(View.MeasureSpec.makeMeasureSpec(110, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY));
        widget.layout(0, 0, 110, 250);
        Host.assertOnBackground(widget.findViewById(R.id.jibu_iv_bg), count, widget.findViewById(R.id.jibu_tv_unit));

        // a stored picture that is gone: the first bundled background stands in
        AppPrefs.setJibuBgType(1);
        AppPrefs.setJibuBgPath("/data/gone.png");
        // Calling update directly makes the changed preferences reach the view the test already
        // holds; without it the old background would still be shown.
        JibuAppWidget.update(RuntimeEnvironment.getApplication());
        Host.assertFirstBundledBackground(widget.findViewById(R.id.jibu_iv_bg));

        // The click goes to the background image, and the intent it starts is read back to check
        // that it opens the editor activity.
        widget.findViewById(R.id.jibu_iv_bg).performClick();
        assertEquals(JibuActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
