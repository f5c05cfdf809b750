/*
 * Feeds a photo collection widget with one view per image path, with the paths stored in AppPrefs
 * as a JSON array of strings. The factory loads the array in its constructor and again whenever
 * the widget host calls onDataSetChanged, replacing the list each time. getViewAt decodes the file
 * at the given index into a bitmap for the flipper item layout.
 */
package com.draromex.education.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.beldetec.wnzj.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import app.ui.AppPrefs;

public class XiangceAdapterService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new PhotoViewsFactory(this);
    }

    public static class PhotoViewsFactory implements RemoteViewsFactory {
        private final Context context;
        /**
         * Paths in the order of the JSON array; list positions are the widget's item positions.
         */
        private final List<String> photos;

        public PhotoViewsFactory(Context context) {
            this.context = context;
            this.photos = new ArrayList<>();

            // Loading in the constructor makes getCount correct even before the host's first
            // onDataSetChanged call.
            onDataSetChanged();
        }

        @Override
        public void onCreate() {
        }

        @Override
        public int getCount() {
            return this.photos.size();
        }

        @Override
        public long getItemId(int index) {
            // All ids are 0; with hasStableIds false the host does not rely on them.
            return 0;
        }

        @Override
        public RemoteViews getLoadingView() {
            // Null lets the host show its default loading view.
            return null;
        }

        @Override
        public RemoteViews getViewAt(int index) {
            // An index outside 0 to size-1 gets the empty item layout instead of throwing.
            if (index < 0 || index > this.photos.size() - 1) {
                return new RemoteViews(this.context.getPackageName(), R.layout.xiangce_item_empty);
            }

            RemoteViews rv = new RemoteViews(this.context.getPackageName(), R.layout.xiangce_item_flipper);
            String file = this.photos.get(index);
            // Decoded on every call; a missing or unreadable file gives a null bitmap.
            Bitmap bitmap = BitmapFactory.decodeFile(file);
            rv.setImageViewBitmap(R.id.xiangce_item_flipper_iv_image, bitmap);
            return rv;
        }

        @Override
        public int getViewTypeCount() {
            // The empty and photo layouts share one view type.
            return 1;
        }

        @Override
        public void onDataSetChanged() {
            this.photos.clear();
            String jsonStr = AppPrefs.getXiangceImages();
            // Each element must be a JSON string, which getAsString reads as a file path.
            JsonArray array = (new JsonParser()).parse(jsonStr).getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                this.photos.add(array.get(i).getAsString());
            }
        }

        @Override
        public void onDestroy() {
            this.photos.clear();
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }
    }
}
