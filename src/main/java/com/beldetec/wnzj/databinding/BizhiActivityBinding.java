/*
 * Typed handles to the three required children of one inflated layout, so callers skip
 * findViewById. Either inflate variant inflates without attaching, adds the root to the parent
 * itself when asked, and then hands the root to bind. bind looks up each child in turn and stops
 * at the first one that is absent.
 */
package com.beldetec.wnzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.wnzj.R;

/**
 * Binding for R.layout.bizhi_activity: the picture, the set-wallpaper button and the toolbar, all required.
 */
public final class BizhiActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final FrameLayout layoutSave;

  @NonNull
  public final Toolbar toolbar;

  private BizhiActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivImage, @NonNull FrameLayout layoutSave, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layoutSave = layoutSave;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizhiActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizhiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.bizhi_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null even though it is marked @Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizhiActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below with id still
    // naming that view, so only a complete set of lookups reaches the return.
    missingId: {
      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_save;
      FrameLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type would
      // throw ClassCastException here.
      return new BizhiActivityBinding((ConstraintLayout) rootView, ivImage, layoutSave, toolbar);
    }
    // getResourceName turns the int id into a readable "package:id/name" string, so a missing
    // toolbar reports one ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
