/*
 * Binds the main_er_fragment layout, a ConstraintLayout holding a content frame and two text
 * views, tv_bizhi and tv_ziti. inflate creates and binds in one call, while bind can wrap a tree
 * inflated elsewhere; both yield a binding only when all three children are present.
 */
package com.beldetec.wnzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.wnzj.R;
import com.google.android.material.textview.MaterialTextView;

public final class MainErFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final MaterialTextView tvBizhi;

  @NonNull
  public final MaterialTextView tvZiti;

  private MainErFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull MaterialTextView tvBizhi,
      @NonNull MaterialTextView tvZiti) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvBizhi = tvBizhi;
    this.tvZiti = tvZiti;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainErFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout parameters from a parent; callers that need them
    // should use the three-argument form with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainErFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens through addView, so
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.main_er_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainErFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run layout_content, tv_bizhi, tv_ziti; if only tv_ziti is missing, the first two
    // succeed and id ends as tv_ziti, which the exception then names.
    missingId: {
      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_bizhi;
      MaterialTextView tvBizhi = ViewBindings.findChildViewById(rootView, id);
      if (tvBizhi == null) {
        break missingId;
      }

      id = R.id.tv_ziti;
      MaterialTextView tvZiti = ViewBindings.findChildViewById(rootView, id);
      if (tvZiti == null) {
        break missingId;
      }

      return new MainErFragmentBinding((ConstraintLayout) rootView, layoutContent, tvBizhi, tvZiti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
