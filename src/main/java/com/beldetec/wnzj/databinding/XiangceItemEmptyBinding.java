/*
 * Holds only the LinearLayout root of layout xiangce_item_empty, which has no id'd children to
 * bind. inflate creates the root, and bind merely wraps it.
 */
package com.beldetec.wnzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetec.wnzj.R;

public final class XiangceItemEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private XiangceItemEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XiangceItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XiangceItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xiangce_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XiangceItemEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check left is that a view was given. A null root throws
    // NullPointerException with message rootView instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new XiangceItemEmptyBinding((LinearLayout) rootView);
  }
}
