/*
 * Countdown card that shows a title, the whole days between now and a target date, a
 * before-or-after label and a background image, in one of four inflated layouts. XML attributes
 * set the initial title, date (yyyy.MM.dd), layout style, text color, text style and background;
 * color and bitmap backgrounds get 20 dp rounded corners. A WidgetHolder subclass per layout maps
 * the shared setters onto that layout's views and skips views the layout lacks. onMeasure sizes
 * the card from the background drawable's aspect ratio. It then has the holder fit the background
 * image before measuring the children, and onLayout gives each child the full measured size.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.beldetec.wnzj.R;
import com.beldetec.wnzj.databinding.DaoshuAppWidget1Binding;
import com.beldetec.wnzj.databinding.DaoshuAppWidget2Binding;
import com.beldetec.wnzj.databinding.DaoshuAppWidget3Binding;
import com.beldetec.wnzj.databinding.DaoshuAppWidget4Binding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.ui.StyleUtils;
import util.AppUtils;

public class DaoshuView extends ViewGroup {
    /**
     * viewWidth and viewHeight are set in onMeasure and read by onLayout and applyImage; before
     * the first measure they are 0.
     */
    private int viewWidth;
    private int viewHeight;
    private int style;
    private String title;
    /**
     * Target date in epoch milliseconds; it stays 0 if the XML date cannot be parsed.
     */
    private long dateMillis;
    private Drawable background;
    /**
     * Passed to StyleUtils.styleText with every text the holder sets.
     */
    private int textStyle;
    private int textColor;
    /**
     * Holder for the inflated layout; setType replaces it with one for the new style.
     */
    private WidgetHolder holder;

    public DaoshuView(@NonNull Context context) {
        this(context, null);
    }

    public DaoshuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DaoshuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DaoshuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DaoshuView);
        this.title = a.getString(R.styleable.DaoshuView_daoshuTitle);
        this.textColor = a.getColor(R.styleable.DaoshuView_daoshuTextColor, Color.BLACK);

        String dateText = a.getString(R.styleable.DaoshuView_daoshuDate);

        String fmt = "yyyy.MM.dd";
        // The date is parsed as midnight in the default time zone; text that does not parse
        // throws, the exception is logged and dateMillis keeps 0.
        try {
            //1.定义时间的输入格式
            SimpleDateFormat sdf = new SimpleDateFormat(fmt);
            //2.解析Date
            Date d = sdf.parse(dateText);
            //3.转为毫秒的时间戳
            this.dateMillis = d.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Values 0 to 3 select the four layouts; any other value falls back to the first.
        this.style = a.getInt(R.styleable.DaoshuView_daoshuType, 0);

        background = a.getDrawable(R.styleable.DaoshuView_daoshuBg);
        if (background != null) {
            // A plain color becomes a rounded rectangle of that color; the GradientDrawable has no
            // set size, so its intrinsic size is -1 and onMeasure keeps the spec sizes.
            if (background instanceof ColorDrawable) {
                int color = ((ColorDrawable) background).getColor();
                background = new GradientDrawable();
                ((GradientDrawable) background).setShape(GradientDrawable.RECTANGLE);
                ((GradientDrawable) background).setColor(color);
                int radius = AppUtils.dpToPx(getContext(), 20.0F);
                ((GradientDrawable) background).setCornerRadius(radius);
            } else if (background instanceof BitmapDrawable) {
                // A bitmap is rewrapped so its corners can be rounded; other drawable types are
                // kept as given.
                Bitmap bitmap = ((BitmapDrawable) background).getBitmap();
                background = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                int radius = AppUtils.dpToPx(getContext(), 20.0F);
                ((RoundedBitmapDrawable) background).setCornerRadius(radius);
            }
        }

        this.textStyle = a.getInt(R.styleable.DaoshuView_daoshuTextStyle, 0);
        a.recycle();

        // The holder must exist before the setters below, which all go through it.
        inflateLayout(this.style);

        setTitle(this.title);
        setDate(this.dateMillis);
        setTextColor(this.textColor);
    }

    private void inflateLayout(int style) {
        // 加载布局
        switch (style) {
            case 1:
                DaoshuAppWidget2Binding b2 = DaoshuAppWidget2Binding.inflate(LayoutInflater.from(getContext()), this, true);
                this.holder = new Style2Holder(b2);
                break;
            case 2:
                DaoshuAppWidget3Binding b3 = DaoshuAppWidget3Binding.inflate(LayoutInflater.from(getContext()), this, true);
                this.holder = new Style3Holder(b3);
                break;
            case 3:
                DaoshuAppWidget4Binding b4 = DaoshuAppWidget4Binding.inflate(LayoutInflater.from(getContext()), this, true);
                this.holder = new Style4Holder(b4);
                break;
            case 0:
            default:
                DaoshuAppWidget1Binding b1 = DaoshuAppWidget1Binding.inflate(LayoutInflater.from(getContext()), this, true);
                this.holder = new Style1Holder(b1);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child fills the full measured size from the top-left corner.
            child.layout(0, 0, viewWidth, viewHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //重新获取Mode和size，在measure中计算
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        int drawableWidth = -1;
        int drawableHeight = -1;
        if (this.background != null) {
            drawableWidth = this.background.getIntrinsicWidth();
            drawableHeight = this.background.getIntrinsicHeight();
        }

        // 宽高为0或者-1，使用控件大小
        if (drawableWidth == 0 || drawableHeight == 0 || drawableWidth == -1 || drawableHeight == -1) {
            // nothing
        } else {
            // With both axes loose the view takes the drawable's pixel size, scaled down with its
            // aspect ratio where an at-most limit is smaller. With one axis exact, the other
            // follows the ratio within its limit: width 300 exact and drawable 600x400 give
            // height 200. An unspecified axis, as in a scrolling parent, has no limit.
            if (widthMode != MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
                // E.g. drawable 600x400 with at-most limits of 300 and 300 gives ratios 0.5 and
                // 0.75, so scale 0.5 and a view of 300x200.
                float scale = Math.min(resolveSize(drawableWidth, widthMeasureSpec) / (float) drawableWidth, resolveSize(drawableHeight, heightMeasureSpec) / (float) drawableHeight);
                viewWidth = (int) (drawableWidth * scale);
                viewHeight = (int) (drawableHeight * scale);
            } else if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
                viewHeight = resolveSize((int) (viewWidth / (float) drawableWidth * drawableHeight), heightMeasureSpec);
            } else if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
                // E.g. height 200 exact and drawable 600x400 give width 300, cut to the at-most
                // limit if that is smaller.
                viewWidth = resolveSize((int) (viewHeight / (float) drawableHeight * drawableWidth), widthMeasureSpec);
            }
        }

        // The child specs keep the parent's modes but carry the adjusted sizes, so children
        // measure against the card's fitted size.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(viewWidth, widthMode);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(viewHeight, heightMode);

        // Runs after viewWidth and viewHeight are set, because applyImage compares aspect ratios
        // against them, and before the children are measured, so they measure the image's new
        // layout params.
        this.holder.applyImage(this.background);

        /*
         调用measureChildren方法来测量所有子View
         */
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        /*
         ViewGroup下，需要根据Mode和子view的size计算ViewGroup大小
         */
        setMeasuredDimension(viewWidth, viewHeight);
    }

    public void setBgRes(@DrawableRes int resId) {
        // Only bitmap resources get rounded corners; a color or shape resource is used as loaded.
        this.background = ContextCompat.getDrawable(getContext(), resId);
        if (this.background instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) this.background).getBitmap();
            this.background = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
            int radius = AppUtils.dpToPx(getContext(), 20.0F);
            ((RoundedBitmapDrawable) this.background).setCornerRadius(radius);
        }
        this.holder.applyImage(this.background);
    }

    public void setBgFile(@Nullable String filepath) {
        // A null or empty path clears the image, and onMeasure then keeps the spec sizes.
        if (TextUtils.isEmpty(filepath)) {
            this.background = null;
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(filepath);
            this.background = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
            int radius = AppUtils.dpToPx(getContext(), 20.0F);
            ((RoundedBitmapDrawable) this.background).setCornerRadius(radius);
        }
        this.holder.applyImage(this.background);
    }

    public void setBgColor(@ColorInt int color) {
        // The same 20 dp rounded rectangle as an XML color background; with no intrinsic size, the
        // image view fills the card.
        this.background = new GradientDrawable();
        ((GradientDrawable) this.background).setShape(GradientDrawable.RECTANGLE);
        ((GradientDrawable) this.background).setColor(color);
        int radius = AppUtils.dpToPx(getContext(), 20.0F);
        ((GradientDrawable) this.background).setCornerRadius(radius);
        this.holder.applyImage(this.background);
    }

    public void setTitle(String title) {
        this.title = title;
        this.holder.applyTitle(this.title);
    }

    public void setTextColor(@ColorInt int color) {
        this.textColor = color;
        this.holder.applyTextColor(this.textColor);
    }

    public void setTextStyle(int style) {
        this.textStyle = style;
        // Restyles the text each view currently shows, so the new style applies without setting
        // the title or date again.
        this.holder.applyTextStyle();
    }

    public void setDate(long dateMillis) {
        this.dateMillis = dateMillis;
        String fmt = "yyyy.MM.dd";
        // The date line always uses yyyy.MM.dd, the same pattern the XML date is parsed with.
        String date = AppUtils.formatDate(this.dateMillis, fmt);
        Calendar calendar = Calendar.getInstance();
        long current = calendar.getTimeInMillis();
        boolean passed = (current > this.dateMillis);
        // Elapsed time divided by 86400000 ms, truncated toward zero: a target 36 hours ahead
        // shows 1, and a target earlier today counts as passed with 0 days.
        long days = Math.abs((current - this.dateMillis) / (24 * 60 * 60 * 1000));
        this.holder.updateCountdown(date, days, passed);
    }

    public void setType(int style) {
        this.style = style;
        // Removes the old layout's views before the new style's layout is inflated into the card.
        this.removeAllViews();
        inflateLayout(style);
    }

    /**
     * Base for the per-layout holders: each subclass returns its layout's views, or null for a
     * view that layout lacks, and every apply method skips the nulls.
     */
    private abstract class WidgetHolder {
        private WidgetHolder() {
        }

        abstract TextView getTitleView();

        abstract TextView getDaysView();

        abstract TextView getLabelView();

        abstract TextView getUnitView();

        abstract TextView getDateView();

        abstract ImageView getImageView();

        /**
         * Reads each view's current text and styles it again with the current textStyle.
         */
        void applyTextStyle() {
            if (getTitleView() != null) {
                String text = getTitleView().getText().toString();
                getTitleView().setText(StyleUtils.styleText(DaoshuView.this.textStyle, text));
            }
            if (getLabelView() != null) {
                String text = getLabelView().getText().toString();
                getLabelView().setText(StyleUtils.styleText(DaoshuView.this.textStyle, text));
            }
            if (getDaysView() != null) {
                String text = getDaysView().getText().toString();
                getDaysView().setText(StyleUtils.styleText(DaoshuView.this.textStyle, text));
            }
            if (getUnitView() != null) {
                String text = getUnitView().getText().toString();
                getUnitView().setText(StyleUtils.styleText(DaoshuView.this.textStyle, text));
            }
            if (getDateView() != null) {
                String text = getDateView().getText().toString();
                getDateView().setText(StyleUtils.styleText(DaoshuView.this.textStyle, text));
            }
        }

        void applyTextColor(int color) {
            if (getTitleView() != null) {
                getTitleView().setTextColor(color);
            }
            if (getDaysView() != null) {
                getDaysView().setTextColor(color);
            }
            if (getLabelView() != null) {
                getLabelView().setTextColor(color);
            }
            if (getUnitView() != null) {
                getUnitView().setTextColor(color);
            }
            if (getDateView() != null) {
                getDateView().setTextColor(color);
            }
        }

        void applyTitle(String title) {
            if (getTitleView() != null) {
                getTitleView().setText(StyleUtils.styleText(DaoshuView.this.textStyle, title));
            }
        }

        void applyImage(Drawable drawable) {
            ImageView iv = getImageView();
            if (iv != null) {
                // The cast requires the image view's layout params to be RelativeLayout params.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) iv.getLayoutParams();
                if (drawable != null) {
                    int drawableWidth = drawable.getIntrinsicWidth();
                    int drawableHeight = drawable.getIntrinsicHeight();
                    // 宽高为0或者-1，使用控件大小
                    if (drawableWidth == 0 || drawableHeight == 0 || drawableWidth == -1 || drawableHeight == -1) {
                        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                        iv.setImageDrawable(drawable);
                    } else {
                        // E.g. view 300x300 and drawable 600x300 give ratios 0.5 and 1, so the
                        // width fills and the height wraps.
                        float widthRatio = viewWidth / (float) drawableWidth;
                        float heightRatio = viewHeight / (float) drawableHeight;
                        // Equal ratios take the else branch, so the width fills.
                        if (widthRatio > heightRatio) {
                            // 高铺满
                            lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                            lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                            iv.setImageDrawable(drawable);
                        } else {
                            // 宽铺满
                            lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                            lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                            iv.setImageDrawable(drawable);
                        }
                    }
                } else {
                    // With no drawable, the image is cleared and the view reset to fill the card.
                    lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    iv.setImageDrawable(null);
                }
                // Setting the params back applies the width and height chosen above.
                iv.setLayoutParams(lp);
            }
        }

        /**
         * The label wording depends only on passed; Style2Holder replaces it with its own pair of
         * words.
         */
        void updateCountdown(String date, long days, boolean passed) {
            if (getDaysView() != null) {
                getDaysView().setText(StyleUtils.styleText(DaoshuView.this.textStyle, String.valueOf(days)));
            }
            if (getDateView() != null) {
                getDateView().setText(StyleUtils.styleText(DaoshuView.this.textStyle, date));
            }
            if (getLabelView() != null) {
                getLabelView().setText(StyleUtils.styleText(DaoshuView.this.textStyle, passed ? "已经" : "还有"));
            }
        }
    }

    private class Style1Holder extends WidgetHolder {
        private final DaoshuAppWidget1Binding binding;

        public Style1Holder(DaoshuAppWidget1Binding b) {
            super();
            this.binding = b;
        }

        @Override
        TextView getTitleView() {
            return this.binding.daoshuTvTitle;
        }

        @Override
        TextView getDaysView() {
            return this.binding.daoshuTvDays;
        }

        @Override
        TextView getLabelView() {
            return this.binding.daoshuTvTip;
        }

        @Override
        TextView getUnitView() {
            return this.binding.daoshuTvUnit;
        }

        @Override
        TextView getDateView() {
            // This layout has no date line, so the formatted date is not shown.
            return null;
        }

        @Override
        ImageView getImageView() {
            return this.binding.daoshuIvBg;
        }
    }

    private class Style2Holder extends WidgetHolder {
        private final DaoshuAppWidget2Binding binding;

        public Style2Holder(DaoshuAppWidget2Binding b) {
            super();
            this.binding = b;
        }

        @Override
        TextView getTitleView() {
            return this.binding.daoshuTvTitle;
        }

        @Override
        TextView getDaysView() {
            return this.binding.daoshuTvDays;
        }

        @Override
        TextView getLabelView() {
            return this.binding.daoshuTvTip;
        }

        @Override
        TextView getUnitView() {
            return this.binding.daoshuTvUnit;
        }

        @Override
        TextView getDateView() {
            // This layout has no date line either.
            return null;
        }

        @Override
        ImageView getImageView() {
            return this.binding.daoshuIvBg;
        }

        @Override
        public void updateCountdown(String date, long days, boolean passed) {
            // Runs the shared update first, then overwrites the label with this layout's own
            // wording.
            super.updateCountdown(date, days, passed);
            if (getLabelView() != null) {
                getLabelView().setText(StyleUtils.styleText(DaoshuView.this.textStyle, passed ? "已过" : "距离"));
            }
        }
    }

    private class Style3Holder extends WidgetHolder {
        private final DaoshuAppWidget3Binding binding;

        public Style3Holder(DaoshuAppWidget3Binding b) {
            super();
            this.binding = b;
        }

        @Override
        TextView getTitleView() {
            return this.binding.daoshuTvTitle;
        }

        @Override
        TextView getDaysView() {
            return this.binding.daoshuTvDays;
        }

        @Override
        TextView getLabelView() {
            return this.binding.daoshuTvTip;
        }

        @Override
        TextView getUnitView() {
            return this.binding.daoshuTvUnit;
        }

        @Override
        TextView getDateView() {
            // Styles 3 and 4 also show the formatted date.
            return this.binding.daoshuTvDate;
        }

        @Override
        ImageView getImageView() {
            return this.binding.daoshuIvBg;
        }
    }

    private class Style4Holder extends WidgetHolder {
        private final DaoshuAppWidget4Binding binding;

        public Style4Holder(DaoshuAppWidget4Binding b) {
            super();
            this.binding = b;
        }

        @Override
        TextView getTitleView() {
            return this.binding.daoshuTvTitle;
        }

        @Override
        TextView getDaysView() {
            return this.binding.daoshuTvDays;
        }

        @Override
        TextView getLabelView() {
            return this.binding.daoshuTvTip;
        }

        @Override
        TextView getUnitView() {
            return this.binding.daoshuTvUnit;
        }

        @Override
        TextView getDateView() {
            return this.binding.daoshuTvDate;
        }

        @Override
        ImageView getImageView() {
            return this.binding.daoshuIvBg;
        }
    }
}
