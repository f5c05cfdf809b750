/*
 * Wraps layout xiangce_activity as one object of final typed fields: a ConstraintLayout holding a
 * toolbar, a top text, a XiangceView, an image RecyclerView, add and commit controls, a tag text
 * and a bottom FrameLayout. inflate creates the view tree and passes it to bind. bind resolves the
 * eight children in a fixed order and either returns a binding holding all of them or throws
 * NullPointerException naming the first child it could not find. Callers then read the public
 * fields instead of calling findViewById.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.wnzj.R;
import com.google.android.material.textview.MaterialTextView;
import com.draromex.education.widget.XiangceView;

public final class XiangceActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvCommit;

  @NonNull
  public final MaterialTextView tvImageTag;

  @NonNull
  public final AppCompatTextView tvTop;

  @NonNull
  public final XiangceView xiangceView;

  private XiangceActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull FrameLayout layoutBottom,
      @NonNull RecyclerView rvImage, @NonNull Toolbar toolbar, @NonNull MaterialTextView tvCommit,
      @NonNull MaterialTextView tvImageTag, @NonNull AppCompatTextView tvTop,
      @NonNull XiangceView xiangceView) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.layoutBottom = layoutBottom;
    this.rvImage = rvImage;
    this.toolbar = toolbar;
    this.tvCommit = tvCommit;
    this.tvImageTag = tvImageTag;
    this.tvTop = tvTop;
    this.xiangceView = xiangceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XiangceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflation: the root keeps only the layout params the layout file declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XiangceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params. The manual
    // addView below then attaches exactly once when asked; a true flag with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.xiangce_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XiangceActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups run in field order, and the first null breaks here. For example, if iv_add and
    // layout_bottom exist but rv_image does not, id is R.id.rv_image and the later children are
    // never searched.
    missingId: {
      id = R.id.iv_add;
      // The lookup's generic return type is taken from this local's type. A view with the right id
      // but an incompatible class therefore throws ClassCastException at the assignment instead of
      // yielding null.
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the views below the root, not the root itself, so
      // these views need not be direct children.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      MaterialTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_image_tag;
      MaterialTextView tvImageTag = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTag == null) {
        break missingId;
      }

      id = R.id.tv_top;
      AppCompatTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.xiangce_view;
      XiangceView xiangceView = ViewBindings.findChildViewById(rootView, id);
      if (xiangceView == null) {
        break missingId;
      }

      // Reached only when all eight views were found.
      return new XiangceActivityBinding((ConstraintLayout) rootView, ivAdd, layoutBottom, rvImage,
          toolbar, tvCommit, tvImageTag, tvTop, xiangceView);
    }
    // id here always names the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
