/*
 * Binds the three child views of layout shizhong_app_widget_1, an image and two TextClock views
 * under a RelativeLayout root, so callers get typed references without doing their own lookups.
 * Either inflate overload builds the view tree and hands it to bind, which finds each child by id
 * and fails at once if any is absent. bind can also be called directly on a tree inflated
 * elsewhere.
 */
package com.beldetec.wnzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.wnzj.R;

public final class ShizhongAppWidget1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView shizhongIvBg;

  @NonNull
  public final TextClock shizhongTcDate;

  @NonNull
  public final TextClock shizhongTcTime;

  private ShizhongAppWidget1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView shizhongIvBg, @NonNull TextClock shizhongTcDate,
      @NonNull TextClock shizhongTcTime) {
    this.rootView = rootView;
    this.shizhongIvBg = shizhongIvBg;
    this.shizhongTcDate = shizhongTcDate;
    this.shizhongTcTime = shizhongTcTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShizhongAppWidget1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShizhongAppWidget1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.shizhong_app_widget_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShizhongAppWidget1Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw with id
    // still set to the missing view. For example, if the date clock is absent, id is
    // R.id.shizhong_tc_date.
    missingId: {
      id = R.id.shizhong_iv_bg;
      ImageView shizhongIvBg = ViewBindings.findChildViewById(rootView, id);
      if (shizhongIvBg == null) {
        break missingId;
      }

      id = R.id.shizhong_tc_date;
      TextClock shizhongTcDate = ViewBindings.findChildViewById(rootView, id);
      if (shizhongTcDate == null) {
        break missingId;
      }

      id = R.id.shizhong_tc_time;
      TextClock shizhongTcTime = ViewBindings.findChildViewById(rootView, id);
      if (shizhongTcTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ShizhongAppWidget1Binding((RelativeLayout) rootView, shizhongIvBg, shizhongTcDate,
          shizhongTcTime);
    }
    // getResourceName turns the int id into its package:type/entry form, which keeps the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
