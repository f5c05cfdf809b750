/*
 * Binds the shizhong_activity layout: a root ConstraintLayout holding a FrameLayout, two
 * RecyclerViews, a ShizhongView, a Toolbar and six text views. Callers reach it through inflate,
 * which builds the tree from that layout, or through bind on an existing tree. bind resolves the
 * eleven ids in declaration order and throws on the first missing one, so a returned binding has
 * every field non-null. The instance only caches these references and adds no behaviour of its
 * own.
 */
package com.beldetec.wnzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.wnzj.R;
import com.google.android.material.textview.MaterialTextView;
import com.draromex.education.widget.ShizhongView;

public final class ShizhongActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutBottom;

  /**
   * rvBg and rvTextColor are exposed without an adapter or layout manager; whoever uses this
   * binding must set both before the lists show items.
   */
  @NonNull
  public final RecyclerView rvBg;

  @NonNull
  public final RecyclerView rvTextColor;

  /**
   * The ShizhongView found by id shizhong_view; this binding only hands it out.
   */
  @NonNull
  public final ShizhongView shizhongView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvBgColor;

  @NonNull
  public final MaterialTextView tvBgPic;

  @NonNull
  public final MaterialTextView tvBgTag;

  @NonNull
  public final MaterialTextView tvCommit;

  @NonNull
  public final MaterialTextView tvTextColorTag;

  /**
   * The one AppCompatTextView among the text fields; the others are MaterialTextView, so changing
   * this view's type in the layout requires changing the field type too.
   */
  @NonNull
  public final AppCompatTextView tvTop;

  /**
   * Private, so bind is the single creator; the arguments are stored unchecked because bind has
   * already rejected nulls.
   */
  private ShizhongActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutBottom, @NonNull RecyclerView rvBg,
      @NonNull RecyclerView rvTextColor, @NonNull ShizhongView shizhongView,
      @NonNull Toolbar toolbar, @NonNull MaterialTextView tvBgColor,
      @NonNull MaterialTextView tvBgPic, @NonNull MaterialTextView tvBgTag,
      @NonNull MaterialTextView tvCommit, @NonNull MaterialTextView tvTextColorTag,
      @NonNull AppCompatTextView tvTop) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.rvBg = rvBg;
    this.rvTextColor = rvTextColor;
    this.shizhongView = shizhongView;
    this.toolbar = toolbar;
    this.tvBgColor = tvBgColor;
    this.tvBgPic = tvBgPic;
    this.tvBgTag = tvBgTag;
    this.tvCommit = tvCommit;
    this.tvTextColorTag = tvTextColorTag;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShizhongActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShizhongActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below, not by the inflater; a true flag with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.shizhong_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShizhongActivityBinding bind(@NonNull View rootView) {

    // Declared before the labeled block so its last value survives the break and names the failed
    // lookup.
    int id;
    missingId: {
      // Order matters only for reporting. If both rv_bg and tv_commit are missing, the break
      // happens at rv_bg, which alone appears in the message.
      id = R.id.layout_bottom;
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rv_bg;
      RecyclerView rvBg = ViewBindings.findChildViewById(rootView, id);
      if (rvBg == null) {
        break missingId;
      }

      id = R.id.rv_text_color;
      RecyclerView rvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (rvTextColor == null) {
        break missingId;
      }

      id = R.id.shizhong_view;
      ShizhongView shizhongView = ViewBindings.findChildViewById(rootView, id);
      if (shizhongView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bg_color;
      MaterialTextView tvBgColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBgColor == null) {
        break missingId;
      }

      id = R.id.tv_bg_pic;
      MaterialTextView tvBgPic = ViewBindings.findChildViewById(rootView, id);
      if (tvBgPic == null) {
        break missingId;
      }

      id = R.id.tv_bg_tag;
      MaterialTextView tvBgTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBgTag == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      MaterialTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_text_color_tag;
      MaterialTextView tvTextColorTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTextColorTag == null) {
        break missingId;
      }

      id = R.id.tv_top;
      AppCompatTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The cast requires the layout root to be a ConstraintLayout;
      // several arguments share a type, so their order must match the constructor.
      return new ShizhongActivityBinding((ConstraintLayout) rootView, layoutBottom, rvBg,
          rvTextColor, shizhongView, toolbar, tvBgColor, tvBgPic, tvBgTag, tvCommit,
          tvTextColorTag, tvTop);
    }
    // Converts the stored id into its resource name for the message and throws an unchecked
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
