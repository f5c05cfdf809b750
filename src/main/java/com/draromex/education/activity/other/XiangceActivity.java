/*
 * Edits an ordered list of up to nine images for XiangceAppWidget and previews it on xiangceView.
 * The list held by imageAdapter is the single source of image paths; every add or delete pushes
 * that same list to the preview. Picked images are downscaled and copied into app storage on an io
 * thread before they are appended. saveImagesToWidget stores the list in AppPrefs as a JSON array
 * of path strings, and onCreate parses that string back. Deletes and additions only change the
 * stored list once it is saved.
 */
package com.draromex.education.activity.other;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.beldetec.wnzj.R;
import com.beldetec.wnzj.databinding.XiangceActivityBinding;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.draromex.education.appwidget.XiangceAppWidget;
import com.draromex.utillib.activity.BaseActivity;

import util.AppUtils;
import app.ui.AppPrefs;
import picker.PickedMedia;
import picker.ImagePicker;
import ads.AdManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;


/**
 * Description：相册编辑
 */
public class XiangceActivity extends BaseActivity {
    /**
     * Holds the inflated layout; it is set in onCreate before any listener can fire.
     */
    private XiangceActivityBinding binding;
    /**
     * Its data list keeps the paths in the order they were added, and that order is the order that
     * gets saved.
     */
    private BaseQuickAdapter<String, BaseViewHolder> imageAdapter;

    /**
     * Runs compressImages for the whole batch on an io thread and handles the result on the main
     * thread. The subscription goes into compositeDisposable.
     */
    private void processImages(List<PickedMedia> media) {
        Observable.just(1)
                .map(integer -> {
                    return compressImages(media, integer);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(List<String> files) {
                        hideLoading();
                        // New paths are appended after the existing ones. The adapter's own list
                        // is then handed to the preview, so both show the same order.
                        imageAdapter.addData(files);
                        binding.xiangceView.setImages(imageAdapter.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failing batch adds no paths at all, even though files already written
                        // stay on disk.
                        hideLoading();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Writes each picked image as a JPEG of at most 1024 px a side in the app's files directory,
     * named after the picked file. Two picks with the same name map to one path, which then
     * appears twice in the result and holds the last image written. An image that cannot be
     * decoded stops the whole batch, and files already written stay on disk.
     */
    private List<String> compressImages(List<PickedMedia> mediaList, Integer integer) throws IOException {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < mediaList.size(); i++) {
            PickedMedia media = mediaList.get(i);
            String outPath = getFilesDir().getAbsolutePath() + "/" + new File(media.fileName).getName();

            Bitmap original = AppUtils.decodePicture(this, media.uri);

            // 计算缩放比例并压缩图片
            int width = original.getWidth();
            int height = original.getHeight();
            Matrix matrix = new Matrix();
            // One factor for both sides brings the longer one down to 1024, so a 3000 x 4000
            // photo gets 0.256 and becomes 768 x 1024; smaller images keep their size.
            float scale = Math.min(1f, Math.min(((float) 1024) / width, ((float) 1024) / height));
            matrix.postScale(scale, scale);
            Bitmap compressed = Bitmap.createBitmap(original, 0, 0, width, height, matrix, true);

            // 将压缩后的图片保存到本地
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            compressed.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            FileOutputStream fos = new FileOutputStream(outPath);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } finally {
                fos.close();
            }

            // A path is recorded only after its file has been closed without error.
            result.add(outPath);

            // 释放原始图片和压缩图片的内存
            original.recycle();
            compressed.recycle();
        }

        return result;
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onImagesPicked(ArrayList<PickedMedia> files) {
        processImages(files);
    }

    /**
     * The count is checked before picking, and the picker limit is the number of free slots. For
     * example, with 4 images the picker accepts 1 to 5 more.
     */
    private void onAddClick(View v) {
        if (imageAdapter.getItemCount() >= 9) {
            showToast("最多选取9张照片！");
            return;
        }
        ImagePicker.pickImages(this, 1, 9 - imageAdapter.getItemCount(), this::onImagesPicked);
    }

    /**
     * iv_delete is the only child view registered for clicks, so every child click here is a
     * delete. The preview updates at once, but AppPrefs keeps the old list until it is saved.
     */
    private void onDeleteClick(BaseQuickAdapter adapter, View view, int position) {
        imageAdapter.removeAt(position);
        binding.xiangceView.setImages(imageAdapter.getData());
    }

    /**
     * The list is saved before the pin request, so a newly placed widget reads the current images.
     * Any exception falls back to the manual-add message.
     */
    private void onAddWidgetClick(View view) {
        try {
            saveImagesToWidget();
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                ComponentName myProvider = new ComponentName(this, XiangceAppWidget.class);
                appWidgetManager.requestPinAppWidget(myProvider, null, null);
            } else {
                showToast("本机不支持自动添加小组件，请手动添加！");
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("本机不支持自动添加小组件，请手动添加！");
        }
    }

    private void showAd() {
        AdManager.getInstance()
                .showAd(this, 1, new AdManager.AdListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdClose() {

                    }
                });
    }

    public static void launch(Context from) {
        from.startActivity(new Intent(from, XiangceActivity.class));
    }

    /**
     * Serialises the paths in adapter order; an empty list is stored as an empty JSON array. It
     * then notifies every existing XiangceAppWidget instance that the data of its xiangce_avf
     * collection view has changed.
     */
    private void saveImagesToWidget() {
        List<String> images = imageAdapter.getData();
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < images.size(); i++) {
            jsonArray.add(images.get(i));
        }
        AppPrefs.setXiangceImages(jsonArray.toString());

        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        manager.notifyAppWidgetViewDataChanged(
                manager.getAppWidgetIds(new ComponentName(this, XiangceAppWidget.class)),
                R.id.xiangce_avf);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = XiangceActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        binding.ivAdd.setOnClickListener(this::onAddClick);

        // The stored string must be a JSON array of strings, as saveImagesToWidget writes it.
        // Anything else throws here, before the adapter exists.
        String json = AppPrefs.getXiangceImages();
        JsonParser parser = new JsonParser();
        JsonArray jsonArray = parser.parse(json).getAsJsonArray();

        List<String> images = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            images.add(jsonArray.get(i).getAsString());
        }

        binding.xiangceView.setImages(images);

        // This list is the same object already passed to xiangceView.
        imageAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.xiangce_item_image, images) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                ImageView imageView = holder.getView(R.id.iv_image);
                Glide.with(getContext())
                        .load(item)
                        .into(imageView);
            }
        };
        imageAdapter.addChildClickViewIds(R.id.iv_delete);
        imageAdapter.setOnItemChildClickListener(this::onDeleteClick);

        binding.rvImage.setAdapter(imageAdapter);
        binding.rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        int margin = AppUtils.dpToPx(this, 15);
        // Positions 0 to 2 form the first row of the three-column grid and get the margin above
        // and below. Later rows get it only below, so every row is separated by one margin.
        binding.rvImage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) <= 2) {
                    outRect.set(0, margin, 0, margin);
                } else {
                    outRect.set(0, 0, 0, margin);
                }
            }
        });

        binding.tvCommit.setOnClickListener(this::onAddWidgetClick);

        showAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.xiangce, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Saves without requesting a pin. Every menu item is reported as handled.
        if (item.getItemId() == R.id.save) {
            saveImagesToWidget();
            showToast("设置已保存！");
        }
        return true;
    }
}
