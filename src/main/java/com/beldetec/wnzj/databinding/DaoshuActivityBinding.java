/*
 * Typed handles to the countdown editing screen: a DaoshuView preview, the title field, two
 * RecyclerViews and six text buttons, all required. inflate builds the view tree unattached, adds
 * it to the parent only on request, and passes it to bind. bind resolves the twelve ids in a fixed
 * order and constructs the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id. Callers keep the binding and read its public
 * final fields. They pass getRoot() to setContentView.
 */
package com.beldetec.wnzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.wnzj.R;
import com.draromex.education.widget.DaoshuView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.daoshu_activity: the countdown preview and its editing controls, all required.
 */
public final class DaoshuActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * DaoshuView is a custom view class; bind finds it by id and checks it for null exactly like the
   * platform views.
   */
  @NonNull
  public final DaoshuView daoshuView;

  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final RecyclerView rvBg;

  @NonNull
  public final RecyclerView rvTextColor;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvBgColor;

  @NonNull
  public final MaterialTextView tvBgPic;

  @NonNull
  public final MaterialTextView tvBold;

  @NonNull
  public final MaterialTextView tvCommit;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvItalic;

  /**
   * Private, so a binding exists only through bind, which guarantees that every field is non-null.
   */
  private DaoshuActivityBinding(@NonNull ConstraintLayout rootView, @NonNull DaoshuView daoshuView, @NonNull AppCompatEditText etTitle, @NonNull FrameLayout layoutBottom, @NonNull RecyclerView rvBg, @NonNull RecyclerView rvTextColor, @NonNull Toolbar toolbar, @NonNull MaterialTextView tvBgColor, @NonNull MaterialTextView tvBgPic, @NonNull MaterialTextView tvBold, @NonNull MaterialTextView tvCommit, @NonNull MaterialTextView tvDate, @NonNull MaterialTextView tvItalic) {
    this.rootView = rootView;
    this.daoshuView = daoshuView;
    this.etTitle = etTitle;
    this.layoutBottom = layoutBottom;
    this.rvBg = rvBg;
    this.rvTextColor = rvTextColor;
    this.toolbar = toolbar;
    this.tvBgColor = tvBgColor;
    this.tvBgPic = tvBgPic;
    this.tvBold = tvBold;
    this.tvCommit = tvCommit;
    this.tvDate = tvDate;
    this.tvItalic = tvItalic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaoshuActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaoshuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, so bind searches the right
    // tree and the cast below holds.
    View root = inflater.inflate(R.layout.daoshu_activity, parent, false);
    if (attachToParent) {
      // This branch requires a non-null parent. With the one-argument inflate, parent is null but
      // this branch never runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaoshuActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups run in the order written. If daoshu_view and tv_date are both absent, id still holds
    // daoshu_view when the block breaks, so only that id appears in the message.
    missingId: {
      id = R.id.daoshu_view;
      DaoshuView daoshuView = ViewBindings.findChildViewById(rootView, id);
      if (daoshuView == null) {
        break missingId;
      }

      id = R.id.et_title;
      AppCompatEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rv_bg;
      RecyclerView rvBg = ViewBindings.findChildViewById(rootView, id);
      if (rvBg == null) {
        break missingId;
      }

      id = R.id.rv_text_color;
      RecyclerView rvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (rvTextColor == null) {
        break missingId;
      }

      // R.id.toolbar is the same constant other layouts use. findChildViewById searches only this
      // root's tree, so the match is this layout's own toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bg_color;
      MaterialTextView tvBgColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBgColor == null) {
        break missingId;
      }

      id = R.id.tv_bg_pic;
      MaterialTextView tvBgPic = ViewBindings.findChildViewById(rootView, id);
      if (tvBgPic == null) {
        break missingId;
      }

      id = R.id.tv_bold;
      MaterialTextView tvBold = ViewBindings.findChildViewById(rootView, id);
      if (tvBold == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      MaterialTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_date;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_italic;
      MaterialTextView tvItalic = ViewBindings.findChildViewById(rootView, id);
      if (tvItalic == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root is cast to ConstraintLayout, so
      // the layout's top element must be one.
      return new DaoshuActivityBinding((ConstraintLayout) rootView, daoshuView, etTitle, layoutBottom, rvBg, rvTextColor, toolbar, tvBgColor, tvBgPic, tvBold, tvCommit, tvDate, tvItalic);
    }
    // The int id becomes a "package:id/name" string here, which keeps the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
