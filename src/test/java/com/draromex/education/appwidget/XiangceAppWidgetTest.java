/*
 * Tests the photo widget and the service that feeds its flipper. A custom shadow makes an update
 * sent by component name reach the widgets created in the test. The test stores one JPEG's path as
 * a JSON array, creates the widget, and checks the flipper and the click. It then builds the
 * adapter service directly and asks its factory for item views. The factory follows the same
 * preference and rereads it when onDataSetChanged is called.
 */
package com.draromex.education.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.beldetec.wnzj.R;
import com.draromex.education.Host;
import com.draromex.education.activity.other.XiangceActivity;
import com.draromex.education.service.XiangceAdapterService;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.ui.AppPrefs;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = XiangceAppWidgetTest.ProviderUpdates.class)
public class XiangceAppWidgetTest extends Host {

    /**
     * The host's part that Robolectric leaves out: an update for a provider reaches each of its
     * widgets.
     */
    @Implements(AppWidgetManager.class)
    public static class ProviderUpdates extends ShadowAppWidgetManager {
        /**
         * Robolectric injects the AppWidgetManager this shadow belongs to, which is needed to look
         * up the provider's widget ids.
         */
        @RealObject
        private AppWidgetManager real;

        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Turns the provider into its widget ids and hands them to the base shadow's id-array
            // overload, which renders the views into each widget.
            updateAppWidget(real.getAppWidgetIds(provider), views);
        }
    }

    @Test
    public void theWidgetOpensTheEditorAndItsServiceGivesAViewPerStoredPhoto() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getFilesDir(), "photo.jpg");
        // The small, uneven size lets the width check on the item's image show that the stored
        // photo itself was decoded.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The stored list is a JSON array of file paths. With one entry, the factory should report
        // a count of 1.
        AppPrefs.setXiangceImages("[\"" + photo.getPath() + "\"]");

        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        View widget = shadowOf(manager).getViewFor(shadowOf(manager).createWidget(XiangceAppWidget.class, R.layout.xiangce_app_widget_1));
        AdapterViewFlipper flipper = widget.findViewById(R.id.xiangce_avf);
        assertNotNull(flipper);
        widget.findViewById(R.id.xiangce_layout_content).performClick();
        assertEquals(XiangceActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The factory comes from a service built by Robolectric. The intent carries no extras, so
        // what it shows follows from the stored list alone.
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.buildService(XiangceAdapterService.class).create().get()
                .onGetViewFactory(new Intent(app, XiangceAdapterService.class));
        assertEquals(1, factory.getCount());
        RemoteViews item = factory.getViewAt(0);
        assertEquals(R.layout.xiangce_item_flipper, item.getLayoutId());
        ImageView image = item.apply(app, null).findViewById(R.id.xiangce_item_flipper_iv_image);
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // A position past the count gives the empty item layout rather than failing.
        assertEquals(R.layout.xiangce_item_empty, factory.getViewAt(1).getLayoutId());

        AppPrefs.setXiangceImages("[]");
        // The factory rereads the stored list on onDataSetChanged, and the empty array then gives
        // a count of 0.
        factory.onDataSetChanged();
        assertEquals(0, factory.getCount());
    }
}
