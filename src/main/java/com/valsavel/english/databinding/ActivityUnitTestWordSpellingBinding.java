/*
 * Holds typed references to the seven child views of the activity_unit_test_word_spelling layout,
 * among them the EditText etWord, plus the ConstraintLayout root. inflate builds the view tree and
 * passes its root to bind. bind alone calls the private constructor, after finding every child by
 * id in field order, and throws naming the first id that is not found. Nothing is kept besides
 * these final references.
 */
package com.valsavel.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.english.R;

public final class ActivityUnitTestWordSpellingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the looked-up view to EditText, so the et_word view must be an EditText or a
   * subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final EditText etWord;

  @NonNull
  public final ImageView ivPay;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvNextOrFinish;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWordSymbol;

  private ActivityUnitTestWordSpellingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etWord, @NonNull ImageView ivPay, @NonNull ImageView ivResult,
      @NonNull TextView tvEnglish, @NonNull TextView tvNextOrFinish, @NonNull TextView tvTips,
      @NonNull TextView tvWordSymbol) {
    this.rootView = rootView;
    this.etWord = etWord;
    this.ivPay = ivPay;
    this.ivResult = ivResult;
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
  public static ActivityUnitTestWordSpellingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitTestWordSpellingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the layout's own top view. With true, inflate
    // would return parent, and bind would look in the wrong place.
    View root = inflater.inflate(R.layout.activity_unit_test_word_spelling, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if iv_result is missing, et_word and iv_pay are found, id is set to
   * R.id.iv_result, the break jumps past the return, and the exception message carries that
   * resource name.
   */
  @NonNull
  public static ActivityUnitTestWordSpellingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.et_word;
      EditText etWord = ViewBindings.findChildViewById(rootView, id);
      if (etWord == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      ImageView ivPay = ViewBindings.findChildViewById(rootView, id);
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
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

      return new ActivityUnitTestWordSpellingBinding((ConstraintLayout) rootView, etWord, ivPay,
          ivResult, tvEnglish, tvNextOrFinish, tvTips, tvWordSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
