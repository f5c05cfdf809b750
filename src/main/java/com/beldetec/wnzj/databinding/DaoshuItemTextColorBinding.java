/*
 * Binds the daoshu_item_text_color layout: inflate creates the tree and bind looks up iv_hole and
 * then iv_image, failing on the first one that is absent. As in the other item binding, container
 * is the root view itself, not a separate child, and getRoot returns that same object.
 */
package com.beldetec.wnzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.wnzj.R;

public final class DaoshuItemTextColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivHole;

  @NonNull
  public final AppCompatImageView ivImage;

  private DaoshuItemTextColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivHole,
      @NonNull AppCompatImageView ivImage) {
    this.rootView = rootView;
    this.container = container;
    this.ivHole = ivHole;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaoshuItemTextColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaoshuItemTextColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.daoshu_item_text_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaoshuItemTextColorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource ID in id before testing for null, so breaking out of this
    // block leaves id on the first missing view; if iv_hole is absent, iv_image is never searched
    // and the message names iv_hole.
    missingId: {
      id = R.id.iv_hole;
      AppCompatImageView ivHole = ViewBindings.findChildViewById(rootView, id);
      if (ivHole == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout,
      // and bind does not catch it.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new DaoshuItemTextColorBinding((ConstraintLayout) rootView, container, ivHole,
          ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
