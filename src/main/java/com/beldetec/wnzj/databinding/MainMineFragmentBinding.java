/*
 * Binds the main_mine_fragment layout: a root ConstraintLayout, two image views, a FrameLayout
 * container, a Toolbar and eight text views, twelve children in all. inflate builds the tree from
 * that layout and delegates to bind. bind looks up each id in declaration order and either returns
 * a binding with every reference set or throws a NullPointerException naming the first id it could
 * not resolve. The binding keeps no other state, so getRoot and the public fields refer to the
 * same views for the object's whole life.
 */
package com.beldetec.wnzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.wnzj.R;
import com.google.android.material.textview.MaterialTextView;

public final class MainMineFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivHeader;

  /**
   * A plain FrameLayout container; this binding only exposes it and adds no children to it.
   */
  @NonNull
  public final FrameLayout layoutAd;

  /**
   * The ids toolbar, tv_1 and tv_top also appear in other bindings. The lookup is scoped to the
   * tree passed to bind, so the same id value resolves independently in each layout.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tvAbout;

  @NonNull
  public final MaterialTextView tvAppName;

  @NonNull
  public final MaterialTextView tvClear;

  @NonNull
  public final MaterialTextView tvFeedback;

  /**
   * tvTop is typed AppCompatTextView while the other text fields are MaterialTextView. The typed
   * lookup returns whatever view carries the id, so a type mismatch in the layout surfaces as a
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AppCompatTextView tvTop;

  @NonNull
  public final MaterialTextView tvXieyi;

  @NonNull
  public final MaterialTextView tvYinsi;

  private MainMineFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBanner, @NonNull AppCompatImageView ivHeader,
      @NonNull FrameLayout layoutAd, @NonNull Toolbar toolbar, @NonNull MaterialTextView tv1,
      @NonNull MaterialTextView tvAbout, @NonNull MaterialTextView tvAppName,
      @NonNull MaterialTextView tvClear, @NonNull MaterialTextView tvFeedback,
      @NonNull AppCompatTextView tvTop, @NonNull MaterialTextView tvXieyi,
      @NonNull MaterialTextView tvYinsi) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivHeader = ivHeader;
    this.layoutAd = layoutAd;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tvAbout = tvAbout;
    this.tvAppName = tvAppName;
    this.tvClear = tvClear;
    this.tvFeedback = tvFeedback;
    this.tvTop = tvTop;
    this.tvXieyi = tvXieyi;
    this.tvYinsi = tvYinsi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching, if requested, happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.main_mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineFragmentBinding bind(@NonNull View rootView) {

    // id stays in scope past the labeled block so the error path can report which lookup failed.
    int id;
    missingId: {
      // Checks run from iv_banner to tv_yinsi and stop at the first null. For example, if only
      // tv_feedback is missing, the first eight lookups succeed and the ninth breaks with id equal
      // to R.id.tv_feedback.
      id = R.id.iv_banner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_header;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      MaterialTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_about;
      MaterialTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      MaterialTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      MaterialTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      MaterialTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_top;
      AppCompatTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      MaterialTextView tvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.tv_yinsi;
      MaterialTextView tvYinsi = ViewBindings.findChildViewById(rootView, id);
      if (tvYinsi == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The argument order must match the
      // constructor's parameter order, because several neighbouring parameters share a type and a
      // swap would still compile.
      return new MainMineFragmentBinding((ConstraintLayout) rootView, ivBanner, ivHeader, layoutAd,
          toolbar, tv1, tvAbout, tvAppName, tvClear, tvFeedback, tvTop, tvXieyi, tvYinsi);
    }
    // Builds a message such as the package name followed by :id/tv_feedback from the integer id,
    // then throws it unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
