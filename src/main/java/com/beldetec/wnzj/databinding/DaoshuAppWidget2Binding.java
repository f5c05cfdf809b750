/*
 * Typed handles for the second countdown widget layout. It has the same five children and ids as
 * the first, but comes from its own layout resource. inflate makes the tree without attaching,
 * adds it to the parent on request, and passes it to bind. bind finds the background image, day
 * count, tip, title and unit in that order. It fails on the first absent one with a
 * NullPointerException carrying that id's resource name.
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

/**
 * Binding for R.layout.daoshu_app_widget_2: background, title, tip, days and unit, no date.
 */
public final class DaoshuAppWidget2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The id daoshu_iv_bg recurs across the widget layouts. Which view it resolves to depends only
   * on the root passed to bind.
   */
  @NonNull
  public final ImageView daoshuIvBg;

  @NonNull
  public final TextView daoshuTvDays;

  @NonNull
  public final TextView daoshuTvTip;

  @NonNull
  public final TextView daoshuTvTitle;

  @NonNull
  public final TextView daoshuTvUnit;

  /**
   * Reachable only through bind, so each field is guaranteed non-null once an instance exists.
   */
  private DaoshuAppWidget2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView daoshuIvBg, @NonNull TextView daoshuTvDays, @NonNull TextView daoshuTvTip, @NonNull TextView daoshuTvTitle, @NonNull TextView daoshuTvUnit) {
    this.rootView = rootView;
    this.daoshuIvBg = daoshuIvBg;
    this.daoshuTvDays = daoshuTvDays;
    this.daoshuTvTip = daoshuTvTip;
    this.daoshuTvTitle = daoshuTvTitle;
    this.daoshuTvUnit = daoshuTvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaoshuAppWidget2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaoshuAppWidget2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's RelativeLayout root rather than
    // the parent group.
    View root = inflater.inflate(R.layout.daoshu_app_widget_2, parent, false);
    if (attachToParent) {
      // Manual attach keeps bind's input the same whether or not a parent is used. It needs parent
      // to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaoshuAppWidget2Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The first null lookup jumps past the return. If both the day count and the unit are missing,
    // id holds R.id.daoshu_tv_days, because that lookup runs first.
    missingId: {
      id = R.id.daoshu_iv_bg;
      ImageView daoshuIvBg = ViewBindings.findChildViewById(rootView, id);
      if (daoshuIvBg == null) {
        break missingId;
      }

      id = R.id.daoshu_tv_days;
      TextView daoshuTvDays = ViewBindings.findChildViewById(rootView, id);
      if (daoshuTvDays == null) {
        break missingId;
      }

      id = R.id.daoshu_tv_tip;
      TextView daoshuTvTip = ViewBindings.findChildViewById(rootView, id);
      if (daoshuTvTip == null) {
        break missingId;
      }

      id = R.id.daoshu_tv_title;
      TextView daoshuTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (daoshuTvTitle == null) {
        break missingId;
      }

      id = R.id.daoshu_tv_unit;
      TextView daoshuTvUnit = ViewBindings.findChildViewById(rootView, id);
      if (daoshuTvUnit == null) {
        break missingId;
      }

      // The constructor gets the root cast to RelativeLayout, so the layout's top element must be
      // of that type.
      return new DaoshuAppWidget2Binding((RelativeLayout) rootView, daoshuIvBg, daoshuTvDays, daoshuTvTip, daoshuTvTitle, daoshuTvUnit);
    }
    // The resource name is looked up only on failure, turning the int id into a "package:id/name"
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
