/*
 * Exercises the foreground service that keeps widgets current. The test fakes a step-counter
 * sensor, creates a step widget and a countdown widget, and seeds the step preferences with a
 * stale day marker and old counts. It then starts the service and feeds it sensor totals. The
 * checks trace how a new day resets the count to a baseline, how readings add to it, how a lower
 * total is treated as a restart, and that readings are ignored once the service is destroyed.
 */
package com.draromex.education.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.beldetec.wnzj.R;
import com.draromex.education.Host;
import com.draromex.education.appwidget.DaoshuAppWidget;
import com.draromex.education.appwidget.JibuAppWidget;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import app.ui.AppPrefs;
import util.AppUtils;

public class AppWidgetUpdateServiceTest extends Host {

    /**
     * Today in the same month-day form the service stores, so the two can be compared as strings.
     */
    private static String today() {
        return AppUtils.formatDate(Calendar.getInstance().getTimeInMillis(), "MMdd");
    }

    private static void step(SensorManager sensors, int total) {
        Sensor counter = sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        SensorEvent event = SensorEventBuilder.newBuilder(counter, new float[]{total}).setTimestamp(1).build();
        // The event reaches only listeners registered on the sensor manager, so the service must
        // have registered during create for the reading to count.
        shadowOf(sensors).sendSensorEventToListeners(event);
    }

    private static String count(AppWidgetManager manager, int widget) {
        View view = shadowOf(manager).getViewFor(widget);
        return view.<TextView>findViewById(R.id.jibu_tv_today_count).getText().toString();
    }

    @Test
    public void stepReadingsBecomeTodaysCountFromTheDaysFirstReading() {
        Context app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int steps = shadowOf(manager).createWidget(JibuAppWidget.class, R.layout.jibu_app_widget_1);
        int countdown = shadowOf(manager).createWidget(DaoshuAppWidget.class, R.layout.daoshu_app_widget_1);
        AppPrefs.setDaoshuTitle("旧标题");
        AppPrefs.setJibuData("0000");
        // The stored total of 1000 becomes the day's baseline once create sees that the stored day
        // is stale, and the old count of 333 is dropped.
        AppPrefs.setJibuCurrentCount(1000);
        AppPrefs.setJibuTodayCount(333);

        ServiceController<AppWidgetUpdateService> service = Robolectric.buildService(AppWidgetUpdateService.class).create();
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("请勿关闭，以免影响小组件更新...", notification.extras.getString(Notification.EXTRA_TEXT));
        // a new day: the stored reading is the baseline and the count restarts at 0
        assertEquals(today(), AppPrefs.getJibuData());
        assertEquals(1000, AppPrefs.getJibuTodayFirstCount());
        assertEquals("0", count(manager, steps));
        assertEquals("旧标题", shadowOf(manager).getViewFor(countdown).<TextView>findViewById(R.id.daoshu_tv_title).getText().toString());

        step(sensors, 1250);
        // Idles the main looper so that any widget update the reading posted there runs before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // 1250 minus the baseline of 1000 gives 250.
        assertEquals(250, AppPrefs.getJibuTodayCount());
        assertEquals("250", count(manager, steps));

        // a reboot restarts the sensor's total from 0: today's count goes on from 250
        step(sensors, 40);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("290", count(manager, steps));

        service.destroy();
        // After destroy the service has left the foreground, and a later total of 1300 leaves the
        // stored count at 290.
        assertEquals(true, shadowOf(service.get()).isForegroundStopped());
        step(sensors, 1300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(290, AppPrefs.getJibuTodayCount());
    }
}
