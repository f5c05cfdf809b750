/*
 * Binds the jibu_app_widget_1 layout, whose root is a RelativeLayout rather than a
 * ConstraintLayout, so getRoot and the root cast both use RelativeLayout. bind resolves a
 * background image and two text views in order and builds the binding only once all three are
 * found.
 */
package com.beldetec.wnzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.wnzj.R;

public final class JibuAppWidget1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView jibuIvBg;

  @NonNull
  public final TextView jibuTvTodayCount;

  @NonNull
  public final TextView jibuTvUnit;

  private JibuAppWidget1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView jibuIvBg,
      @NonNull TextView jibuTvTodayCount, @NonNull TextView jibuTvUnit) {
    this.rootView = rootView;
    this.jibuIvBg = jibuIvBg;
    this.jibuTvTodayCount = jibuTvTodayCount;
    this.jibuTvUnit = jibuTvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JibuAppWidget1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JibuAppWidget1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the optional addView below is the only attach point;
    // parent supplies layout parameters when given and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.jibu_app_widget_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JibuAppWidget1Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so on a break it is the missing one; with jibu_tv_unit
    // absent, the two earlier views are found first and the error names jibu_tv_unit.
    missingId: {
      id = R.id.jibu_iv_bg;
      ImageView jibuIvBg = ViewBindings.findChildViewById(rootView, id);
      if (jibuIvBg == null) {
        break missingId;
      }

      id = R.id.jibu_tv_today_count;
      TextView jibuTvTodayCount = ViewBindings.findChildViewById(rootView, id);
      if (jibuTvTodayCount == null) {
        break missingId;
      }

      id = R.id.jibu_tv_unit;
      TextView jibuTvUnit = ViewBindings.findChildViewById(rootView, id);
      if (jibuTvUnit == null) {
        break missingId;
      }

      return new JibuAppWidget1Binding((RelativeLayout) rootView, jibuIvBg, jibuTvTodayCount,
          jibuTvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
