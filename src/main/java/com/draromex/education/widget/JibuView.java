/*
 * Draws a rounded background image and a count text inside a custom ViewGroup, sizing itself to
 * the background's aspect ratio when the parent leaves a side free. The constructor reads the text
 * color and background from XML attributes, turns plain colors and bitmaps into drawables with a
 * 20dp corner radius, inflates JibuAppWidget1Binding into itself and starts polling. A JibuHolder
 * wraps the inflated views. onMeasure and the background setters both pass the current background
 * to it, and it picks the image's layout params from the width and height fields that onMeasure
 * last stored. While the view is attached, an Rx interval refreshes the count text from AppPrefs
 * every two seconds on the main thread.
 */
package com.draromex.education.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.beldetec.wnzj.R;
import com.beldetec.wnzj.databinding.JibuAppWidget1Binding;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.ui.AppPrefs;
import util.AppUtils;

/**
 * 计步小部件
 */
public class JibuView extends ViewGroup {
    /**
     * Set once by initBinding in the constructor. Every setter and the measure pass dereference
     * it, so initBinding has to run before setTextColor or any background change.
     */
    private JibuHolder holder;

    /**
     * Size chosen by the latest onMeasure. onLayout gives it to every child, and applyDrawable
     * compares it with the background's intrinsic size. Both fields are 0 until the first measure.
     */
    private int width;
    private int height;

    private int textColor;
    /**
     * Current background, or null. Its intrinsic size drives measuring: the color backgrounds
     * built here are GradientDrawables with no set size, which report -1 and so leave the measured
     * size unchanged.
     */
    private Drawable background;

    /**
     * Live polling subscription, or null when stopped. startTicker disposes any previous one
     * first, so at most one interval runs per view.
     */
    private Disposable subscription;

    public JibuView(@NonNull Context context) {
        this(context, null);
    }

    public JibuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JibuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public JibuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Reads only the JibuView styleable from attrs; defStyleAttr and defStyleRes go to super
        // but not to this lookup. The text color falls back to black.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.JibuView);
        textColor = ta.getColor(R.styleable.JibuView_jibuTextColor, Color.BLACK);
        background = ta.getDrawable(R.styleable.JibuView_jibuBg);
        if (background != null) {
            // A ColorDrawable can't be given round corners, so its color is copied into a
            // rectangular GradientDrawable with a 20dp radius. Bitmaps become
            // RoundedBitmapDrawables with the same radius, and any other drawable type is used
            // unchanged.
            if (background instanceof ColorDrawable) {
                int color = ((ColorDrawable) background).getColor();
                background = new GradientDrawable();
                ((GradientDrawable) background).setShape(GradientDrawable.RECTANGLE);
                ((GradientDrawable) background).setColor(color);
                // 大圆角
                int px = AppUtils.dpToPx(getContext(), 20f);
                ((GradientDrawable) background).setCornerRadius(px);
            } else if (background instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) background).getBitmap();
                background = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                // 大圆角
                int px = AppUtils.dpToPx(getContext(), 20f);
                ((RoundedBitmapDrawable) background).setCornerRadius(px);
            }
        }
        // Recycled only after both attributes are read and the bitmap is extracted; the TypedArray
        // must not be touched afterwards.
        ta.recycle();

        // Inflation must come before setTextColor below, which goes through the holder this
        // creates.
        initBinding(0);

        // 设置文字颜色
        setTextColor(textColor);

        // 轮询开始
        startTicker();
    }

    /**
     * Inflates the widget layout with attachToRoot true, so its root becomes a child of this view
     * that onLayout stretches to the measured size, and wraps the binding in a JibuBindingHolder.
     */
    private void initBinding(int type) {
        JibuAppWidget1Binding binding = JibuAppWidget1Binding.inflate(LayoutInflater.from(getContext()), this, true);
        holder = new JibuBindingHolder(binding);
    }

    /**
     * 更新今日步数
     */
    private void updateCount(Long tick) {
        // The tick number is ignored. Each tick rereads today's count from AppPrefs and writes it
        // into the first text view.
        int todayCount = AppPrefs.getJibuTodayCount();
        holder.showCount(todayCount);
    }

    /**
     * 开始轮询
     */
    private void startTicker() {
        stopTicker();
        // The zero initial delay shows the count at once, then again every two seconds. Ticks are
        // produced on the io scheduler but observed on the main thread, because updateCount
        // changes views. This runs from both the constructor and onAttachedToWindow, and the
        // stopTicker call first keeps the second call from leaving two intervals running.
        subscription = Observable.interval(0L, 2L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateCount);
    }

    /**
     * Disposes the subscription if it is still live and clears the field, so a second call does
     * nothing.
     */
    private void stopTicker() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        subscription = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // 轮询停止
        stopTicker();
        // onAttachedToWindow starts polling again when the view comes back.
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts polling after a detach. On the first attach this replaces the subscription the
        // constructor already opened.
        startTicker();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Every child is placed at the origin with the size from onMeasure rather than r - l and b
        // - t, so the inflated root covers exactly the measured area.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, width, height);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Starts from the parent's sizes. They are kept when the background has no usable
        // intrinsic size, and also when both modes are EXACTLY, because no branch below matches
        // that case.
        width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        int backgroundIntrinsicWidth = -1;
        int backgroundIntrinsicHeight = -1;
        if (background != null) {
            backgroundIntrinsicWidth = background.getIntrinsicWidth();
            backgroundIntrinsicHeight = background.getIntrinsicHeight();
        }
        // A value of 0 or -1 means the background gives no aspect ratio; -1 is also the value set
        // above when there is no background.
        if (backgroundIntrinsicWidth == 0 || backgroundIntrinsicHeight == 0 || backgroundIntrinsicWidth == -1 || backgroundIntrinsicHeight == -1) {
            // 背景无固有尺寸时沿用测量尺寸
        } else if (widthMode != MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            // Both sides loose: the background's own size, scaled down with its aspect ratio where
            // an at-most limit is smaller. An unspecified side has no limit.
            float scale = Math.min(resolveSize(backgroundIntrinsicWidth, widthMeasureSpec) / (float) backgroundIntrinsicWidth, resolveSize(backgroundIntrinsicHeight, heightMeasureSpec) / (float) backgroundIntrinsicHeight);
            // Example: width AT_MOST 100, height UNSPECIFIED, background 200x100. resolveSize
            // gives 100 and 100, so scale = min(100/200, 100/100) = 0.5 and the view measures
            // 100x50.
            width = (int) (backgroundIntrinsicWidth * scale);
            height = (int) (backgroundIntrinsicHeight * scale);
        } else if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            // Example: exact width 300 with a 200x100 background gives height 300 / 200 * 100 =
            // 150, within an at-most limit.
            height = resolveSize((int) (width / (float) backgroundIntrinsicWidth * backgroundIntrinsicHeight), heightMeasureSpec);
        } else if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            // Example: exact height 150 with a 200x100 background gives width 150 / 100 * 200 =
            // 300, within an at-most limit.
            width = resolveSize((int) (height / (float) backgroundIntrinsicHeight * backgroundIntrinsicWidth), widthMeasureSpec);
        }
        // Children get the computed sizes with the parent's original modes, so an UNSPECIFIED side
        // stays unbounded for them.
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, widthMode);
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, heightMode);
        // Applied with the size just computed and before the children are measured, so they
        // measure the image's new layout params.
        holder.applyDrawable(background);
        // 测量子控件
        measureChildren(childWidthMeasureSpec, childHeightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    public void setBgColor(int color) {
        // Replaces the background with a rounded rectangle of the given color. Having no intrinsic
        // size, it makes onMeasure keep the parent's sizes.
        background = new GradientDrawable();
        ((GradientDrawable) background).setShape(GradientDrawable.RECTANGLE);
        ((GradientDrawable) background).setColor(color);
        // 大圆角
        int px = AppUtils.dpToPx(getContext(), 20f);
        ((GradientDrawable) background).setCornerRadius(px);
        // Only the image is updated here. setLayoutParams inside applyDrawable requests a new
        // layout, in which onMeasure sizes the view for the new background.
        holder.applyDrawable(background);
    }

    public void setBgFile(@Nullable final String path) {
        // A null or empty path clears the background, which makes the image fill the view with no
        // drawable.
        if (TextUtils.isEmpty(path)) {
            background = null;
        } else {
            // The file is decoded at full size on the calling thread, then rounded with the same
            // 20dp radius as the other backgrounds.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            background = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
            // 大圆角
            int px = AppUtils.dpToPx(getContext(), 20f);
            ((RoundedBitmapDrawable) background).setCornerRadius(px);
        }

        holder.applyDrawable(background);
    }

    public void setBgRes(int resId) {
        // Only bitmap resources are rounded; any other drawable, such as a color, is kept as
        // loaded.
        background = ContextCompat.getDrawable(getContext(), resId);
        if (background instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) background).getBitmap();
            background = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
            // 大圆角
            int px = AppUtils.dpToPx(getContext(), 20f);
            ((RoundedBitmapDrawable) background).setCornerRadius(px);
        }
        holder.applyDrawable(background);
    }

    /**
     * Stores the color and pushes it to both text views.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        holder.applyTextColor(textColor);
    }

    // ----- ----- -----

    private abstract class JibuHolder {
        /**
         * The accessors may return null, and each apply method checks before using the view.
         */
        abstract ImageView getImageView();

        abstract TextView getFirstText();

        abstract TextView getSecondText();

        /**
         * Sets the background image and its layout params for the current width and height fields.
         * The cast needs the image's parent in the inflated layout to be a RelativeLayout.
         */
        void applyDrawable(Drawable background) {
            ImageView image = getImageView();

            if (image != null) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) image.getLayoutParams();
                if (background != null) {
                    int backgroundIntrinsicWidth = background.getIntrinsicWidth();
                    int backgroundIntrinsicHeight = background.getIntrinsicHeight();
                    // Without an intrinsic size, as with a color background, the image fills the
                    // view on both sides.
                    if (backgroundIntrinsicWidth == 0 || backgroundIntrinsicHeight == 0 || backgroundIntrinsicWidth == -1 || backgroundIntrinsicHeight == -1) {
                        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                        image.setImageDrawable(background);
                    } else {
                        // Compares how far each side must stretch. Example: a 300x100 view with a
                        // 200x100 background gives 1.5 against 1.0, so the height matches the
                        // parent and the width wraps. A 200x200 view gives 1.0 against 2.0, so the
                        // width matches and the height wraps. Before the first measure both ratios
                        // are 0 and the second branch is taken.
                        float widthRatio = (float) width / backgroundIntrinsicWidth;
                        float heightRatio = (float) height / backgroundIntrinsicHeight;
                        if (widthRatio > heightRatio) {
                            lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                            lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                            image.setImageDrawable(background);
                        } else {
                            lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                            lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                            image.setImageDrawable(background);
                        }
                    }
                } else {
                    lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    image.setImageDrawable(null);
                }
                // Reassigning the params makes the image pick up the changed width and height and
                // request a layout.
                image.setLayoutParams(lp);
            }
        }

        void applyTextColor(int textColor) {
            if (getFirstText() != null) {
                getFirstText().setTextColor(textColor);
            }
            if (getSecondText() != null) {
                getSecondText().setTextColor(textColor);
            }
        }

        /**
         * Only the first text shows the number; the second text keeps its layout text and receives
         * only the color.
         */
        void showCount(int todayCount) {
            if (getFirstText() != null) {
                getFirstText().setText(String.valueOf(todayCount));
            }
        }
    }

    /**
     * Maps the holder's three views to jibuIvBg, jibuTvTodayCount and jibuTvUnit from the inflated
     * binding.
     */
    private class JibuBindingHolder extends JibuHolder {
        private final JibuAppWidget1Binding binding;

        public JibuBindingHolder(JibuAppWidget1Binding binding) {
            this.binding = binding;
        }

        @Override
        ImageView getImageView() {
            return binding.jibuIvBg;
        }

        @Override
        TextView getFirstText() {
            return binding.jibuTvTodayCount;
        }

        @Override
        TextView getSecondText() {
            return binding.jibuTvUnit;
        }
    }
}
