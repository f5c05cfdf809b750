/*
 * Edits how JibuAppWidget looks: a background that is a bundled image, a photo picked by the user
 * or a solid color, plus a text color. Every change is previewed at once in jibuView. onCreate
 * loads the saved choices from AppPrefs into bgMode, bgResIndex, bgFile, bgColor and textColor.
 * List taps, color-wheel dialogs and the image picker change those fields, and updateWidget writes
 * them back and refreshes the widget. The save menu item only persists the choices. The commit
 * button persists them and then asks the launcher to pin the widget.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.beldetec.wnzj.R;
import com.beldetec.wnzj.databinding.JibuActivityBinding;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.draromex.education.appwidget.JibuAppWidget;
import com.draromex.utillib.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ads.AdManager;
import app.ui.AppPrefs;
import app.ui.StyleUtils;
import picker.ImagePicker;
import picker.PickedMedia;

public class JibuActivity extends BaseActivity {

    private JibuActivityBinding binding;

    public static void launch(Context context) {
        Intent intent = new Intent(context, JibuActivity.class);
        context.startActivity(intent);
    }

    /**
     * bgMode 0 uses bgResIndex, 1 uses bgFile and 2 uses bgColor. Only the field of the active mode
     * is meaningful.
     */
    private int bgMode;
    /**
     * Image list for rvBg; it swaps in and out with colorAdapter when the two tabs are pressed.
     */
    private BaseQuickAdapter<Integer, BaseViewHolder> bgAdapter;
    private BaseQuickAdapter<Integer, BaseViewHolder> colorAdapter;
    /**
     * Text color; it is independent of bgMode and is always persisted by updateWidget.
     */
    private int textColor;
    private BaseQuickAdapter<Integer, BaseViewHolder> textColorAdapter;

    private int bgResIndex;// 背景图片的index
    private String bgFile = "";// 自定义背景
    private int bgColor;// 背景颜色

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = JibuActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        binding.tvBgPic.setOnClickListener(this::onBgTabClick);
        binding.tvBgColor.setOnClickListener(this::onColorTabClick);
        // A 15 dp gap: the first item gets it on both sides and every later item only on its
        // right, so the row starts and ends with the same inset as between items.
        final int margin = AppUtils.dpToPx(this, 15);
        binding.rvBg.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvBg.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.set(margin, 0, margin, 0);
                } else {
                    outRect.set(0, 0, margin, 0);
                }
            }
        });
        // Position 0 is drawn as the "pick a photo" tile. Every other item's Integer value indexes
        // StyleUtils.backgroundResIds.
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
        // Background swatches share StyleUtils.getColorChoices() with the text-color list, and
        // position 0 is drawn as the picker tile.
        colorAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.daoshu_item_bg, StyleUtils.getColorChoices()) {
            @Override
            protected void convert(BaseViewHolder holder, Integer item) {
                ConstraintLayout viewGroup = holder.getView(R.id.layout_item);
                ImageView imageView = holder.getView(R.id.iv_image);
                if (holder.getAdapterPosition() == 0) {
                    viewGroup.setBackground(null);
                    imageView.setImageResource(R.mipmap.daoshu_item_bg_color_select);
                } else {
                    // White gets a framed background so it shows against the list. Other swatches
                    // clear it, because recycled holders would otherwise keep a frame from an
                    // earlier bind.
                    if (item == Color.WHITE) viewGroup.setBackgroundResource(R.drawable.daoshu_item_bg_color_bg);
                    else viewGroup.setBackground(null);
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(item);
                    imageView.setImageDrawable(drawable);
                }
            }
        };
        colorAdapter.setOnItemClickListener(this::onColorItemClick);
        // Only the active mode's value is loaded from prefs; the others keep their defaults of 0
        // and "". Any stored type other than 1 or 2 shows bundled image bgResIndex. That index must
        // fall within StyleUtils.backgroundResIds.
        bgMode = AppPrefs.getJibuBgType();
        switch (bgMode) {
            case 1:
                bgFile = AppPrefs.getJibuBgPath();
                // The selected tab and the visible list are set to match the restored mode.
                binding.tvBgPic.setSelected(true);
                binding.rvBg.setAdapter(bgAdapter);
                binding.jibuView.setBgFile(bgFile);
                break;
            case 2:
                bgColor = AppPrefs.getJibuBgColor();
                binding.tvBgColor.setSelected(true);
                binding.rvBg.setAdapter(colorAdapter);
                binding.jibuView.setBgColor(bgColor);
                break;
            default:
                bgResIndex = AppPrefs.getJibuBgResIndex();
                binding.tvBgPic.setSelected(true);
                binding.rvBg.setAdapter(bgAdapter);
                binding.jibuView.setBgRes(StyleUtils.backgroundResIds[bgResIndex]);
                break;
        }
        // Loaded whatever bgMode is, then applied to the preview once the text-color list is set
        // up.
        textColor = AppPrefs.getJibuTextColor();
        textColorAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.daoshu_item_text_color, StyleUtils.getColorChoices()) {
            @Override
            protected void convert(BaseViewHolder holder, Integer item) {
                ConstraintLayout viewGroup = holder.getView(R.id.layout_item);
                AppCompatImageView imageView = holder.getView(R.id.iv_image);
                AppCompatImageView holeView = holder.getView(R.id.iv_hole);
                if (holder.getAdapterPosition() == 0) {
                    viewGroup.setBackground(null);
                    imageView.setImageResource(R.mipmap.daoshu_item_text_color_select);
                    // The hole overlay is hidden only on the picker tile. It is set on every bind
                    // because holders are reused between positions.
                    holeView.setVisibility(View.GONE);
                } else {
                    if (item == Color.WHITE) viewGroup.setBackgroundResource(R.drawable.daoshu_item_text_color_bg);
                    else viewGroup.setBackground(null);
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.OVAL);
                    drawable.setColor(item);
                    imageView.setImageDrawable(drawable);
                    holeView.setVisibility(View.VISIBLE);
                }
            }
        };
        textColorAdapter.setOnItemClickListener(this::onTextColorItemClick);
        binding.rvTextColor.setAdapter(textColorAdapter);
        binding.rvTextColor.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvTextColor.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.set(margin, 0, margin, 0);
                } else {
                    outRect.set(0, 0, margin, 0);
                }
            }
        });
        binding.jibuView.setTextColor(textColor);
        // Commit both persists the choices and tries to pin the widget.
        binding.tvCommit.setOnClickListener(this::requestPinWidget);
        showAd();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Switching tabs only swaps the list; bgMode and the preview change only when an item is
     * picked.
     */
    private void onBgTabClick(View v) {
        if (!binding.tvBgPic.isSelected()) {
            binding.tvBgPic.setSelected(true);
            binding.tvBgColor.setSelected(false);
            binding.rvBg.setAdapter(bgAdapter);
        }
    }

    private void onColorTabClick(View v) {
        if (!binding.tvBgColor.isSelected()) {
            binding.tvBgPic.setSelected(false);
            binding.tvBgColor.setSelected(true);
            binding.rvBg.setAdapter(colorAdapter);
        }
    }

    private void onBgItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position 0 starts the image picker, and the result arrives later through onImagePicked.
        if (position == 0) {
            // 选取图片
            ImagePicker.pickImage(this, this::onImagePicked);
        } else {
            bgMode = 0;
            // The item value, not the position, indexes StyleUtils.backgroundResIds.
            bgResIndex = bgAdapter.getItem(position);
            binding.jibuView.setBgRes(StyleUtils.backgroundResIds[bgResIndex]);
        }
    }

    private void onImagePicked(PickedMedia media) {
        loadPickedImage(media);
    }

    private void loadPickedImage(PickedMedia media) {
        // The emitted 1 only seeds the map, so saveScaledImage runs on the io scheduler. Any
        // exception it throws, such as the file-name check, reaches onError and is toasted.
        Observable.just(1).map(integer -> saveScaledImage(media, integer)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                showLoading();
            }

            @Override
            public void onNext(String path) {
                hideLoading();
                // The mode switches to a custom file only after the image is saved; a failure
                // leaves the previous background in place.
                bgMode = 1;
                bgFile = path;
                binding.jibuView.setBgFile(bgFile);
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

    private String saveScaledImage(PickedMedia media, Integer integer) throws IOException {
        File baseDir = getFilesDir();
        // Only the last name component of media.fileName is kept, so "a/b.jpg" becomes "b.jpg". A
        // name of ".." would still resolve to the parent of filesDir, and the canonical-path check
        // below rejects it with an IOException.
        File imageFile = new File(baseDir, new File(media.fileName).getName());
        if (!imageFile.getCanonicalPath().startsWith(baseDir.getCanonicalPath() + File.separator)) {
            throw new IOException("图片文件名无效");
        }
        String imagePath = imageFile.getAbsolutePath();
        Bitmap source = AppUtils.decodePicture(this, media.uri);
        int width = source.getWidth();
        int height = source.getHeight();
        // The longer side is scaled down to 1024 px with one factor for both axes, and smaller
        // images keep their size. A 4000x3000 photo gives 0.256, producing 1024x768.
        final int maxSize = 1024;
        float scale = Math.min(1f, Math.min((float) maxSize / width, (float) maxSize / height));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Always encodes as JPEG at quality 100 into memory, then writes the bytes to imagePath;
        // the finally block closes the stream even when write fails.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        FileOutputStream fos = new FileOutputStream(imagePath);
        try {
            fos.write(baos.toByteArray());
            fos.flush();
        } finally {
            fos.close();
        }
        // Both bitmaps are freed only after the file is written, because the preview receives the
        // path and not a bitmap.
        source.recycle();
        bitmap.recycle();
        return imagePath;
    }

    private void onColorItemClick(BaseQuickAdapter adapter, View view, int position) {
        int color = colorAdapter.getItem(position);
        // A TRANSPARENT entry opens the color wheel, starting at white, instead of applying a
        // color. Any other value is applied at once as the background color.
        if (color == Color.TRANSPARENT) {
            ColorPickerDialogBuilder.with(this).wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE).showExtraControls(false).initialColor(Color.WHITE).setPositiveButton("确定", this::onBgColorPicked).build().show();
        } else {
            bgMode = 2;
            bgColor = color;
            binding.jibuView.setBgColor(color);
        }
    }

    /**
     * A wheel pick also switches to color mode, the same as tapping a swatch.
     */
    private void onBgColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        bgMode = 2;
        bgColor = selectedColor;
        binding.jibuView.setBgColor(selectedColor);
    }

    private void onTextColorItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Here the picker is chosen by position 0, not by color value. Other positions apply their
        // list color directly.
        if (position == 0) {
            ColorPickerDialogBuilder.with(this).wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE).showExtraControls(false).initialColor(Color.WHITE).setPositiveButton("确定", this::onTextColorPicked).build().show();
        } else {
            textColor = textColorAdapter.getItem(position);
            binding.jibuView.setTextColor(textColor);
        }
    }

    private void onTextColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        textColor = selectedColor;
        binding.jibuView.setTextColor(selectedColor);
    }

    private void requestPinWidget(View v) {
        try {
            // Prefs are written first, so whatever the pin request produces reflects the current
            // choices. Any exception thrown here, including one from updateWidget, shows the same
            // manual-add toast.
            updateWidget();
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                ComponentName myProvider = new ComponentName(this, JibuAppWidget.class);
                appWidgetManager.requestPinAppWidget(myProvider, null, null);
            } else {
                showToast("本机不支持自动添加小组件，请手动添加！");
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("本机不支持自动添加小组件，请手动添加！");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.jibu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Persists and refreshes any widget already placed, without asking to pin a new one.
        if (item.getItemId() == R.id.save) {
            updateWidget();
            showToast("设置已保存！");
        }
        return true;
    }

    private void updateWidget() {
        // The mode is always stored, but only the active mode's value is written, so the other
        // stored values stay as they were. A bgMode outside 0 to 2 can only come unchanged from
        // prefs, and then the type is stored alone.
        AppPrefs.setJibuBgType(bgMode);
        switch (bgMode) {
            case 1:
                AppPrefs.setJibuBgPath(bgFile);
                break;
            case 2:
                AppPrefs.setJibuBgColor(bgColor);
                break;
            case 0:
                AppPrefs.setJibuBgResIndex(bgResIndex);
                break;
        }
        AppPrefs.setJibuTextColor(textColor);
        // Runs after every pref is written, so the refreshed widget reads the new values.
        JibuAppWidget.update(this);
    }

    private void showAd() {
        // Requests ad slot 1; both listener callbacks ignore the result.
        AdManager.getInstance().showAd(this, 1, new AdManager.AdListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {

            }
        });
    }
}
