/*
 * Binds the main_er_bizhi_fragment layout, a ConstraintLayout root holding a RecyclerView and a
 * TabLayout. inflate creates the tree and passes it to bind, which finds rv_bizhi before tl_type
 * and returns a binding only when both exist, otherwise throwing with the missing ID's name.
 */
package com.beldetec.wnzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.wnzj.R;
import com.google.android.material.tabs.TabLayout;

public final class MainErBizhiFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBizhi;

  @NonNull
  public final TabLayout tlType;

  private MainErBizhiFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBizhi, @NonNull TabLayout tlType) {
    this.rootView = rootView;
    this.rvBizhi = rvBizhi;
    this.tlType = tlType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainErBizhiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached and without layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainErBizhiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_er_bizhi_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainErBizhiFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a layout lacking both views reports only rv_bizhi, the
    // first one searched.
    missingId: {
      id = R.id.rv_bizhi;
      RecyclerView rvBizhi = ViewBindings.findChildViewById(rootView, id);
      if (rvBizhi == null) {
        break missingId;
      }

      id = R.id.tl_type;
      TabLayout tlType = ViewBindings.findChildViewById(rootView, id);
      if (tlType == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose top element is not a ConstraintLayout
      // throws ClassCastException here, not the NullPointerException below.
      return new MainErBizhiFragmentBinding((ConstraintLayout) rootView, rvBizhi, tlType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
