/*
 * Gives typed access to the Chinese-choice test screen: a ConstraintLayout root holding five
 * ConstraintLayouts, five ImageViews and eight TextViews, eighteen children in all. Both inflate
 * overloads inflate activity_unit_test_chinese_choice and hand the root to bind. bind looks up
 * each child by id and builds the binding through the private constructor only when all eighteen
 * are found. A missing child stops the lookup at once and raises a NullPointerException naming
 * that id, so a layout change that drops or renames any of these ids fails at bind time rather
 * than at first use.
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

public final class ActivityUnitTestChineseChoiceBinding implements ViewBinding {
  /**
   * Returned by getRoot; the root itself is not looked up by id but is the view given to bind.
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
   * Parameter order matches the field order and the lookup order in bind; since many parameters
   * share a type, swapping two arguments would still compile but wire the wrong view.
   */
  private ActivityUnitTestChineseChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clA, @NonNull ConstraintLayout clB, @NonNull ConstraintLayout clC,
      @NonNull ConstraintLayout clD, @NonNull ConstraintLayout clTopInfo, @NonNull ImageView ivA,
      @NonNull ImageView ivB, @NonNull ImageView ivC, @NonNull ImageView ivD,
      @NonNull ImageView ivPay, @NonNull TextView tvA, @NonNull TextView tvB,
      @NonNull TextView tvC, @NonNull TextView tvD, @NonNull TextView tvEnglish,
      @NonNull TextView tvNextOrFinish, @NonNull TextView tvTips, @NonNull TextView tvWordSymbol) {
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

  @NonNull
  public static ActivityUnitTestChineseChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root with no parent: no layout params are taken from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitTestChineseChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root receives its layout params; attaching is left to the
    // addView below, which runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_unit_test_chinese_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitTestChineseChoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code with id still set
    // to the failing view; for example, if iv_pay is absent, the nine checks before it pass and
    // the exception names iv_pay.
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

      // Reached only when every lookup found a view; the cast needs the layout root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new ActivityUnitTestChineseChoiceBinding((ConstraintLayout) rootView, clA, clB, clC,
          clD, clTopInfo, ivA, ivB, ivC, ivD, ivPay, tvA, tvB, tvC, tvD, tvEnglish, tvNextOrFinish,
          tvTips, tvWordSymbol);
    }
    // Runs only after a break; getResourceName turns the stored integer id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
