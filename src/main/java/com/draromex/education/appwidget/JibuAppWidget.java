/*
 * Shows today's count from AppPrefs in a single-layout widget, with a configurable text color and
 * a background taken from a bundled resource, a user image file or a solid color. The static
 * update builds one RemoteViews and pushes it to each placed instance, fitting the background to
 * each instance's reported size. Both provider callbacks ignore their arguments and call update.
 * Tapping the background opens JibuActivity.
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
import com.draromex.education.activity.other.JibuActivity;

import app.ui.AppPrefs;
import app.ui.StyleUtils;

public class JibuAppWidget extends AppWidgetProvider {

    public static void update(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.jibu_app_widget_1);
        Intent intent = new Intent(context, JibuActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.jibu_iv_bg, pendingIntent);
        // The count is shown as a plain number, without StyleUtils styling.
        int todayCount = AppPrefs.getJibuTodayCount();
        views.setTextViewText(R.id.jibu_tv_today_count, String.valueOf(todayCount));

        // 字体颜色
        int textColor = AppPrefs.getJibuTextColor();
        views.setTextColor(R.id.jibu_tv_today_count, textColor);
        views.setTextColor(R.id.jibu_tv_unit, textColor);

        // 背景图片
        Bitmap bitmap;
        int backgroundType = AppPrefs.getJibuBgType();
        // Type 0 indexes backgroundResIds with the stored index. Type 1 decodes the stored file
        // and falls back to resource 0. Any other value draws a solid color.
        if (backgroundType == 0) {
            int index = AppPrefs.getJibuBgResIndex();
            int resId = StyleUtils.backgroundResIds[index];
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        } else if (backgroundType == 1) {
            String path = AppPrefs.getJibuBgPath();
            bitmap = BitmapFactory.decodeFile(path);
            // A file that is gone or unreadable gives way to the default bundled background.
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), StyleUtils.backgroundResIds[0]);
            }
        } else {
            int color = AppPrefs.getJibuBgColor();
            // The 200×200 px color square gives roundBitmap a corner radius of 20.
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
        ComponentName componentName = new ComponentName(context, JibuAppWidget.class);
        // With no placed instances the loop never runs and nothing is pushed.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

        int orientation = context.getResources().getConfiguration().orientation;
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
            // Option sizes are in dp. They are converted only when both are positive; otherwise
            // they remain as read, and the ratios below take the else branch when they are 0.
            if (width > 0 && height > 0) {
                width = AppUtils.dpToPx(context, width);
                height = AppUtils.dpToPx(context, height);
            }
            // 圆角半径取图片短边的十分之一
            Bitmap rounded = StyleUtils.roundBitmap(bitmap, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 10);
            // From Android 12 on, whichever axis has the smaller size ratio is matched to the
            // parent and the other wraps. A 200×400 px widget over a 200×200 bitmap gives ratios 1
            // and 2, so width matches the parent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {// 使背景填充控件
                float widthRatio = (float) width / rounded.getWidth();
                float heightRatio = (float) height / rounded.getHeight();
                if (widthRatio > heightRatio) {
                    views.setViewLayoutWidth(R.id.jibu_iv_bg, ViewGroup.LayoutParams.WRAP_CONTENT, TypedValue.COMPLEX_UNIT_PX);
                    views.setViewLayoutHeight(R.id.jibu_iv_bg, ViewGroup.LayoutParams.MATCH_PARENT, TypedValue.COMPLEX_UNIT_PX);
                } else {
                    views.setViewLayoutWidth(R.id.jibu_iv_bg, ViewGroup.LayoutParams.MATCH_PARENT, TypedValue.COMPLEX_UNIT_PX);
                    views.setViewLayoutHeight(R.id.jibu_iv_bg, ViewGroup.LayoutParams.WRAP_CONTENT, TypedValue.COMPLEX_UNIT_PX);
                }
            }
            views.setImageViewBitmap(R.id.jibu_iv_bg, rounded);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Ignores the ids passed in and redraws every instance.
        update(context);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // A resize on any one instance re-runs the sizing for all of them.
        update(context);
    }
}
