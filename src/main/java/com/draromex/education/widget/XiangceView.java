/*
 * Shows a sequence of images from stored file paths through an adapter set on the binding's
 * flipper child, inside a LinearLayout. The constructor inflates XiangceAppWidget1Binding,
 * attaches an XiangceAdapter and fills its list from a JSON array of path strings kept in
 * AppPrefs; setImages later replaces the whole list. The adapter recycles item views through a tag
 * holder and loads each path with Glide.
 */
package com.draromex.education.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.beldetec.wnzj.R;
import com.beldetec.wnzj.databinding.XiangceAppWidget1Binding;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import app.ui.AppPrefs;

/**
 * 相册小部件
 */
public class XiangceView extends LinearLayout {
    private XiangceAdapter adapter;

    public XiangceView(@NonNull Context context) {
        this(context, null);
    }

    public XiangceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XiangceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public XiangceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        XiangceAppWidget1Binding binding = XiangceAppWidget1Binding.inflate(LayoutInflater.from(getContext()), this, true);
        // In the layout editor preview the constructor stops after inflation, so no adapter is
        // created and the stored images are not read.
        if (isInEditMode()) {
            return;
        }

        adapter = new XiangceAdapter(context);
        binding.flipper.setAdapter(adapter);

        String xiangceImages = AppPrefs.getXiangceImages();
        // The stored string must parse as a JSON array whose elements are strings. Each one is
        // added as a path, in stored order.
        JsonArray jsonArray = new JsonParser().parse(xiangceImages).getAsJsonArray();
        for (int i = 0; i < jsonArray.size(); i++) {
            String path = jsonArray.get(i).getAsString();
            adapter.images.add(path);
        }

        // A single notify after the loop, instead of one per added path.
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the contents while keeping the adapter's list instance, then redraws. It needs the
     * adapter, which exists only when the view was not built in edit mode.
     */
    public void setImages(List<String> images) {
        adapter.images.clear();
        adapter.images.addAll(images);
        adapter.notifyDataSetChanged();
    }

    private static class XiangceAdapter extends BaseAdapter {
        private final Context context;
        /**
         * The image paths.
         */
        private final List<String> images;

        public XiangceAdapter(Context context) {
            this.context = context;
            images = new ArrayList<>();
        }

        @Override
        public int getCount() {
            // The count follows the list, so the flipper has one item per path.
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            XiangceItemHolder holder;
            // New item views are inflated once and carry their holder in the tag. Recycled ones
            // reuse it, which avoids another findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.xiangce_item_flipper, null);
                holder = new XiangceItemHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (XiangceItemHolder) convertView.getTag();
            }

            // Positions outside the list clear the image instead of indexing past the end.
            if (position >= 0 && position <= images.size() - 1) {
                Glide.with(context).load(images.get(position)).into(holder.imageView);
            } else {
                holder.imageView.setImageDrawable(null);
            }
            return convertView;
        }
    }

    private static class XiangceItemHolder {
        public ImageView imageView;

        public XiangceItemHolder(View rootView) {
            imageView = rootView.findViewById(R.id.xiangce_item_flipper_iv_image);
        }
    }
}
