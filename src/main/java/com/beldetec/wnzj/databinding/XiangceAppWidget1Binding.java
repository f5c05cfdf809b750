/*
 * Binds layout xiangce_app_widget_1, whose RelativeLayout root holds an AdapterViewFlipper. bind
 * needs to find only the flipper by id. The layout field is the root itself, cast again, so
 * getRoot() and layout return the same view.
 */
package com.beldetec.wnzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.wnzj.R;

public final class XiangceAppWidget1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdapterViewFlipper flipper;

  @NonNull
  public final RelativeLayout layout;

  private XiangceAppWidget1Binding(@NonNull RelativeLayout rootView,
      @NonNull AdapterViewFlipper flipper, @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.flipper = flipper;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XiangceAppWidget1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XiangceAppWidget1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xiangce_app_widget_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XiangceAppWidget1Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // The flipper field is named differently from its id, xiangce_avf, and this id is the only
      // one looked up.
      id = R.id.xiangce_avf;
      AdapterViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      // No lookup happens here because the root is reused. This step cannot fail, so only a
      // missing flipper leaves the labeled block.
      RelativeLayout layout = (RelativeLayout) rootView;

      return new XiangceAppWidget1Binding((RelativeLayout) rootView, flipper, layout);
    }
    // Reached only when xiangce_avf is absent, so id is always R.id.xiangce_avf here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
