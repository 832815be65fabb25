/*
 * Holds typed references to the six child views of the activity_unit_test_grade layout plus its
 * ConstraintLayout root. The inflate methods create the layout and hand its root to bind. bind
 * finds each child by id, in field order, and returns a binding only if all six exist; otherwise
 * it throws, naming the first missing id. Fields are final and set once, so a binding always
 * points at the views found during bind.
 */
package com.valsavel.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.english.R;
import com.valsavel.english.library.universaldrawable.view.UniversalDrawableTextView;

public final class ActivityUnitTestGradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGradePic;

  @NonNull
  public final LinearLayout llGrade;

  @NonNull
  public final TextView tvErrorNum;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvRightNum;

  /**
   * Typed as UniversalDrawableTextView, so bind assigns the looked-up view to that class. A view
   * of another class under tv_try_again makes that assignment fail with ClassCastException.
   */
  @NonNull
  public final UniversalDrawableTextView tvTryAgain;

  private ActivityUnitTestGradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGradePic, @NonNull LinearLayout llGrade, @NonNull TextView tvErrorNum,
      @NonNull TextView tvGrade, @NonNull TextView tvRightNum,
      @NonNull UniversalDrawableTextView tvTryAgain) {
    this.rootView = rootView;
    this.ivGradePic = ivGradePic;
    this.llGrade = llGrade;
    this.tvErrorNum = tvErrorNum;
    this.tvGrade = tvGrade;
    this.tvRightNum = tvRightNum;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitTestGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitTestGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind needs.
    // Attaching is done separately below, and it requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_unit_test_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitTestGradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_grade_pic;
      ImageView ivGradePic = ViewBindings.findChildViewById(rootView, id);
      if (ivGradePic == null) {
        break missingId;
      }

      id = R.id.ll_grade;
      LinearLayout llGrade = ViewBindings.findChildViewById(rootView, id);
      if (llGrade == null) {
        break missingId;
      }

      id = R.id.tv_error_num;
      TextView tvErrorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorNum == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_right_num;
      TextView tvRightNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNum == null) {
        break missingId;
      }

      id = R.id.tv_try_again;
      UniversalDrawableTextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; rootView must be a ConstraintLayout or the cast
      // throws.
      return new ActivityUnitTestGradeBinding((ConstraintLayout) rootView, ivGradePic, llGrade,
          tvErrorNum, tvGrade, tvRightNum, tvTryAgain);
    }
    // id is the id assigned right before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
