/*
 * Builds a single-layout widget whose two text views get only a configurable color, because their
 * content is not set here. Its background comes from a bundled resource, a user image file or a
 * solid color. The static update builds one RemoteViews and pushes it to every placed instance,
 * fitting the background to each instance's reported size. Only onUpdate calls update, so a change
 * in an instance's options does not re-run the sizing here. Tapping the background opens
 * ShizhongActivity.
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
import com.draromex.education.activity.other.ShizhongActivity;

import app.ui.AppPrefs;
import app.ui.StyleUtils;

public class ShizhongAppWidget extends AppWidgetProvider {

    public static void update(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.shizhong_app_widget_1);
        Intent intent = new Intent(context, ShizhongActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.shizhong_iv_bg, pendingIntent);

        // 字体颜色
        int textColor = AppPrefs.getShizhongTextColor();
        views.setTextColor(R.id.shizhong_tc_time, textColor);
        views.setTextColor(R.id.shizhong_tc_date, textColor);

        // 背景图片
        Bitmap bitmap;
        // Type 0 indexes backgroundResIds with the stored index, which must lie within the array.
        // Type 1 decodes the stored file and falls back to resource 0. Any other value draws a
        // solid color.
        int backgroundType = AppPrefs.getShizhongBgType();
        if (backgroundType == 0) {
            int index = AppPrefs.getShizhongBgResIndex();
            int resId = StyleUtils.backgroundResIds[index];
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        } else if (backgroundType == 1) {
            String path = AppPrefs.getShizhongBgPath();
            bitmap = BitmapFactory.decodeFile(path);
            // A file that is gone or unreadable gives way to the default bundled background.
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), StyleUtils.backgroundResIds[0]);
            }
        } else {
            int color = AppPrefs.getShizhongBgColor();
            // A 200×200 px square filled with the stored color, which gives roundBitmap a radius
            // of 20.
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
        ComponentName componentName = new ComponentName(context, ShizhongAppWidget.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

        int orientation = context.getResources().getConfiguration().orientation;
        boolean portrait = (orientation == Configuration.ORIENTATION_PORTRAIT);
        // Each instance reads its own size options, but the same views object is updated and
        // pushed for each one.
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
            // Option sizes are dp and are turned into px only when both are positive. A 0 in
            // either leaves both ratios below at 0 or less.
            if (width > 0 && height > 0) {
                width = AppUtils.dpToPx(context, width);
                height = AppUtils.dpToPx(context, height);
            }
            // 圆角半径取图片短边的十分之一
            Bitmap rounded = StyleUtils.roundBitmap(bitmap, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 10);
            // From Android 12 on, the axis with the smaller widget-to-bitmap ratio is matched to
            // the parent. A 300×600 px widget over a 200×200 bitmap gives ratios 1.5 and 3, so
            // width matches the parent and height wraps.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {// 使背景填充控件
                float widthRatio = (float) width / rounded.getWidth();
                float heightRatio = (float) height / rounded.getHeight();
                if (widthRatio > heightRatio) {
                    views.setViewLayoutWidth(R.id.shizhong_iv_bg, ViewGroup.LayoutParams.WRAP_CONTENT, TypedValue.COMPLEX_UNIT_PX);
                    views.setViewLayoutHeight(R.id.shizhong_iv_bg, ViewGroup.LayoutParams.MATCH_PARENT, TypedValue.COMPLEX_UNIT_PX);
                } else {
                    views.setViewLayoutWidth(R.id.shizhong_iv_bg, ViewGroup.LayoutParams.MATCH_PARENT, TypedValue.COMPLEX_UNIT_PX);
                    views.setViewLayoutHeight(R.id.shizhong_iv_bg, ViewGroup.LayoutParams.WRAP_CONTENT, TypedValue.COMPLEX_UNIT_PX);
                }
            }
            views.setImageViewBitmap(R.id.shizhong_iv_bg, rounded);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Ignores the ids passed in and redraws every instance.
        update(context);
    }

}
