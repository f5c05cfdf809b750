/*
 * Binds the dongtai_activity layout, whose ConstraintLayout root holds an image, a save frame, a
 * toolbar and a video view. Callers use inflate to create and bind in one step, or bind on a tree
 * already inflated; either way every field is filled or an exception is thrown, so no field is
 * null once the binding exists.
 */
package com.beldetec.wnzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.wnzj.R;

public final class DongtaiActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final FrameLayout layoutSave;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VideoView videoView;

  private DongtaiActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull FrameLayout layoutSave,
      @NonNull Toolbar toolbar, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layoutSave = layoutSave;
    this.toolbar = toolbar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DongtaiActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DongtaiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; only the addView below does, so layout
    // parameters come from parent when one is given, and attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dongtai_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DongtaiActivityBinding bind(@NonNull View rootView) {
    int id;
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

      // The VideoView is stored as videoView, but its layout ID is vv, so any search of the layout
      // for this view must use vv.
      id = R.id.vv;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast relies on the layout's top element being a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new DongtaiActivityBinding((ConstraintLayout) rootView, ivImage, layoutSave, toolbar,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
