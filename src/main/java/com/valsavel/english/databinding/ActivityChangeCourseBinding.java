/*
 * Binds the views of the activity_change_course layout to typed, final fields so callers can reach
 * each child without repeated id lookups. An instance comes from inflate, which inflates the
 * layout and hands the result to bind, or from calling bind directly on a view that already holds
 * this layout. bind looks up the fifteen children in a fixed order and stops at the first one it
 * cannot find, throwing with that view's resource name. So any instance it returns has every
 * reference non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.english.R;
import com.valsavel.english.library.universaldrawable.view.UniversalDrawableTextView;

public final class ActivityChangeCourseBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view, held as a ConstraintLayout because bind casts the root
   * to that type; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDown;

  @NonNull
  public final ConstraintLayout clUp;

  @NonNull
  public final ImageView ivBookDown;

  @NonNull
  public final ImageView ivBookUp;

  @NonNull
  public final ImageView ivDownloadDown;

  @NonNull
  public final ImageView ivDownloadUp;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final UniversalDrawableTextView tvDown;

  @NonNull
  public final UniversalDrawableTextView tvGradeDown;

  @NonNull
  public final UniversalDrawableTextView tvGradeUp;

  @NonNull
  public final TextView tvNameDown;

  @NonNull
  public final TextView tvNameUp;

  @NonNull
  public final TextView tvTitleDown;

  @NonNull
  public final TextView tvTitleUp;

  @NonNull
  public final UniversalDrawableTextView tvUp;

  /**
   * Private, so the only way to get an instance is through bind, which passes only references it
   * has already checked for null.
   */
  private ActivityChangeCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDown, @NonNull ConstraintLayout clUp,
      @NonNull ImageView ivBookDown, @NonNull ImageView ivBookUp,
      @NonNull ImageView ivDownloadDown, @NonNull ImageView ivDownloadUp,
      @NonNull RecyclerView rvLeft, @NonNull UniversalDrawableTextView tvDown,
      @NonNull UniversalDrawableTextView tvGradeDown, @NonNull UniversalDrawableTextView tvGradeUp,
      @NonNull TextView tvNameDown, @NonNull TextView tvNameUp, @NonNull TextView tvTitleDown,
      @NonNull TextView tvTitleUp, @NonNull UniversalDrawableTextView tvUp) {
    this.rootView = rootView;
    this.clDown = clDown;
    this.clUp = clUp;
    this.ivBookDown = ivBookDown;
    this.ivBookUp = ivBookUp;
    this.ivDownloadDown = ivDownloadDown;
    this.ivDownloadUp = ivDownloadUp;
    this.rvLeft = rvLeft;
    this.tvDown = tvDown;
    this.tvGradeDown = tvGradeDown;
    this.tvGradeUp = tvGradeUp;
    this.tvNameDown = tvNameDown;
    this.tvNameUp = tvNameUp;
    this.tvTitleDown = tvTitleDown;
    this.tvTitleUp = tvTitleUp;
    this.tvUp = tvUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no parent-derived layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but false for attaching, so the inflater can build the root's layout params
    // from parent while attaching stays under this method's control; a null parent is accepted at
    // this step.
    View root = inflater.inflate(R.layout.activity_change_course, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; the only other way
    // out is the return, so reaching the code after the block means id names a missing view. For
    // example, if cl_down and cl_up are found but iv_book_down is not, the break leaves id equal
    // to R.id.iv_book_down, the message names that view, and the remaining twelve ids are never
    // looked up.
    missingId: {
      id = R.id.cl_down;
      // findChildViewById searches beneath rootView and yields null rather than throwing when no
      // view carries the id; the result is assigned to the declared type, so a view of another
      // class under this id fails with ClassCastException instead of reaching the null check.
      ConstraintLayout clDown = ViewBindings.findChildViewById(rootView, id);
      if (clDown == null) {
        break missingId;
      }

      id = R.id.cl_up;
      ConstraintLayout clUp = ViewBindings.findChildViewById(rootView, id);
      if (clUp == null) {
        break missingId;
      }

      id = R.id.iv_book_down;
      ImageView ivBookDown = ViewBindings.findChildViewById(rootView, id);
      if (ivBookDown == null) {
        break missingId;
      }

      id = R.id.iv_book_up;
      ImageView ivBookUp = ViewBindings.findChildViewById(rootView, id);
      if (ivBookUp == null) {
        break missingId;
      }

      id = R.id.iv_download_down;
      ImageView ivDownloadDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadDown == null) {
        break missingId;
      }

      id = R.id.iv_download_up;
      ImageView ivDownloadUp = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadUp == null) {
        break missingId;
      }

      id = R.id.rv_left;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.tv_down;
      UniversalDrawableTextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_grade_down;
      UniversalDrawableTextView tvGradeDown = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeDown == null) {
        break missingId;
      }

      id = R.id.tv_grade_up;
      UniversalDrawableTextView tvGradeUp = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeUp == null) {
        break missingId;
      }

      id = R.id.tv_name_down;
      TextView tvNameDown = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDown == null) {
        break missingId;
      }

      id = R.id.tv_name_up;
      TextView tvNameUp = ViewBindings.findChildViewById(rootView, id);
      if (tvNameUp == null) {
        break missingId;
      }

      id = R.id.tv_title_down;
      TextView tvTitleDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDown == null) {
        break missingId;
      }

      id = R.id.tv_title_up;
      TextView tvTitleUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUp == null) {
        break missingId;
      }

      id = R.id.tv_up;
      UniversalDrawableTextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so binding a view whose top is another class
      // fails here even when every child was found.
      return new ActivityChangeCourseBinding((ConstraintLayout) rootView, clDown, clUp, ivBookDown,
          ivBookUp, ivDownloadDown, ivDownloadUp, rvLeft, tvDown, tvGradeDown, tvGradeUp, tvNameDown,
          tvNameUp, tvTitleDown, tvTitleUp, tvUp);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no throws clause; the message carries the
    // resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
