/*
 * Edits the settings of a countdown-day home-screen widget and shows them live in daoshuView.
 * onCreate takes the widget type from saved state, then the intent extra, then AppPrefs. It loads
 * title, date, background and text style from AppPrefs into fields and the preview. Each handler
 * then updates a field and the preview together. The background is held by bgMode as one of three
 * modes: 0 is a built-in image by index, 1 is a picked photo file, 2 is a solid color.
 * saveSettings writes the fields to AppPrefs and refreshes DaoshuAppWidget; it runs from the save
 * menu item and before a pinned-widget request.
 */
package com.draromex.education.activity.other;

import android.app.DatePickerDialog;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.beldetec.wnzj.R;
import com.beldetec.wnzj.databinding.DaoshuActivityBinding;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.draromex.education.appwidget.DaoshuAppWidget;
import com.draromex.utillib.activity.BaseActivity;

import app.ui.AppPrefs;
import app.ui.StyleUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import picker.ImagePicker;
import picker.PickedMedia;

import util.AppUtils;

/**
 * 倒数日
 */
public class DaoshuActivity extends BaseActivity {

    private DaoshuActivityBinding binding;

    /**
     * Items come from StyleUtils.getBgIndexList; position 0 is drawn as the album tile, and the
     * other positions hold indexes into StyleUtils.backgroundResIds.
     */
    private BaseQuickAdapter<Integer, BaseViewHolder> bgImageAdapter;
    /**
     * Binding draws the custom-color tile at position 0, but the click handler opens the color
     * picker for any item equal to Color.TRANSPARENT.
     */
    private BaseQuickAdapter<Integer, BaseViewHolder> bgColorAdapter;
    /**
     * Position 0 is the custom-color tile; the other positions hold color ints applied straight to
     * the text.
     */
    private BaseQuickAdapter<Integer, BaseViewHolder> textColorAdapter;

    /**
     * -1 means not yet resolved. onCreate falls back through saved state, intent and prefs until
     * it gets another value.
     */
    private int widgetType = -1;
    private int bgMode; //0图片背景；1相册背景；2颜色背景

    private String title;
    /**
     * Epoch milliseconds. Dates picked in the dialog are set to local midnight by onDateSet.
     */
    private long date;
    /**
     * Path of the scaled photo in the files dir. It is only meaningful when bgMode is 1.
     */
    private String bgFile = "";
    private int bgColor;
    private int bgImageIndex;
    private int textColor;
    /**
     * Bit mask: 1 is bold, 2 is italic, 3 is both.
     */
    private int textStyle;

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onImagePicked(PickedMedia media) {
        processImage(media);
    }

    private void processImage(PickedMedia media) {
        // just(1) only moves saveScaledImage onto the io scheduler; the emitted 1 is passed
        // through but never read there.
        Observable.just(1).map(integer -> saveScaledImage(media, integer)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                showLoading();
            }

            private void handleResult(String result) {
                hideLoading();
                // The mode switches to album background only after the scaled file has been
                // written.
                bgMode = 1;
                bgFile = result;
                binding.daoshuView.setBgFile(bgFile);
            }

            @Override
            public void onNext(String result) {
                handleResult(result);
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                // On a decode or write failure the exception message is shown, and bgMode and
                // bgFile keep their previous values.
                showToast(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private String saveScaledImage(PickedMedia media, Integer integer) throws IOException {
        // The file keeps the picked media's name in internal storage, so picking a file with the
        // same name replaces the earlier copy.
        String filePath = getFilesDir().getAbsolutePath() + "/" + media.fileName;

        Bitmap bitmap = AppUtils.decodePicture(this, media.uri);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        //缩放至1024x1024以内

        int newWidth = 1024;
        int newHeight = 1024;

        // One factor for both axes keeps the aspect ratio, and small images keep their size.
        // Example: 2048x1024 gives factor 0.5, so the result is 1024x512.
        float scale = Math.min(1f, Math.min(newWidth / (float) width, newHeight / (float) height));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        // Applies the uniform scale with filtering on, so the output keeps the aspect ratio and
        // stays within 1024 px on each side.
        Bitmap resizedBitmap = Bitmap.createBitmap(
                bitmap, 0, 0, width, height, matrix, true);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encodes at JPEG quality 100 into memory; the bytes are then written in one call, and the
        // finally block closes the stream even if the write fails.
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        FileOutputStream output = new FileOutputStream(filePath);
        try {
            output.write(baos.toByteArray());
            output.flush();
        } finally {
            output.close();
        }

        bitmap.recycle();
        resizedBitmap.recycle();
        return filePath;
    }

    private void onDateSet(Calendar calendar, DatePicker view, int year, int month, int dayOfMonth) {
        // Time fields are zeroed so the stored date is local midnight of the chosen day. month is
        // 0-based, as the dialog supplies it.
        calendar.set(year, month, dayOfMonth, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        date = calendar.getTimeInMillis();
        binding.tvDate.setText(AppUtils.formatDate(date, "yyyy-MM-dd"));
        binding.daoshuView.setDate(date);
    }

    private void onImageTabClicked(View v) {
        // This guard stops the adapter being set again when its tab is already selected.
        if (!binding.tvBgPic.isSelected()) {
            binding.tvBgPic.setSelected(true);
            binding.tvBgColor.setSelected(false);
            binding.rvBg.setAdapter(bgImageAdapter);
        }
    }

    private void onColorTabClicked(View v) {
        if (!binding.tvBgColor.isSelected()) {
            binding.tvBgPic.setSelected(false);
            binding.tvBgColor.setSelected(true);
            binding.rvBg.setAdapter(bgColorAdapter);
        }
    }

    private void onBgImageItemClicked(BaseQuickAdapter adapter, View view1, int position) {
        // Position 0 opens the image picker. Any other position stores the item's value, an index
        // into backgroundResIds, not the adapter position.
        if (position == 0) {
            ImagePicker.pickImage(this, picked -> onImagePicked(picked));
        } else {
            Integer item = bgImageAdapter.getItem(position);
            bgMode = 0;
            bgImageIndex = item;
            binding.daoshuView.setBgRes(StyleUtils.backgroundResIds[bgImageIndex]);
        }
    }

    private void onBgColorItemClicked(BaseQuickAdapter adapter, View view1, int position) {
        int color = bgColorAdapter.getItem(position);
        // The TRANSPARENT entry opens a color wheel that starts at white; a confirmed color goes
        // through onBgColorPicked.
        if (color == Color.TRANSPARENT) {
            ColorPickerDialogBuilder.with(this).wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE).showExtraControls(false).initialColor(Color.WHITE).setPositiveButton("确定", (d, c, a) -> onBgColorPicked(d, c, a)).build().show();
        } else {
            // Choosing a swatch switches to color mode, but bgImageIndex and bgFile keep their
            // earlier values.
            bgMode = 2;
            bgColor = color;
            binding.daoshuView.setBgColor(bgColor);
        }
    }

    /**
     * Positive-button callback of the background color wheel; only the picked color is used, and
     * allColors is ignored.
     */
    private void onBgColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        bgMode = 2;
        bgColor = selectedColor;
        binding.daoshuView.setBgColor(bgColor);
    }

    private void onTextColorItemClicked(BaseQuickAdapter adapter, View view1, int position) {
        // Position 0 opens the color wheel for a custom text color; the other positions apply
        // their color directly.
        if (position == 0) {
            ColorPickerDialogBuilder.with(this).wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE).showExtraControls(false).initialColor(Color.WHITE).setPositiveButton("确定", (d, c, a) -> onTextColorPicked(d, c, a)).build().show();
        } else {
            Integer item = textColorAdapter.getItem(position);
            textColor = item;
            binding.daoshuView.setTextColor(textColor);
        }
    }

    private void onTextColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        textColor = selectedColor;
        binding.daoshuView.setTextColor(textColor);
    }

    private void onBoldClick(View v) {
        // Toggles the selected state, and the bold bit follows the new state.
        boolean selected = !binding.tvBold.isSelected();
        binding.tvBold.setSelected(selected);
        if (selected) {
            // Sets bit 1. Example: italic only (2) becomes 3. Clearing ANDs with 2, so 3 goes back
            // to 2 and the italic bit is kept.
            textStyle = textStyle | 1;
        } else {
            textStyle = textStyle & 2;
        }
        binding.daoshuView.setTextStyle(textStyle);
    }

    private void onItalicClick(View v) {
        boolean selected = !binding.tvItalic.isSelected();
        binding.tvItalic.setSelected(selected);
        if (selected) {
            textStyle = textStyle | 2;
        } else {
            // Clearing italic keeps only the bold bit, e.g. 3 & 1 gives 1; setting it ORs in 2.
            textStyle = textStyle & 1;
        }
        binding.daoshuView.setTextStyle(textStyle);
    }

    //申请固定小组件
    private void onPinWidgetClick(View v) {
        try {
            // Settings are saved first so the pinned widget shows the current values.
            saveSettings();
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                ComponentName myProvider = new ComponentName(this, DaoshuAppWidget.class);
                // Asks the launcher to pin the widget, with no extras and no success callback.
                appWidgetManager.requestPinAppWidget(myProvider, null, null);
            } else {
                showToast("本机不支持自动添加小组件，请手动添加！");
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("本机不支持自动添加小组件，请手动添加！");
        }
    }

    private void showDatePicker(Calendar calendar, View v) {
        // The shared Calendar is moved to the current date so the dialog opens on it.
        calendar.setTimeInMillis(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The listener passes the same Calendar to onDateSet, which writes the picked day back
        // into it.
        DatePickerDialog dialog = new DatePickerDialog(this, (view1, year1, month1, dayOfMonth) -> onDateSet(calendar, view1, year1, month1, dayOfMonth), year, month, day);
        dialog.show();
    }

    //显示广告
    private void showAd() {
        // Shows an ad with argument 1; both listener callbacks do nothing.
        AdManager.getInstance().showAd(this, 1, new AdManager.AdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose() {
            }
        });
    }

    /**
     * Launches the editor for a widget type, passed as the "type" extra that onCreate reads when
     * saved state has none.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, DaoshuActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    //保存设置
    private void saveSettings() {
        AppPrefs.setDaoshuType(widgetType);
        AppPrefs.setDaoshuTitle(title);
        AppPrefs.setDaoshuDate(date);
        AppPrefs.setDaoshuBgType(bgMode);
        // Only the value for the current mode is written, so values stored earlier for the other
        // modes stay in AppPrefs.
        switch (bgMode) {
            case 0:
                AppPrefs.setDaoshuBgResIndex(bgImageIndex);
                break;
            case 1:
                AppPrefs.setDaoshuBgPath(bgFile);
                break;
            case 2:
                AppPrefs.setDaoshuBgColor(bgColor);
                break;
        }
        AppPrefs.setDaoshuTextColor(textColor);
        AppPrefs.setDaoshuTextStyle(textStyle);

        //刷新小组件
        DaoshuAppWidget.update(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DaoshuActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        //返回图标
        binding.toolbar.setNavigationOnClickListener(v -> onBackClick(v));

        if (savedInstanceState != null) {
            // -1 is the default when the key is missing, which keeps the fallback chain below
            // going.
            widgetType = savedInstanceState.getInt("type", -1);
        }

        if (widgetType == -1) {
            widgetType = getIntent().getIntExtra("type", -1);
        }

        if (widgetType == -1) {
            // With no type from state or intent, the type last saved by saveSettings is used.
            widgetType = AppPrefs.getDaoshuType();
        }

        //类型
        binding.daoshuView.setType(widgetType);

        //标题
        title = AppPrefs.getDaoshuTitle();
        binding.etTitle.setText(title);
        // Each edit updates title and the preview at once; it only reaches AppPrefs when
        // saveSettings runs.
        binding.etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                title = s.toString();
                binding.daoshuView.setTitle(title);
            }
        });
        binding.daoshuView.setTitle(title);

        //日期
        Calendar calendar = Calendar.getInstance();
        date = AppPrefs.getDaoshuDate();
        // A stored 0 counts as unset and is replaced by the current time, which is not rounded to
        // midnight.
        if (date == 0) {
            date = calendar.getTimeInMillis();
        }

        //显示日期
        binding.tvDate.setText(AppUtils.formatDate(date, "yyyy-MM-dd"));
        // The same Calendar goes to the date picker, so it is reused across every time the dialog
        // opens.
        binding.tvDate.setOnClickListener(v -> showDatePicker(calendar, v));

        binding.daoshuView.setDate(date);

        binding.tvBgPic.setOnClickListener(v -> onImageTabClicked(v));
        binding.tvBgColor.setOnClickListener(v -> onColorTabClicked(v));

        binding.rvBg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // 15 dp spacing: the first item gets it on both sides and the others only on the right, so
        // every gap and both ends are 15 dp.
        int padding = AppUtils.dpToPx(this, 15);
        binding.rvBg.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(padding, 0, padding, 0);
                } else {
                    outRect.set(0, 0, padding, 0);
                }
            }
        });
        bgImageAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.daoshu_item_bg, StyleUtils.getBgIndexList()) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
                bindItem(helper, item);
            }

            private void bindItem(BaseViewHolder helper, Integer item) {
                ImageView iv_image = helper.getView(R.id.iv_image);
                // Position 0 shows the album tile instead of a background image.
                if (helper.getAdapterPosition() == 0) {
                    iv_image.setImageResource(R.mipmap.daoshu_item_bg_select);
                } else {
                    iv_image.setImageResource(StyleUtils.backgroundResIds[item]);
                }
            }
        };
        bgImageAdapter.setOnItemClickListener((adapter, view, position) -> onBgImageItemClicked(adapter, view, position));
        bgColorAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.daoshu_item_bg, StyleUtils.getColorChoices()) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
                bindItem(helper, item);
            }

            private void bindItem(BaseViewHolder helper, Integer item) {
                ConstraintLayout layout_item = helper.getView(R.id.layout_item);
                ImageView iv_image = helper.getView(R.id.iv_image);
                if (helper.getAdapterPosition() == 0) {
                    layout_item.setBackground(null);
                    iv_image.setImageResource(R.mipmap.daoshu_item_bg_color_select);
                } else {
                    // A white swatch gets the framed background resource. Other swatches set null,
                    // which clears a frame left by a recycled view.
                    if (item == Color.WHITE) {
                        layout_item.setBackgroundResource(R.drawable.daoshu_item_bg_color_bg);
                    } else {
                        layout_item.setBackground(null);
                    }
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setColor(item);
                    iv_image.setImageDrawable(gradientDrawable);
                }
            }
        };
        bgColorAdapter.setOnItemClickListener((adapter, view, position) -> onBgColorItemClicked(adapter, view, position));
        //默认背景
        bgMode = AppPrefs.getDaoshuBgType();
        switch (bgMode) {
            default:
                bgImageIndex = AppPrefs.getDaoshuBgResIndex();
                binding.tvBgPic.setSelected(true);
                binding.rvBg.setAdapter(bgImageAdapter);
                binding.daoshuView.setBgRes(StyleUtils.backgroundResIds[bgImageIndex]);
                break;
            case 1:
                bgFile = AppPrefs.getDaoshuBgPath();
                // Album mode still opens on the image tab, since the picked photo came from that
                // list's first tile.
                binding.tvBgPic.setSelected(true);
                binding.rvBg.setAdapter(bgImageAdapter);
                binding.daoshuView.setBgFile(bgFile);
                break;
            // Only color mode starts on the color tab with bgColorAdapter.
            case 2:
                bgColor = AppPrefs.getDaoshuBgColor();
                binding.tvBgColor.setSelected(true);
                binding.rvBg.setAdapter(bgColorAdapter);
                binding.daoshuView.setBgColor(bgColor);
                break;
        }

        //文字颜色
        textColor = AppPrefs.getDaoshuTextColor();

        textColorAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.daoshu_item_text_color, StyleUtils.getColorChoices()) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
                bindItem(helper, item);
            }

            private void bindItem(BaseViewHolder helper, Integer item) {
                ConstraintLayout layout_item = helper.getView(R.id.layout_item);
                AppCompatImageView iv_image = helper.getView(R.id.iv_image);
                AppCompatImageView iv_hole = helper.getView(R.id.iv_hole);
                // Position 0 shows the custom-color tile and hides iv_hole. The other items show
                // an oval of their color with iv_hole visible.
                if (helper.getAdapterPosition() == 0) {
                    layout_item.setBackground(null);
                    iv_image.setImageResource(R.mipmap.daoshu_item_text_color_select);
                    iv_hole.setVisibility(View.GONE);
                } else {
                    if (item == Color.WHITE) {
                        layout_item.setBackgroundResource(R.drawable.daoshu_item_text_color_bg);
                    } else {
                        layout_item.setBackground(null);
                    }
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.OVAL);
                    gradientDrawable.setColor(item);
                    iv_image.setImageDrawable(gradientDrawable);
                    iv_hole.setVisibility(View.VISIBLE);
                }
            }
        };
        textColorAdapter.setOnItemClickListener((adapter, view, position) -> onTextColorItemClicked(adapter, view, position));

        binding.rvTextColor.setAdapter(textColorAdapter);
        binding.rvTextColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvTextColor.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(padding, 0, padding, 0);
                } else {
                    outRect.set(0, 0, padding, 0);
                }
            }
        });

        binding.daoshuView.setTextColor(textColor);

        //文字样式
        textStyle = AppPrefs.getDaoshuTextStyle();
        // Restores the toggle states from the mask bits; e.g. 3 selects both, 2 only italic.
        if ((textStyle & 1) == 1) {
            binding.tvBold.setSelected(true);
        }
        // Shifting right by one moves the italic bit into bit 0 for the test.
        if (((textStyle >> 1) & 1) == 1) {
            binding.tvItalic.setSelected(true);
        }

        binding.tvBold.setOnClickListener(v -> onBoldClick(v));
        binding.tvItalic.setOnClickListener(v -> onItalicClick(v));

        binding.daoshuView.setTextStyle(textStyle);

        // Pins the widget, which calls saveSettings first.
        binding.tvCommit.setOnClickListener(v -> onPinWidgetClick(v));

        showAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.daoshu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.save) {
            saveSettings();
            showToast("设置已保存！");
        }

        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the type is put in saved state; the other fields are reloaded from AppPrefs in
        // onCreate.
        outState.putInt("type", widgetType);
    }
}
