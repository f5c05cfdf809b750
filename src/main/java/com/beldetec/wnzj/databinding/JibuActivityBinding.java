/*
 * Binds the jibu_activity layout, a ConstraintLayout holding a JibuView, a bottom frame, two
 * RecyclerViews, a toolbar and several text views. inflate builds the tree and passes it to bind,
 * which resolves all eleven required children in a fixed order and constructs the binding only
 * when every one is present. The binding keeps no other state: each field is a direct reference
 * into the inflated tree, so calls made through the fields act on the live views.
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
import com.draromex.education.widget.JibuView;

public final class JibuActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JibuView jibuView;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final RecyclerView rvBg;

  @NonNull
  public final RecyclerView rvTextColor;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Five text fields are MaterialTextView, while tvTop is declared as AppCompatTextView, the
   * superclass of MaterialTextView, so only AppCompatTextView methods are available on tvTop
   * without a cast.
   */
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

  @NonNull
  public final AppCompatTextView tvTop;

  private JibuActivityBinding(@NonNull ConstraintLayout rootView, @NonNull JibuView jibuView,
      @NonNull FrameLayout layoutBottom, @NonNull RecyclerView rvBg,
      @NonNull RecyclerView rvTextColor, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView tvBgColor, @NonNull MaterialTextView tvBgPic,
      @NonNull MaterialTextView tvBgTag, @NonNull MaterialTextView tvCommit,
      @NonNull MaterialTextView tvTextColorTag, @NonNull AppCompatTextView tvTop) {
    this.rootView = rootView;
    this.jibuView = jibuView;
    this.layoutBottom = layoutBottom;
    this.rvBg = rvBg;
    this.rvTextColor = rvTextColor;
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
  public static JibuActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent, so the root gets no layout parameters from a
    // parent and is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JibuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does it, so layout parameters come from
    // parent when given, and a true flag needs a non-null parent because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.jibu_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JibuActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for failures: the first null lookup breaks out with
    // id still set to that view's ID, so later views are not searched. For example, if
    // rv_text_color is missing, jibu_view, layout_bottom and rv_bg have been found, and the error
    // names rv_text_color.
    missingId: {
      id = R.id.jibu_view;
      JibuView jibuView = ViewBindings.findChildViewById(rootView, id);
      if (jibuView == null) {
        break missingId;
      }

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

      return new JibuActivityBinding((ConstraintLayout) rootView, jibuView, layoutBottom, rvBg,
          rvTextColor, toolbar, tvBgColor, tvBgPic, tvBgTag, tvCommit, tvTextColorTag, tvTop);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; it throws
    // Resources.NotFoundException instead if the ID is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
