/*
 * Gives typed access to the views of the activity_unit_test_listen_distinguishing layout: the
 * ConstraintLayout root and eighteen children with the same names and types as in the English
 * choice binding. Inflating through either inflate method and binding an existing root both finish
 * in bind. bind resolves the children by id one after another and builds the binding only when
 * none is missing. Every field is final and is assigned once in the private constructor, and no
 * other state is held.
 */
package com.valsavel.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.english.R;

public final class ActivityUnitTestListenDistinguishingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clA;

  @NonNull
  public final ConstraintLayout clB;

  @NonNull
  public final ConstraintLayout clC;

  @NonNull
  public final ConstraintLayout clD;

  @NonNull
  public final ConstraintLayout clTopInfo;

  @NonNull
  public final ImageView ivA;

  @NonNull
  public final ImageView ivB;

  @NonNull
  public final ImageView ivC;

  @NonNull
  public final ImageView ivD;

  /**
   * ivPay is looked up like the other children and must exist for bind to succeed.
   */
  @NonNull
  public final ImageView ivPay;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvD;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvNextOrFinish;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWordSymbol;

  /**
   * Only bind calls this, so an instance never holds a null view reference.
   */
  private ActivityUnitTestListenDistinguishingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clA, @NonNull ConstraintLayout clB, @NonNull ConstraintLayout clC,
      @NonNull ConstraintLayout clD, @NonNull ConstraintLayout clTopInfo, @NonNull ImageView ivA,
      @NonNull ImageView ivB, @NonNull ImageView ivC, @NonNull ImageView ivD,
      @NonNull ImageView ivPay, @NonNull TextView tvA, @NonNull TextView tvB, @NonNull TextView tvC,
      @NonNull TextView tvD, @NonNull TextView tvEnglish, @NonNull TextView tvNextOrFinish,
      @NonNull TextView tvTips, @NonNull TextView tvWordSymbol) {
    this.rootView = rootView;
    this.clA = clA;
    this.clB = clB;
    this.clC = clC;
    this.clD = clD;
    this.clTopInfo = clTopInfo;
    this.ivA = ivA;
    this.ivB = ivB;
    this.ivC = ivC;
    this.ivD = ivD;
    this.ivPay = ivPay;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvC = tvC;
    this.tvD = tvD;
    this.tvEnglish = tvEnglish;
    this.tvNextOrFinish = tvNextOrFinish;
    this.tvTips = tvTips;
    this.tvWordSymbol = tvWordSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root is left detached and without
   * container layout params.
   */
  @NonNull
  public static ActivityUnitTestListenDistinguishingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false regardless of attachToParent. With true, LayoutInflater would
   * return parent, not the layout root, and bind would cast and search the wrong view; parent
   * still supplies the root's layout params.
   */
  @NonNull
  public static ActivityUnitTestListenDistinguishingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_unit_test_listen_distinguishing, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, where a null parent makes addView throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order, so the first absent view decides the error. For example, with
   * tv_english missing, the fourteen earlier views are found, id is R.id.tv_english when the break
   * runs, and the rest are never looked up.
   */
  @NonNull
  public static ActivityUnitTestListenDistinguishingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cl_a;
      ConstraintLayout clA = ViewBindings.findChildViewById(rootView, id);
      if (clA == null) {
        break missingId;
      }

      id = R.id.cl_b;
      ConstraintLayout clB = ViewBindings.findChildViewById(rootView, id);
      if (clB == null) {
        break missingId;
      }

      id = R.id.cl_c;
      ConstraintLayout clC = ViewBindings.findChildViewById(rootView, id);
      if (clC == null) {
        break missingId;
      }

      id = R.id.cl_d;
      ConstraintLayout clD = ViewBindings.findChildViewById(rootView, id);
      if (clD == null) {
        break missingId;
      }

      id = R.id.cl_top_info;
      ConstraintLayout clTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTopInfo == null) {
        break missingId;
      }

      id = R.id.iv_a;
      ImageView ivA = ViewBindings.findChildViewById(rootView, id);
      if (ivA == null) {
        break missingId;
      }

      id = R.id.iv_b;
      ImageView ivB = ViewBindings.findChildViewById(rootView, id);
      if (ivB == null) {
        break missingId;
      }

      id = R.id.iv_c;
      ImageView ivC = ViewBindings.findChildViewById(rootView, id);
      if (ivC == null) {
        break missingId;
      }

      id = R.id.iv_d;
      ImageView ivD = ViewBindings.findChildViewById(rootView, id);
      if (ivD == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      ImageView ivPay = ViewBindings.findChildViewById(rootView, id);
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.tv_a;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_b;
      TextView tvB = ViewBindings.findChildViewById(rootView, id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tv_c;
      TextView tvC = ViewBindings.findChildViewById(rootView, id);
      if (tvC == null) {
        break missingId;
      }

      id = R.id.tv_d;
      TextView tvD = ViewBindings.findChildViewById(rootView, id);
      if (tvD == null) {
        break missingId;
      }

      id = R.id.tv_english;
      TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tv_next_or_finish;
      TextView tvNextOrFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvNextOrFinish == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_word_symbol;
      TextView tvWordSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvWordSymbol == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; a rootView that is not a
      // ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityUnitTestListenDistinguishingBinding((ConstraintLayout) rootView, clA, clB,
          clC, clD, clTopInfo, ivA, ivB, ivC, ivD, ivPay, tvA, tvB, tvC, tvD, tvEnglish,
          tvNextOrFinish, tvTips, tvWordSymbol);
    }
    // Turns the numeric id kept from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
