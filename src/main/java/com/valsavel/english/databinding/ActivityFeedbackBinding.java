/*
 * Binds the views of the activity_feedback layout to final fields beside its ConstraintLayout
 * root: an EditText, five TextViews, a UniversalDrawableTextView and a plain View. inflate builds
 * the hierarchy and passes it to bind. bind looks up the eight children in order and throws at the
 * first missing one, so any returned instance is fully populated.
 */
package com.valsavel.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.english.R;
import com.valsavel.english.library.universaldrawable.view.UniversalDrawableTextView;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editFeedback;

  @NonNull
  public final TextView tvContactUsTips;

  @NonNull
  public final TextView tvFeedbackTips;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvQqCopy;

  @NonNull
  public final UniversalDrawableTextView tvSubmit;

  /**
   * Typed as plain View, so the lookup accepts any view class under v_line.
   */
  @NonNull
  public final View vLine;

  /**
   * Private; bind is the only caller and supplies references already checked for null.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editFeedback, @NonNull TextView tvContactUsTips,
      @NonNull TextView tvFeedbackTips, @NonNull TextView tvNum, @NonNull TextView tvQq,
      @NonNull TextView tvQqCopy, @NonNull UniversalDrawableTextView tvSubmit, @NonNull View vLine) {
    this.rootView = rootView;
    this.editFeedback = editFeedback;
    this.tvContactUsTips = tvContactUsTips;
    this.tvFeedbackTips = tvFeedbackTips;
    this.tvNum = tvNum;
    this.tvQq = tvQq;
    this.tvQqCopy = tvQqCopy;
    this.tvSubmit = tvSubmit;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; attaching, when requested, is done
    // explicitly below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Example: if edit_feedback through tv_num resolve but tv_qq is missing, the break leaves id
    // at R.id.tv_qq, so the message names tv_qq and the lookups for tv_qq_copy, tv_submit and
    // v_line are skipped.
    missingId: {
      id = R.id.edit_feedback;
      // The lookup result is assigned to EditText; a view of another class under this id would
      // throw ClassCastException instead of reaching the null check.
      EditText editFeedback = ViewBindings.findChildViewById(rootView, id);
      if (editFeedback == null) {
        break missingId;
      }

      id = R.id.tv_contact_us_tips;
      TextView tvContactUsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUsTips == null) {
        break missingId;
      }

      id = R.id.tv_feedback_tips;
      TextView tvFeedbackTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTips == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_qq_copy;
      TextView tvQqCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvQqCopy == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      UniversalDrawableTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Casting the root fails if bind was handed a view that is not a ConstraintLayout, even
      // after all children are found.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, editFeedback, tvContactUsTips,
          tvFeedbackTips, tvNum, tvQq, tvQqCopy, tvSubmit, vLine);
    }
    // id still holds the failed lookup's value because each break happens right after its own
    // assignment and lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
