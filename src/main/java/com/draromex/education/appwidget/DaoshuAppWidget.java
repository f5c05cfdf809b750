/*
 * Draws a day-count widget entirely from AppPrefs: a layout variant picked by type, a styled
 * title, a date, a day count with a before/after word, a text color, and a background bitmap. The
 * background comes from a bundled resource, a user image file or a solid color. The static update
 * builds one RemoteViews and pushes it to every placed instance of this provider, sizing the
 * background for each instance from its options. onUpdate and onAppWidgetOptionsChanged both
 * ignore their arguments and call it. Tapping the background opens DaoshuActivity.
 */
package com.draromex.education.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import util.AppUtils;

import com.beldetec.wnzj.R;
import com.draromex.education.activity.other.DaoshuActivity;

import java.util.Calendar;

import app.ui.AppPrefs;
import app.ui.StyleUtils;

public class DaoshuAppWidget extends AppWidgetProvider {

    /**
     * Types 1, 2 and 3 pick layouts 2, 3 and 4. Any other value, including 0, falls back to layout
     * 1.
     */
    public static void update(Context context) {
        int daoshuType = AppPrefs.getDaoshuType();
        RemoteViews views;
        switch (daoshuType) {
            case 1:
                views = new RemoteViews(context.getPackageName(), R.layout.daoshu_app_widget_2);
                break;
            case 2:
                views = new RemoteViews(context.getPackageName(), R.layout.daoshu_app_widget_3);
                break;
            case 3:
                views = new RemoteViews(context.getPackageName(), R.layout.daoshu_app_widget_4);
                break;
            default:
                views = new RemoteViews(context.getPackageName(), R.layout.daoshu_app_widget_1);
                break;
        }
        Intent intent = new Intent(context, DaoshuActivity.class);
        // Request code 0 with FLAG_CANCEL_CURRENT replaces the previous PendingIntent on each
        // refresh. FLAG_IMMUTABLE declares the intent's mutability, which Android 12 and later
        // require.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.daoshu_iv_bg, pendingIntent);

        int style = AppPrefs.getDaoshuTextStyle();
        String title = AppPrefs.getDaoshuTitle();
        views.setTextViewText(R.id.daoshu_tv_title, StyleUtils.styleText(style, title));
        long date = AppPrefs.getDaoshuDate();
        // 如果时间为0，就设置为今天
        Calendar calendar = Calendar.getInstance();
        // A stored 0 means no date has been set, so the date becomes now. Because now is read from
        // the same Calendar, now > date is false: the "ahead" wording is chosen and days comes out
        // as 0.
        if (date == 0) {
            date = calendar.getTimeInMillis();
        }
        String d = AppUtils.formatDate(date, "yyyy.MM.dd");
        views.setTextViewText(R.id.daoshu_tv_date, StyleUtils.styleText(style, d));
        long now = calendar.getTimeInMillis();
        // The tip word depends on whether the date lies before now. Type 1 layouts use one pair of
        // words and all other types use another.
        if (now > date) {//date已过，则显示时间到现在已经过去
            if (daoshuType == 1) {
                views.setTextViewText(R.id.daoshu_tv_tip, StyleUtils.styleText(style, "已过"));
            } else {
                views.setTextViewText(R.id.daoshu_tv_tip, StyleUtils.styleText(style, "已经"));
            }
        } else {
            // 显示到date还有多久：
            if (daoshuType == 1) {
                views.setTextViewText(R.id.daoshu_tv_tip, StyleUtils.styleText(style, "距离"));
            } else {
                views.setTextViewText(R.id.daoshu_tv_tip, StyleUtils.styleText(style, "还有"));
            }
        }
        // Integer division by 86,400,000 ms truncates toward zero before abs is applied, so
        // partial days are dropped. For example, a date 36 hours ahead gives -129,600,000 /
        // 86,400,000 = -1, which abs turns into 1.
        long days = Math.abs((now - date) / (24 * 3600 * 1000));
        views.setTextViewText(R.id.daoshu_tv_days, StyleUtils.styleText(style, days + ""));
        views.setTextViewText(R.id.daoshu_tv_unit, StyleUtils.styleText(style, "天"));

        // 字体颜色
        int textColor = AppPrefs.getDaoshuTextColor();
        views.setTextColor(R.id.daoshu_tv_title, textColor);
        views.setTextColor(R.id.daoshu_tv_date, textColor);
        views.setTextColor(R.id.daoshu_tv_tip, textColor);
        views.setTextColor(R.id.daoshu_tv_days, textColor);
        views.setTextColor(R.id.daoshu_tv_unit, textColor);

        // 背景图片
        Bitmap bitmap;
        int backgroundType = AppPrefs.getDaoshuBgType();
        // Type 0 uses the stored index directly into StyleUtils.backgroundResIds, so it must lie
        // within that array. Type 1 decodes a user file. Any other value draws a plain color.
        if (backgroundType == 0) {
            int index = AppPrefs.getDaoshuBgResIndex();
            int resId = StyleUtils.backgroundResIds[index];
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        } else if (backgroundType == 1) {
            String path = AppPrefs.getDaoshuBgPath();
            bitmap = BitmapFactory.decodeFile(path);
            // A file that is gone or unreadable gives way to the default bundled background.
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), StyleUtils.backgroundResIds[0]);
            }
        } else {
            int color = AppPrefs.getDaoshuBgColor();
            // A 200×200 px square is filled entirely with the stored color. roundBitmap below then
            // gets a radius of 200 / 10 = 20.
            bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            // 抗锯齿
            paint.setAntiAlias(true);
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawRect(0, 0, 200, 200, paint);
        }

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, DaoshuAppWidget.class);
        // Every placed instance of this provider is returned. If there are none, the loop below
        // never runs and nothing is pushed.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

        int orientation = context.getResources().getConfiguration().orientation;
        // In portrait the code uses the minimum width and maximum height. In landscape it uses the
        // maximum width and minimum height.
        boolean portrait = (orientation == Configuration.ORIENTATION_PORTRAIT);
        for (int appWidgetId : appWidgetIds) {
            Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
            int width;
            int height;
            if (portrait) {
                width = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
                height = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
            } else {
                width = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
                height = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
            }
            // Option sizes are in dp and are converted to px only when both are positive.
            // Otherwise they stay as read, for example 0, which makes both ratios below 0 and
            // takes the else branch.
            if (width > 0 && height > 0) {
                width = AppUtils.dpToPx(context, width);
                height = AppUtils.dpToPx(context, height);
            }
            // 圆角半径取图片短边的十分之一
            Bitmap rounded = StyleUtils.roundBitmap(bitmap, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 10);
            // From Android 12 on, the image view is sized so the background fills the widget along
            // its tighter axis. For a 400×200 px widget with a 200×200 bitmap, widthRatio is 2 and
            // heightRatio is 1, so height matches the parent and width wraps. Older versions keep
            // the layout's own sizes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {// 使背景填充控件
                float widthRatio = (float) width / rounded.getWidth();
                float heightRatio = (float) height / rounded.getHeight();
                if (widthRatio > heightRatio) {
                    views.setViewLayoutWidth(R.id.daoshu_iv_bg, ViewGroup.LayoutParams.WRAP_CONTENT, TypedValue.COMPLEX_UNIT_PX);
                    views.setViewLayoutHeight(R.id.daoshu_iv_bg, ViewGroup.LayoutParams.MATCH_PARENT, TypedValue.COMPLEX_UNIT_PX);
                } else {
                    views.setViewLayoutWidth(R.id.daoshu_iv_bg, ViewGroup.LayoutParams.MATCH_PARENT, TypedValue.COMPLEX_UNIT_PX);
                    views.setViewLayoutHeight(R.id.daoshu_iv_bg, ViewGroup.LayoutParams.WRAP_CONTENT, TypedValue.COMPLEX_UNIT_PX);
                }
            }
            views.setImageViewBitmap(R.id.daoshu_iv_bg, rounded);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // All instances are redrawn regardless of which ids are passed in.
        update(context);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // A resize recomputes the sizing for every instance, not only the one whose options
        // changed.
        update(context);
    }
}
