/*
 * Builds an album widget whose collection view gets its items from XiangceAdapterService, and
 * tapping the content area opens XiangceActivity. The static update pushes the same RemoteViews to
 * every placed instance at once through the ComponentName overload. onUpdate calls it after the
 * superclass call.
 */
package com.draromex.education.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.beldetec.wnzj.R;
import com.draromex.education.activity.other.XiangceActivity;
import com.draromex.education.service.XiangceAdapterService;

public class XiangceAppWidget extends AppWidgetProvider {

    public static void update(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.xiangce_app_widget_1);
        Intent intent = new Intent(context, XiangceActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.xiangce_layout_content, pendingIntent);
        // This intent names the service that setRemoteAdapter binds to xiangce_avf to supply the
        // collection items.
        Intent svcIntent = new Intent(context, XiangceAdapterService.class);
        // 用setRemoteAdapter设置远程集合数据
        views.setRemoteAdapter(R.id.xiangce_avf, svcIntent);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, XiangceAppWidget.class);
        // The ComponentName overload applies these views to every instance of this provider in one
        // call.
        appWidgetManager.updateAppWidget(componentName, views);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Replaces the views of every instance, not just the ids passed in.
        update(context);
    }

}
