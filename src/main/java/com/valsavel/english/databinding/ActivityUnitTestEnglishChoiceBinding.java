/*
 * Holds typed references to the views of the activity_unit_test_english_choice layout, so callers
 * can use them without their own id lookups. A caller either inflates the layout through one of
 * the inflate methods or passes an already inflated root to bind. Both paths end in bind, which
 * finds eighteen child views by id and either returns one binding holding them all or throws when
 * any of them is absent. No other state is kept: every field is final and is set once by the
 * private constructor.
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

public final class ActivityUnitTestEnglishChoiceBinding implements ViewBinding {
  /**
   * The layout's top view, reached through getRoot. bind casts it to ConstraintLayout, so the
   * layout must have one at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The letters A to D only group fields by name. Each of clA to clD, ivA to ivD and tvA to tvD is
   * found by its own id, and nothing here links a container to the image or text with the same
   * letter.
   */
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
   * Private, so each instance comes from bind after all lookups have succeeded; the references are
   * stored as passed.
   */
  private ActivityUnitTestEnglishChoiceBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the layout root, not a child; this is the view to hand to setContentView or to add to
   * a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityUnitTestEnglishChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching is asked for. With true, LayoutInflater
   * returns the parent instead of the layout's root, and bind would then search and cast the wrong
   * view.
   */
  @NonNull
  public static ActivityUnitTestEnglishChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_unit_test_english_choice, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view below rootView in field order and stops at the first one missing. For
   * example, if tv_a is absent, the five containers and five images are found, id becomes
   * R.id.tv_a, the break skips the remaining lookups, and the exception names that id.
   */
  @NonNull
  public static ActivityUnitTestEnglishChoiceBinding bind(@NonNull View rootView) {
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

      // Reached only when all eighteen lookups returned non-null; the cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityUnitTestEnglishChoiceBinding((ConstraintLayout) rootView, clA, clB, clC,
          clD, clTopInfo, ivA, ivB, ivC, ivD, ivPay, tvA, tvB, tvC, tvD, tvEnglish, tvNextOrFinish,
          tvTips, tvWordSymbol);
    }
    // id still holds the value set just before the failed lookup, so the message names the first
    // missing view, not a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
