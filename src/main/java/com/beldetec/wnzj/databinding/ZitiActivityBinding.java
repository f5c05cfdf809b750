/*
 * Binds layout ziti_activity: a ConstraintLayout root with a download image, a toolbar and a text
 * view. Inflating goes through bind, which resolves the three children in the order ivDownload,
 * toolbar, tvText and returns a binding only when all are present. Otherwise it throws
 * NullPointerException with the resource name of the first absent view. The fields are final, so a
 * binding stays tied to the one tree it was bound to.
 */
package com.beldetec.wnzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.wnzj.R;

public final class ZitiActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvText;

  private ZitiActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDownload, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.toolbar = toolbar;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZitiActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZitiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent shape the layout params while addView below
    // controls attaching; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.ziti_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZitiActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // For example, if iv_download is found but toolbar is not, the break leaves id as
    // R.id.toolbar, and tv_text is never searched.
    missingId: {
      id = R.id.iv_download;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // All three lookups succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ZitiActivityBinding((ConstraintLayout) rootView, ivDownload, toolbar, tvText);
    }
    // getResourceName turns the missing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
