/*
 * Holds typed references to twenty-two views of the main_home_fragment layout, plus its root
 * ConstraintLayout: four DaoshuView widgets, seven image views, an inner ConstraintLayout and ten
 * text views. An instance comes either from inflate, which builds the tree and passes it to bind,
 * or from calling bind directly on an already inflated view. bind resolves every id in a fixed
 * order and either returns a binding holding all of them or throws on the first one it cannot
 * find, so a partly filled binding is never produced. Each field is final and is set once in the
 * constructor.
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
import com.google.android.material.textview.MaterialTextView;
import com.draromex.education.widget.DaoshuView;

public final class MainHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * daoshu1 to daoshu4 map to ids daoshu_1 to daoshu_4; this class only hands out the DaoshuView
   * instances and calls nothing on them.
   */
  @NonNull
  public final DaoshuView daoshu1;

  @NonNull
  public final DaoshuView daoshu2;

  @NonNull
  public final DaoshuView daoshu3;

  @NonNull
  public final DaoshuView daoshu4;

  @NonNull
  public final AppCompatImageView ivJibu1;

  @NonNull
  public final AppCompatImageView ivJibu2;

  @NonNull
  public final AppCompatImageView ivShizhong1;

  @NonNull
  public final AppCompatImageView ivShizhong2;

  @NonNull
  public final AppCompatImageView ivXiangce1;

  @NonNull
  public final AppCompatImageView ivXiangce2;

  @NonNull
  public final AppCompatImageView ivXiangce3;

  /**
   * An inner container found by id layout_content, separate from rootView; getRoot never returns
   * it.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tv2;

  @NonNull
  public final MaterialTextView tv3;

  @NonNull
  public final MaterialTextView tv4;

  /**
   * Only tv_daoshu_1 and tv_daoshu_3 have fields here, and the same holds for the xiangce text
   * views; any other views need their own lookup by the caller.
   */
  @NonNull
  public final MaterialTextView tvDaoshu1;

  @NonNull
  public final MaterialTextView tvDaoshu3;

  @NonNull
  public final MaterialTextView tvJibu1;

  @NonNull
  public final MaterialTextView tvShizhong1;

  @NonNull
  public final MaterialTextView tvXiangce1;

  @NonNull
  public final MaterialTextView tvXiangce3;

  /**
   * Private, so bind is the only creator. It stores each argument as given, with no checks,
   * because bind has already turned every null lookup into an exception.
   */
  private MainHomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull DaoshuView daoshu1, @NonNull DaoshuView daoshu2, @NonNull DaoshuView daoshu3,
      @NonNull DaoshuView daoshu4, @NonNull AppCompatImageView ivJibu1,
      @NonNull AppCompatImageView ivJibu2, @NonNull AppCompatImageView ivShizhong1,
      @NonNull AppCompatImageView ivShizhong2, @NonNull AppCompatImageView ivXiangce1,
      @NonNull AppCompatImageView ivXiangce2, @NonNull AppCompatImageView ivXiangce3,
      @NonNull ConstraintLayout layoutContent, @NonNull MaterialTextView tv1,
      @NonNull MaterialTextView tv2, @NonNull MaterialTextView tv3, @NonNull MaterialTextView tv4,
      @NonNull MaterialTextView tvDaoshu1, @NonNull MaterialTextView tvDaoshu3,
      @NonNull MaterialTextView tvJibu1, @NonNull MaterialTextView tvShizhong1,
      @NonNull MaterialTextView tvXiangce1, @NonNull MaterialTextView tvXiangce3) {
    this.rootView = rootView;
    this.daoshu1 = daoshu1;
    this.daoshu2 = daoshu2;
    this.daoshu3 = daoshu3;
    this.daoshu4 = daoshu4;
    this.ivJibu1 = ivJibu1;
    this.ivJibu2 = ivJibu2;
    this.ivShizhong1 = ivShizhong1;
    this.ivShizhong2 = ivShizhong2;
    this.ivXiangce1 = ivXiangce1;
    this.ivXiangce2 = ivXiangce2;
    this.ivXiangce3 = ivXiangce3;
    this.layoutContent = layoutContent;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvDaoshu1 = tvDaoshu1;
    this.tvDaoshu3 = tvDaoshu3;
    this.tvJibu1 = tvJibu1;
    this.tvShizhong1 = tvShizhong1;
    this.tvXiangce1 = tvXiangce1;
    this.tvXiangce3 = tvXiangce3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach step is split from inflation so that bind always receives the layout root itself.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.main_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeFragmentBinding bind(@NonNull View rootView) {

    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and the code after the block can name it.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if daoshu_1 through
      // iv_xiangce_2 resolve but iv_xiangce_3 does not, the break leaves id set to
      // R.id.iv_xiangce_3, and that name is reported even if later ids are also absent.
      id = R.id.daoshu_1;
      DaoshuView daoshu1 = ViewBindings.findChildViewById(rootView, id);
      if (daoshu1 == null) {
        break missingId;
      }

      id = R.id.daoshu_2;
      DaoshuView daoshu2 = ViewBindings.findChildViewById(rootView, id);
      if (daoshu2 == null) {
        break missingId;
      }

      id = R.id.daoshu_3;
      DaoshuView daoshu3 = ViewBindings.findChildViewById(rootView, id);
      if (daoshu3 == null) {
        break missingId;
      }

      id = R.id.daoshu_4;
      DaoshuView daoshu4 = ViewBindings.findChildViewById(rootView, id);
      if (daoshu4 == null) {
        break missingId;
      }

      id = R.id.iv_jibu_1;
      AppCompatImageView ivJibu1 = ViewBindings.findChildViewById(rootView, id);
      if (ivJibu1 == null) {
        break missingId;
      }

      id = R.id.iv_jibu_2;
      AppCompatImageView ivJibu2 = ViewBindings.findChildViewById(rootView, id);
      if (ivJibu2 == null) {
        break missingId;
      }

      id = R.id.iv_shizhong_1;
      AppCompatImageView ivShizhong1 = ViewBindings.findChildViewById(rootView, id);
      if (ivShizhong1 == null) {
        break missingId;
      }

      id = R.id.iv_shizhong_2;
      AppCompatImageView ivShizhong2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShizhong2 == null) {
        break missingId;
      }

      id = R.id.iv_xiangce_1;
      AppCompatImageView ivXiangce1 = ViewBindings.findChildViewById(rootView, id);
      if (ivXiangce1 == null) {
        break missingId;
      }

      id = R.id.iv_xiangce_2;
      AppCompatImageView ivXiangce2 = ViewBindings.findChildViewById(rootView, id);
      if (ivXiangce2 == null) {
        break missingId;
      }

      id = R.id.iv_xiangce_3;
      AppCompatImageView ivXiangce3 = ViewBindings.findChildViewById(rootView, id);
      if (ivXiangce3 == null) {
        break missingId;
      }

      // layout_content is searched among rootView's descendants like every other id, so it is
      // found only if it sits below the root rather than on the root itself.
      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_1;
      MaterialTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      MaterialTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      MaterialTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      MaterialTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_daoshu_1;
      MaterialTextView tvDaoshu1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDaoshu1 == null) {
        break missingId;
      }

      id = R.id.tv_daoshu_3;
      MaterialTextView tvDaoshu3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDaoshu3 == null) {
        break missingId;
      }

      id = R.id.tv_jibu_1;
      MaterialTextView tvJibu1 = ViewBindings.findChildViewById(rootView, id);
      if (tvJibu1 == null) {
        break missingId;
      }

      id = R.id.tv_shizhong_1;
      MaterialTextView tvShizhong1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShizhong1 == null) {
        break missingId;
      }

      id = R.id.tv_xiangce_1;
      MaterialTextView tvXiangce1 = ViewBindings.findChildViewById(rootView, id);
      if (tvXiangce1 == null) {
        break missingId;
      }

      id = R.id.tv_xiangce_3;
      MaterialTextView tvXiangce3 = ViewBindings.findChildViewById(rootView, id);
      if (tvXiangce3 == null) {
        break missingId;
      }

      // Every local is non-null by this point, since each null led to a break. The cast assumes
      // the layout root is a ConstraintLayout and throws ClassCastException otherwise.
      return new MainHomeFragmentBinding((ConstraintLayout) rootView, daoshu1, daoshu2, daoshu3,
          daoshu4, ivJibu1, ivJibu2, ivShizhong1, ivShizhong2, ivXiangce1, ivXiangce2, ivXiangce3,
          layoutContent, tv1, tv2, tv3, tv4, tvDaoshu1, tvDaoshu3, tvJibu1, tvShizhong1, tvXiangce1,
          tvXiangce3);
    }
    // getResourceName turns the integer id into a full name of the form package:type/entry, which
    // is appended to the message; the failure surfaces as an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
