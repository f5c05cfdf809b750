/*
 * Wraps the main_er_ziti_fragment layout and exposes its RecyclerView as rvZiti, so callers need
 * no repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind is the
 * only path to the private constructor, and it fails at once with a NullPointerException naming
 * rv_ziti when that view is absent.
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

public final class MainErZitiFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvZiti;

  private MainErZitiFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvZiti) {
    this.rootView = rootView;
    this.rvZiti = rvZiti;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainErZitiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainErZitiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params without adding the view.
    // When attachToParent is true the view is added just below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.main_er_ziti_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainErZitiFragmentBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.rv_ziti;
      RecyclerView rvZiti = ViewBindings.findChildViewById(rootView, id);
      if (rvZiti == null) {
        break missingId;
      }

      return new MainErZitiFragmentBinding((ConstraintLayout) rootView, rvZiti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
