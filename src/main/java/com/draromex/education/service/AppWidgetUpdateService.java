/*
 * Keeps the step-count and countdown home-screen widgets current while running as a foreground
 * service. On creation it posts a notification, registers a step-counter listener that stores each
 * raw reading in AppPrefs, and starts a Handler loop that fires on 3-second boundaries. Each tick
 * compares the stored month-day key with today's. On a new day it resets the baseline to the
 * current raw count and refreshes both widgets. Otherwise the day's steps are the raw count minus
 * the baseline, and the step widget is redrawn only when that number changes. onDestroy ends the
 * loop through mIsStopped and the Handler, and unregisters the listener.
 */
package com.draromex.education.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;

import com.beldetec.wnzj.R;
import com.draromex.education.activity.main.MainActivity;
import com.draromex.education.appwidget.DaoshuAppWidget;
import com.draromex.education.appwidget.JibuAppWidget;

import java.util.Calendar;

import app.ui.AppPrefs;
import util.AppUtils;

public class AppWidgetUpdateService extends Service {
    /**
     * Created in startUpdates on the thread that runs onCreate, so every tick runs on that thread;
     * stopUpdates needs it to be set already.
     */
    private Handler mHandler;
    private final IBinder mBinder = new ServiceBinder();
    /**
     * Day step count last written by this instance; it only gates writes and redraws, and starts
     * at 0, so a first tick with 0 steps redraws nothing.
     */
    private int lastJibuNum = 0;
    /**
     * Checked at the top of each tick, so a run that is already executing when stopUpdates is
     * called does not post itself again.
     */
    private boolean mIsStopped;

    @Override
    public void onCreate() {
        super.onCreate();
        // The service is promoted to the foreground before the sensor and the loop start.
        showForegroundNotification();
        // 执行定时任务
        startUpdates();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // ignored because all work starts in onCreate.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Ticks and the sensor are stopped before the notification is removed.
        stopUpdates();
        stopForeground(true);
        super.onDestroy();
    }

    private void startUpdates() {
        mHandler = new Handler();
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // TYPE_STEP_COUNTER reports steps since the last reboot, not per day; the daily figure is
        // derived in refreshWidgets.
        Sensor stepCountSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        sensorManager.registerListener(stepListener, stepCountSensor, SensorManager.SENSOR_DELAY_NORMAL);
        mIsStopped = false;
        // Runs the first tick synchronously; from then on each tick schedules the next one.
        mRefreshRunnable.run();
    }

    /**
     * 计步器传感器监听器
     */
    private final SensorEventListener stepListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Only stores the cumulative reading; the widgets pick it up on the next 3-second
            // tick, not here.
            AppPrefs.setJibuCurrentCount((int)event.values[0]);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * 定时任务
     */
    private final Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (mIsStopped) {
                return;
            }

            refreshWidgets();

            // 对齐到下一个3秒整点
            long now = SystemClock.uptimeMillis();
            // E.g. now 10400 ms gives 10400 + (3000 - 1400) = 12000; an exact multiple such as
            // 12000 moves on to 15000, never to itself.
            long next = now + (3000L - now % 3000L);
            mHandler.postAtTime(mRefreshRunnable, next);
        }
    };

    private void refreshWidgets() {
        int currentNum = AppPrefs.getJibuCurrentCount(); // 当前步数
        int todayFirstNum = AppPrefs.getJibuTodayFirstCount(); // 今日初始步数
        String oldDate = AppPrefs.getJibuData();
        // The key holds only month and day, so any change of calendar date, including a clock set
        // backward to another day, counts as a new day.
        String newDate = AppUtils.formatDate(Calendar.getInstance().getTimeInMillis(), "MMdd");
        if (!newDate.equals(oldDate)) {
            // 跨天
            AppPrefs.setJibuData(newDate);
            // 更新倒数日小组件
            DaoshuAppWidget.update(this);
            // The current raw count becomes the new baseline, so the new day starts at 0 steps.
            AppPrefs.setJibuTodayFirstCount(currentNum);
            lastJibuNum = 0;
            AppPrefs.setJibuTodayCount(0);
            JibuAppWidget.update(this);
        } else {
            // 未跨天
            int count = currentNum - todayFirstNum;
            if (count < 0) {
                // The counter restarted from 0 after a reboot: the baseline moves so that the
                // steps since then add to the stored count.
                todayFirstNum = -AppPrefs.getJibuTodayCount();
                AppPrefs.setJibuTodayFirstCount(todayFirstNum);
                // E.g. 500 steps stored today and a raw reading of 40 after a reboot give baseline
                // -500, so count is 40 + 500 = 540.
                count = currentNum - todayFirstNum;
            }

            // Writing and redrawing only on change avoids a widget update every 3 seconds while no
            // steps are taken.
            if (lastJibuNum != count) {
                lastJibuNum = count;
                AppPrefs.setJibuTodayCount(count);
                // 更新计步小组件
                JibuAppWidget.update(this);
            }
        }
    }

    private void stopUpdates() {
        mIsStopped = true;
        // Removes a tick already queued with postAtTime; mIsStopped covers one that is running.
        mHandler.removeCallbacks(mRefreshRunnable);

        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorManager.unregisterListener(stepListener);
    }

    /**
     * 提升为前台service
     */
    private void showForegroundNotification() {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(this);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText("请勿关闭，以免影响小组件更新...");
        builder.setSmallIcon(R.mipmap.launcher);
        builder.setSound(null);

        // The channel is created only on the first call; later starts reuse it.
        if (nm.getNotificationChannel("xiaozujian_channel") == null) {
            // 如果通知通道不存在
            nm.createNotificationChannel(new NotificationChannel("xiaozujian_channel", "小组件后台服务", NotificationManager.IMPORTANCE_MIN));
        }
        builder.setChannelId("xiaozujian_channel");

        Intent notificationIntent = new Intent(this, MainActivity.class);
        // Tapping the notification opens MainActivity; FLAG_IMMUTABLE stops other apps from
        // changing the intent.
        PendingIntent pi = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pi);

        Notification notification = builder.build();
        // stopForeground(true) in onDestroy removes this notification, id 1.
        startForeground(1, notification);
    }

    /**
     * Binding gives clients a connection to the service but no methods to call.
     */
    public class ServiceBinder extends Binder {}
}
