/*
 * Lets the user choose a widget background (a preset image, a picked photo or a colour) and a text
 * colour, previews each choice live on shizhongView, and saves it to AppPrefs for
 * ShizhongAppWidget. The field mode records which background kind was chosen last. Every picker
 * handler sets it together with the matching field (bgResIndex, bgFile or bgColor). saveSettings
 * then stores only the value that belongs to the current mode. onCreate reads the same preferences
 * back, so the screen reopens on the saved tab and preview. Photos are downscaled and copied into
 * app storage on an io thread before they are used.
 */
package com.draromex.education.activity.other;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.beldetec.wnzj.R;
import com.beldetec.wnzj.databinding.ShizhongActivityBinding;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.draromex.education.appwidget.ShizhongAppWidget;
import com.draromex.utillib.activity.BaseActivity;

import app.ui.AppPrefs;
import app.ui.StyleUtils;
import picker.ImagePicker;
import picker.PickedMedia;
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


/**
 * Description：时钟设置
 */
public class ShizhongActivity extends BaseActivity {
    /**
     * Index into StyleUtils.backgroundResIds. It is loaded in onCreate only when the saved mode is
     * 0 or unknown, so otherwise it stays 0 until a preset tile is tapped.
     */
    private int bgResIndex;
    /**
     * Background colour used when mode is 2. It is loaded only when the saved mode is 2, so
     * otherwise it stays 0 until a swatch is chosen.
     */
    private int bgColor;
    /**
     * Text colour, independent of mode. It is always loaded in onCreate and always written by
     * saveSettings.
     */
    private int textColor;
    /**
     * Absolute path of the compressed copy made by saveCompressedImage. It stays empty unless a
     * photo is picked or mode 1 was restored.
     */
    private String bgFile = "";

    private BaseQuickAdapter<Integer, BaseViewHolder> bgAdapter;
    private BaseQuickAdapter<Integer, BaseViewHolder> colorAdapter;
    private BaseQuickAdapter<Integer, BaseViewHolder> textColorAdapter;
    private ShizhongActivityBinding binding;

    // 0: 默认背景，1:选择的照片,  2:指定的背景色
    private int mode;

    /**
     * Runs saveCompressedImage on an io thread and delivers the path on the main thread. The
     * subscription goes into compositeDisposable, and the loading indicator stays up until onNext
     * or onError.
     */
    private void loadBgFile(PickedMedia media) {
        Observable.just(1)
                .map(integer -> {
                    return saveCompressedImage(media, integer);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(String value) {
                        hideLoading();
                        // mode switches to 1 only after the copy exists. A failed save leaves the
                        // previous background, mode and preview untouched.
                        mode = 1;
                        bgFile = value;
                        binding.shizhongView.setBgFile(bgFile);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private String saveCompressedImage(PickedMedia media, Integer integer) throws IOException {
        // The copy keeps only the last path segment of the picked file name, so picking another
        // file with the same name overwrites the earlier copy.
        String outPath = getFilesDir().getAbsolutePath() + "/" + new File(media.fileName).getName();

        Bitmap original = AppUtils.decodePicture(this, media.uri);

        // 计算缩放比例并压缩图片
        int width = original.getWidth();
        int height = original.getHeight();
        Matrix matrix = new Matrix();
        // One factor for both sides brings the longer one down to 1024 and keeps the shape. A
        // 4000 x 3000 photo gets 0.256, and a 500 x 500 image keeps its size.
        float scale = Math.min(1f, Math.min(((float) 1024) / width, ((float) 1024) / height));
        matrix.postScale(scale, scale);
        // Filtering is on, so the downscale is smoothed rather than nearest-pixel.
        Bitmap compressed = Bitmap.createBitmap(original, 0, 0, width, height, matrix, true);

        // 将压缩后的图片保存到本地
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The whole JPEG, at quality 100, is held in memory and written in one call.
        compressed.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        FileOutputStream fos = new FileOutputStream(outPath);
        try {
            fos.write(baos.toByteArray());
            fos.flush();
        } finally {
            // Closing in finally releases the file handle even when the write throws. The
            // IOException still propagates, so the Rx chain reports it through onError.
            fos.close();
        }

        // 释放原始图片和压缩图片的内存
        original.recycle();
        compressed.recycle();

        return outPath;
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * The selected state of the two tabs mirrors which adapter rvBg shows. The guard skips
     * re-setting an adapter that is already shown. Switching tabs does not change mode; only a tap
     * on an item does.
     */
    private void selectBgTab(View v) {
        if (!binding.tvBgPic.isSelected()) {
            binding.tvBgPic.setSelected(true);
            binding.tvBgColor.setSelected(false);
            binding.rvBg.setAdapter(bgAdapter);
        }
    }

    private void selectColorTab(View v) {
        if (!binding.tvBgColor.isSelected()) {
            binding.tvBgPic.setSelected(false);
            binding.tvBgColor.setSelected(true);
            binding.rvBg.setAdapter(colorAdapter);
        }
    }

    private void onPickedImage(PickedMedia file) {
        loadBgFile(file);
    }

    /**
     * Position 0 is the "pick a photo" tile that bgAdapter draws at that position. Every other
     * item's value, not its position, is the index into backgroundResIds.
     */
    private void onBgItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == 0) {
            ImagePicker.pickImage(this, this::onPickedImage);
        } else {
            mode = 0;
            bgResIndex = bgAdapter.getItem(position);
            binding.shizhongView.setBgRes(StyleUtils.backgroundResIds[bgResIndex]);
        }
    }

    /**
     * Positive-button callback of the background colour wheel. It behaves like a swatch tap, so a
     * colour chosen here is saved as mode 2.
     */
    private void onBgColorPicked(DialogInterface dialog, int lastSelectedColor, Integer[] allColors) {
        mode = 2;
        bgColor = lastSelectedColor;
        binding.shizhongView.setBgColor(lastSelectedColor);
    }

    /**
     * The picker entry is found by its value, while colorAdapter draws the picker icon by
     * position. The two match only while getColorChoices puts Color.TRANSPARENT at position 0 and
     * nowhere else.
     */
    private void onColorItemClick(BaseQuickAdapter adapter, View view, int position) {
        int color = colorAdapter.getItem(position);
        // 0 表示打开取色器
        if (color == Color.TRANSPARENT) {
            // The wheel always opens on white rather than the current bgColor. Cancelling it
            // changes nothing.
            ColorPickerDialogBuilder.with(this)
                    .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                    .showExtraControls(false)
                    .initialColor(Color.WHITE)
                    .setPositiveButton("确定", this::onBgColorPicked)
                    .build()
                    .show();
        } else {
            mode = 2;
            bgColor = color;
            binding.shizhongView.setBgColor(color);
        }
    }

    /**
     * Positive-button callback of the text colour wheel. It does not touch mode.
     */
    private void onTextColorPicked(DialogInterface dialog, int lastSelectedColor, Integer[] allColors) {
        textColor = lastSelectedColor;
        binding.shizhongView.setTextColor(lastSelectedColor);
    }

    /**
     * Here the picker tile is chosen by position 0, matching textColorAdapter, which draws the
     * picker icon there.
     */
    private void onTextColorItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == 0) {
            ColorPickerDialogBuilder.with(this)
                    .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                    .showExtraControls(false)
                    .initialColor(Color.WHITE)
                    .setPositiveButton("确定", this::onTextColorPicked)
                    .build()
                    .show();
        } else {
            int color = textColorAdapter.getItem(position);
            textColor = color;
            binding.shizhongView.setTextColor(color);
        }
    }

    /**
     * Settings are saved before the pin request. A widget placed by the launcher, or one the user
     * adds by hand after the toast, therefore shows the current choices. Any exception gives the
     * same manual-add message.
     */
    private void onAddWidgetClick(View view) {
        try {
            saveSettings();
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                ComponentName myProvider = new ComponentName(this, ShizhongAppWidget.class);
                appWidgetManager.requestPinAppWidget(myProvider, null, null);
            } else {
                showToast("本机不支持自动添加小组件，请手动添加！");
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("本机不支持自动添加小组件，请手动添加！");
        }
    }

    /**
     * Requests an ad when the screen opens. Both callbacks are empty, so the ad does not affect
     * the screen's state.
     */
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
        from.startActivity(new Intent(from, ShizhongActivity.class));
    }

    /**
     * Writes the background type first and then only the value that belongs to it. Values for the
     * other types keep whatever was stored before. For example, switching from a colour to a
     * preset leaves the old colour in AppPrefs. An unknown mode stores only the type and the text
     * colour. ShizhongAppWidget.update runs last, after every preference is written.
     */
    private void saveSettings() {
        AppPrefs.setShizhongBgType(mode);
        switch (mode) {
            case 0:
                AppPrefs.setShizhongBgResIndex(bgResIndex);
                break;
            case 1:
                AppPrefs.setShizhongBgPath(bgFile);
                break;
            case 2:
                AppPrefs.setShizhongBgColor(bgColor);
                break;
            default:
                break;
        }
        AppPrefs.setShizhongTextColor(textColor);

        ShizhongAppWidget.update(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ShizhongActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        binding.tvBgPic.setOnClickListener(this::selectBgTab);
        binding.tvBgColor.setOnClickListener(this::selectColorTab);

        // Both tab adapters share this horizontal list; which one is shown depends on the selected
        // tab.
        binding.rvBg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        int margin = AppUtils.dpToPx(this, 15);
        // The first item gets the margin on both sides and later items only on the right. This
        // gives equal gaps at both ends and between items. For example, with margin m, three items
        // sit at m, item, m, item, m, item, m.
        binding.rvBg.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(margin, 0, margin, 0);
                } else {
                    outRect.set(0, 0, margin, 0);
                }
            }
        });
        bgAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.daoshu_item_bg, StyleUtils.getBgIndexList()) {

            @Override
            protected void convert(BaseViewHolder holder, Integer item) {
                ImageView imageView = holder.getView(R.id.iv_image);
                if (holder.getAdapterPosition() == 0) {
                    imageView.setImageResource(R.mipmap.daoshu_item_bg_select);
                } else {
                    imageView.setImageResource(StyleUtils.backgroundResIds[item]);
                }
            }
        };
        bgAdapter.setOnItemClickListener(this::onBgItemClick);

        colorAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.daoshu_item_bg, StyleUtils.getColorChoices()) {
            @Override
            protected void convert(BaseViewHolder holder, Integer item) {
                ConstraintLayout bgView = holder.getView(R.id.layout_item);
                ImageView imageView = holder.getView(R.id.iv_image);
                if (holder.getAdapterPosition() == 0) {
                    bgView.setBackground(null);
                    imageView.setImageResource(R.mipmap.daoshu_item_bg_color_select);
                } else {
                    // Only white swatches get the framed item background. The else branch clears
                    // it because recycled holders keep the background of the item they last
                    // showed.
                    if (item == Color.WHITE) {
                        bgView.setBackgroundResource(R.drawable.daoshu_item_bg_color_bg);
                    } else {
                        bgView.setBackground(null);
                    }
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setColor(item);
                    imageView.setImageDrawable(gradientDrawable);
                }
            }
        };
        colorAdapter.setOnItemClickListener(this::onColorItemClick);

        // Restores the saved mode and shows its tab, adapter and preview. An unknown stored type
        // is previewed like case 0, but mode keeps that value until the user picks something.
        mode = AppPrefs.getShizhongBgType();
        switch (mode) {
            case 1:
                bgFile = AppPrefs.getShizhongBgPath();
                binding.tvBgPic.setSelected(true);
                binding.rvBg.setAdapter(bgAdapter);
                binding.shizhongView.setBgFile(bgFile);
                break;
            case 2:
                bgColor = AppPrefs.getShizhongBgColor();
                binding.tvBgColor.setSelected(true);
                binding.rvBg.setAdapter(colorAdapter);
                binding.shizhongView.setBgColor(bgColor);
                break;
            case 0:
            default:
                bgResIndex = AppPrefs.getShizhongBgResIndex();
                binding.tvBgPic.setSelected(true);
                binding.rvBg.setAdapter(bgAdapter);
                // The stored preset index must lie within backgroundResIds, or this lookup throws.
                binding.shizhongView.setBgRes(StyleUtils.backgroundResIds[bgResIndex]);
                break;
        }
        textColor = AppPrefs.getShizhongTextColor();
        textColorAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.daoshu_item_text_color, StyleUtils.getColorChoices()) {

            @Override
            protected void convert(BaseViewHolder holder, Integer item) {
                ConstraintLayout bgView = holder.getView(R.id.layout_item);
                AppCompatImageView imageView = holder.getView(R.id.iv_image);
                AppCompatImageView holeView = holder.getView(R.id.iv_hole);
                // Position 0 hides the hole overlay and every other position shows it again. Both
                // branches are needed because item views are recycled.
                if (holder.getAdapterPosition() == 0) {
                    bgView.setBackground(null);
                    imageView.setImageResource(R.mipmap.daoshu_item_text_color_select);
                    holeView.setVisibility(View.GONE);
                } else {
                    if (item == Color.WHITE) {
                        bgView.setBackgroundResource(R.drawable.daoshu_item_text_color_bg);
                    } else {
                        bgView.setBackground(null);
                    }
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.OVAL);
                    gradientDrawable.setColor(item);
                    imageView.setImageDrawable(gradientDrawable);
                    holeView.setVisibility(View.VISIBLE);
                }
            }
        };
        textColorAdapter.setOnItemClickListener(this::onTextColorItemClick);
        binding.rvTextColor.setAdapter(textColorAdapter);
        binding.rvTextColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvTextColor.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(margin, 0, margin, 0);
                } else {
                    outRect.set(0, 0, margin, 0);
                }
            }
        });

        // Applied after the background so the preview starts with both saved values.
        binding.shizhongView.setTextColor(textColor);

        binding.tvCommit.setOnClickListener(this::onAddWidgetClick);

        // Runs after the whole screen is built.
        showAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.shizhong, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Saves without requesting a pin. Every menu item is reported as handled, even ones other
        // than save.
        if (item.getItemId() == R.id.save) {
            saveSettings();
            showToast("设置已保存！");
        }
        return true;
    }
}
