/*
 * Shows two TextClock views over a rounded background inside a custom ViewGroup, sizing itself to
 * the background's aspect ratio when the parent leaves a side free. The constructor reads the text
 * color and background from XML attributes, turns plain colors and bitmaps into drawables with a
 * 20dp corner radius, inflates ShizhongAppWidget1Binding into itself and applies the color. A
 * ShizhongHolder wraps the inflated views. onMeasure and the background setters hand it the
 * current background, and it chooses the image's layout params from the width and height fields
 * that onMeasure last stored. No timer is kept here, since TextClock refreshes its own text.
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
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.beldetec.wnzj.R;
import com.beldetec.wnzj.databinding.ShizhongAppWidget1Binding;

import util.AppUtils;

/**
 * 时钟小部件
 */
public class ShizhongView extends ViewGroup {
    /**
     * Created by initBinding in the constructor. The setters and onMeasure dereference it, so it
     * must exist before setTextColor runs.
     */
    private ShizhongHolder holder;

    /**
     * Size from the latest onMeasure, used by onLayout for every child and by applyDrawable for
     * its ratio test. Both fields are 0 before the first measure.
     */
    private int width;
    private int height;

    private int textColor;
    /**
     * Current background, or null. Its intrinsic size decides whether onMeasure follows its aspect
     * ratio.
     */
    private Drawable background;

    public ShizhongView(@NonNull Context context) {
        this(context, null);
    }

    public ShizhongView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShizhongView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ShizhongView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Only the ShizhongView styleable is read, and the text color defaults to black when it is
        // unset.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShizhongView);
        textColor = ta.getColor(R.styleable.ShizhongView_shizhongTextColor, Color.BLACK);
        background = ta.getDrawable(R.styleable.ShizhongView_shizhongBg);
        if (background != null) {
            // Colors become a rectangular GradientDrawable with a 20dp radius so the corners can
            // be rounded. Bitmaps become RoundedBitmapDrawables with the same radius, and other
            // drawable types stay as they are.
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
        // Recycled only after the bitmap and color have been pulled out.
        ta.recycle();

        // Must come before setTextColor, which reaches the clocks through the holder.
        initBinding(0);

        // 设置文字颜色
        setTextColor(textColor);
    }

    private void initBinding(int type) {
        // attachToRoot true makes the inflated root a child of this view, which onLayout stretches
        // to the measured size.
        ShizhongAppWidget1Binding binding = ShizhongAppWidget1Binding.inflate(LayoutInflater.from(getContext()), this, true);
        holder = new ShizhongBindingHolder(binding);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Uses the stored measured size rather than the l, t, r, b bounds, and every child
            // starts at the origin.
            getChildAt(i).layout(0, 0, width, height);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // The parent's sizes are the default. They survive when the background has no intrinsic
        // size, and also when both modes are EXACTLY, a case no branch below handles.
        width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        int backgroundIntrinsicWidth = -1;
        int backgroundIntrinsicHeight = -1;
        if (background != null) {
            backgroundIntrinsicWidth = background.getIntrinsicWidth();
            backgroundIntrinsicHeight = background.getIntrinsicHeight();
        }
        // A value of 0 or -1 marks a background with no aspect ratio; -1 is also the value set
        // above when the background is null.
        if (backgroundIntrinsicWidth == 0 || backgroundIntrinsicHeight == 0 || backgroundIntrinsicWidth == -1 || backgroundIntrinsicHeight == -1) {
            // 背景无固有尺寸时沿用测量尺寸
        } else if (widthMode != MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            // Both loose: the background's own size, scaled down with its aspect ratio where an
            // at-most limit is smaller. An unspecified side has no limit.
            float scale = Math.min(resolveSize(backgroundIntrinsicWidth, widthMeasureSpec) / (float) backgroundIntrinsicWidth, resolveSize(backgroundIntrinsicHeight, heightMeasureSpec) / (float) backgroundIntrinsicHeight);
            // Example: width UNSPECIFIED, height AT_MOST 25, background 200x50. resolveSize gives
            // 200 and 25, so scale = min(1.0, 0.5) = 0.5 and the view measures 100x25.
            width = (int) (backgroundIntrinsicWidth * scale);
            height = (int) (backgroundIntrinsicHeight * scale);
        } else if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            // Example: exact width 400 with a 200x50 background gives height 400 / 200 * 50 = 100,
            // within an at-most limit.
            height = resolveSize((int) (width / (float) backgroundIntrinsicWidth * backgroundIntrinsicHeight), heightMeasureSpec);
        } else if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            // Example: exact height 100 with a 200x50 background gives width 100 / 50 * 200 = 400,
            // within an at-most limit.
            width = resolveSize((int) (height / (float) backgroundIntrinsicHeight * backgroundIntrinsicWidth), widthMeasureSpec);
        }
        // The children see the new sizes under the parent's original modes.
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
        // The new color background has no intrinsic size, so later measures keep the parent's
        // sizes for it.
        background = new GradientDrawable();
        ((GradientDrawable) background).setShape(GradientDrawable.RECTANGLE);
        ((GradientDrawable) background).setColor(color);
        // 大圆角
        int px = AppUtils.dpToPx(getContext(), 20f);
        ((GradientDrawable) background).setCornerRadius(px);
        // applyDrawable ends in setLayoutParams, which requests a layout, so onMeasure runs again
        // for the new background.
        holder.applyDrawable(background);
    }

    public void setBgFile(@Nullable final String path) {
        // A null or empty path clears the background; the image then matches the parent with no
        // drawable.
        if (TextUtils.isEmpty(path)) {
            background = null;
        } else {
            // Decoded synchronously on the calling thread before rounding.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            background = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
            // 大圆角
            int px = AppUtils.dpToPx(getContext(), 20f);
            ((RoundedBitmapDrawable) background).setCornerRadius(px);
        }

        holder.applyDrawable(background);
    }

    public void setBgRes(int resId) {
        // Non-bitmap resources, colors included, are used without the rounded-corner conversion.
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

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        holder.applyTextColor(textColor);
    }

    // ----- ----- -----

    private abstract class ShizhongHolder {
        /**
         * The accessors may return null, and applyTextColor and applyDrawable skip a missing view.
         */
        abstract ImageView getImageView();

        abstract TextClock getFirstClock();

        abstract TextClock getSecondClock();

        /**
         * With a 400x100 view and a 200x100 background, widthRatio 2.0 beats heightRatio 1.0, so
         * the image matches the parent's height and wraps its width. Otherwise it matches the
         * width and wraps the height.
         */
        void applyDrawable(Drawable background) {
            ImageView image = getImageView();
            if (image != null) {
                // The cast assumes the image sits in a RelativeLayout in the inflated layout.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) image.getLayoutParams();
                if (background != null) {
                    int backgroundIntrinsicWidth = background.getIntrinsicWidth();
                    int backgroundIntrinsicHeight = background.getIntrinsicHeight();
                    // With no intrinsic size, the image is stretched over the whole view.
                    if (backgroundIntrinsicWidth == 0 || backgroundIntrinsicHeight == 0 || backgroundIntrinsicWidth == -1 || backgroundIntrinsicHeight == -1) {
                        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                        image.setImageDrawable(background);
                    } else {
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
                image.setLayoutParams(lp);
            }
        }

        /**
         * Colors both clocks. The order has no effect, since each is set independently.
         */
        void applyTextColor(int textColor) {
            if (getSecondClock() != null) {
                getSecondClock().setTextColor(textColor);
            }
            if (getFirstClock() != null) {
                getFirstClock().setTextColor(textColor);
            }
        }
    }

    /**
     * Binds the abstract accessors to shizhongIvBg, shizhongTcDate and shizhongTcTime.
     */
    private class ShizhongBindingHolder extends ShizhongHolder {
        private final ShizhongAppWidget1Binding binding;

        public ShizhongBindingHolder(ShizhongAppWidget1Binding binding) {
            this.binding = binding;
        }

        @Override
        ImageView getImageView() {
            return binding.shizhongIvBg;
        }

        @Override
        TextClock getFirstClock() {
            return binding.shizhongTcDate;
        }

        @Override
        TextClock getSecondClock() {
            return binding.shizhongTcTime;
        }
    }
}
