/*
 * Binds the views of the activity_book_main layout to typed final fields, so callers reach each
 * child without their own id lookups. A caller can use either inflate method, both of which end in
 * bind, or can pass an already inflated root straight to bind. bind looks up every required child
 * by id in a fixed order. The first child that is absent stops the lookups and raises a
 * NullPointerException naming that id, and the private constructor runs only when every child has
 * been found. The instance keeps no other state, and getRoot hands back the ConstraintLayout that
 * bind received as root.
 */
package com.valsavel.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.english.R;
import com.valsavel.english.library.universaldrawable.view.UniversalDrawableTextView;

/**
 * Instances come only from bind through the private constructor, so every public field of a
 * returned binding refers to a view found in the layout, and the fields never change afterwards.
 */
public final class ActivityBookMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, with the ConstraintLayout type that bind
   * obtains by casting the root it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBookLearn;

  @NonNull
  public final ConstraintLayout clNotify;

  @NonNull
  public final ConstraintLayout clPhraseLearn;

  @NonNull
  public final ConstraintLayout clPhraseLearnProgress;

  @NonNull
  public final ConstraintLayout clTextLearn;

  @NonNull
  public final ConstraintLayout clTextLearnProgress;

  @NonNull
  public final ConstraintLayout clUnitLearn;

  @NonNull
  public final ConstraintLayout clUnitLearnProgress;

  @NonNull
  public final ConstraintLayout clWordLearn;

  @NonNull
  public final ConstraintLayout clWordLearnProgress;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivNotifyClose;

  @NonNull
  public final ProgressBar pbUnitProgress;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvFinishProgress;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvLearnBook;

  @NonNull
  public final TextView tvLearnTips;

  @NonNull
  public final TextView tvLearnTxtLastTips;

  @NonNull
  public final TextView tvNotifyTxt;

  @NonNull
  public final TextView tvPhraseFinishProgress;

  @NonNull
  public final TextView tvPhraseLastTime;

  @NonNull
  public final TextView tvPhraseLastTips;

  @NonNull
  public final TextView tvPhraseLearn;

  @NonNull
  public final TextView tvPhraseNum;

  /**
   * Typed as the library view rather than a plain TextView, so callers can use its own methods
   * without a cast, but the view under tv_read in the layout must be of that class.
   */
  @NonNull
  public final UniversalDrawableTextView tvRead;

  @NonNull
  public final TextView tvUnitFinishProgress;

  @NonNull
  public final TextView tvUnitLastTime;

  @NonNull
  public final TextView tvUnitLastTips;

  @NonNull
  public final TextView tvUnitLearn;

  @NonNull
  public final TextView tvWordFinishProgress;

  @NonNull
  public final TextView tvWordLastTime;

  @NonNull
  public final TextView tvWordLastTips;

  @NonNull
  public final TextView tvWordLearn;

  @NonNull
  public final TextView tvWordNum;

  @NonNull
  public final ProgressBar vPhraseProgress;

  @NonNull
  public final ProgressBar vProgress;

  /**
   * Declared as a plain View, unlike the ProgressBar fields vPhraseProgress, vProgress and
   * vWordProgress, so only View methods are available here without a cast.
   */
  @NonNull
  public final View vUnitProgress;

  @NonNull
  public final ProgressBar vWordProgress;

  /**
   * Stores each view exactly as given and performs no checks of its own, which is why bind must
   * confirm every reference is non-null before calling it.
   */
  private ActivityBookMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBookLearn, @NonNull ConstraintLayout clNotify,
      @NonNull ConstraintLayout clPhraseLearn, @NonNull ConstraintLayout clPhraseLearnProgress,
      @NonNull ConstraintLayout clTextLearn, @NonNull ConstraintLayout clTextLearnProgress,
      @NonNull ConstraintLayout clUnitLearn, @NonNull ConstraintLayout clUnitLearnProgress,
      @NonNull ConstraintLayout clWordLearn, @NonNull ConstraintLayout clWordLearnProgress,
      @NonNull ImageView ivBook, @NonNull ImageView ivNotifyClose,
      @NonNull ProgressBar pbUnitProgress, @NonNull TextView tvBookTitle,
      @NonNull TextView tvFinishProgress, @NonNull TextView tvLastTime,
      @NonNull TextView tvLearnBook, @NonNull TextView tvLearnTips,
      @NonNull TextView tvLearnTxtLastTips, @NonNull TextView tvNotifyTxt,
      @NonNull TextView tvPhraseFinishProgress, @NonNull TextView tvPhraseLastTime,
      @NonNull TextView tvPhraseLastTips, @NonNull TextView tvPhraseLearn,
      @NonNull TextView tvPhraseNum, @NonNull UniversalDrawableTextView tvRead,
      @NonNull TextView tvUnitFinishProgress, @NonNull TextView tvUnitLastTime,
      @NonNull TextView tvUnitLastTips, @NonNull TextView tvUnitLearn,
      @NonNull TextView tvWordFinishProgress, @NonNull TextView tvWordLastTime,
      @NonNull TextView tvWordLastTips, @NonNull TextView tvWordLearn, @NonNull TextView tvWordNum,
      @NonNull ProgressBar vPhraseProgress, @NonNull ProgressBar vProgress,
      @NonNull View vUnitProgress, @NonNull ProgressBar vWordProgress) {
    this.rootView = rootView;
    this.clBookLearn = clBookLearn;
    this.clNotify = clNotify;
    this.clPhraseLearn = clPhraseLearn;
    this.clPhraseLearnProgress = clPhraseLearnProgress;
    this.clTextLearn = clTextLearn;
    this.clTextLearnProgress = clTextLearnProgress;
    this.clUnitLearn = clUnitLearn;
    this.clUnitLearnProgress = clUnitLearnProgress;
    this.clWordLearn = clWordLearn;
    this.clWordLearnProgress = clWordLearnProgress;
    this.ivBook = ivBook;
    this.ivNotifyClose = ivNotifyClose;
    this.pbUnitProgress = pbUnitProgress;
    this.tvBookTitle = tvBookTitle;
    this.tvFinishProgress = tvFinishProgress;
    this.tvLastTime = tvLastTime;
    this.tvLearnBook = tvLearnBook;
    this.tvLearnTips = tvLearnTips;
    this.tvLearnTxtLastTips = tvLearnTxtLastTips;
    this.tvNotifyTxt = tvNotifyTxt;
    this.tvPhraseFinishProgress = tvPhraseFinishProgress;
    this.tvPhraseLastTime = tvPhraseLastTime;
    this.tvPhraseLastTips = tvPhraseLastTips;
    this.tvPhraseLearn = tvPhraseLearn;
    this.tvPhraseNum = tvPhraseNum;
    this.tvRead = tvRead;
    this.tvUnitFinishProgress = tvUnitFinishProgress;
    this.tvUnitLastTime = tvUnitLastTime;
    this.tvUnitLastTips = tvUnitLastTips;
    this.tvUnitLearn = tvUnitLearn;
    this.tvWordFinishProgress = tvWordFinishProgress;
    this.tvWordLastTime = tvWordLastTime;
    this.tvWordLastTips = tvWordLastTips;
    this.tvWordLearn = tvWordLearn;
    this.tvWordNum = tvWordNum;
    this.vPhraseProgress = vPhraseProgress;
    this.vProgress = vProgress;
    this.vUnitProgress = vUnitProgress;
    this.vWordProgress = vWordProgress;
  }

  /**
   * Returns the same root object that bind received, so adding, removing or hiding it acts on the
   * whole bound hierarchy at once.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no layout params from a
   * container and the caller is responsible for placing it.
   */
  @NonNull
  public static ActivityBookMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. Passing the parent still lets it supply layout params during inflation, and
    // attachment is handled separately below.
    View root = inflater.inflate(R.layout.activity_book_main, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise the addView call throws a
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is missing, the exception is thrown
    // with the root already added to the parent.
    return bind(root);
  }

  /**
   * Resolves each required child with ViewBindings.findChildViewById, which searches the
   * descendants of rootView for the id. The root itself must be a ConstraintLayout, otherwise the
   * cast in the final constructor call throws a ClassCastException, but only after all lookups
   * have succeeded.
   */
  @NonNull
  public static ActivityBookMainBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break out of the labeled block,
    // the error message names exactly the view that was not found.
    int id;
    // Every failed lookup breaks out of this block, so the return at its end is reached only when
    // all thirty-nine children have been found.
    missingId: {
      // Lookups run in a fixed sequence, and only the first absent id is reported. With both
      // cl_notify and iv_book missing, for example, the message names cl_notify, and iv_book is
      // reported only on a later run once cl_notify exists.
      id = R.id.cl_book_learn;
      ConstraintLayout clBookLearn = ViewBindings.findChildViewById(rootView, id);
      if (clBookLearn == null) {
        break missingId;
      }

      id = R.id.cl_notify;
      ConstraintLayout clNotify = ViewBindings.findChildViewById(rootView, id);
      if (clNotify == null) {
        break missingId;
      }

      id = R.id.cl_phrase_learn;
      ConstraintLayout clPhraseLearn = ViewBindings.findChildViewById(rootView, id);
      if (clPhraseLearn == null) {
        break missingId;
      }

      id = R.id.cl_phrase_learn_progress;
      ConstraintLayout clPhraseLearnProgress = ViewBindings.findChildViewById(rootView, id);
      if (clPhraseLearnProgress == null) {
        break missingId;
      }

      id = R.id.cl_text_learn;
      ConstraintLayout clTextLearn = ViewBindings.findChildViewById(rootView, id);
      if (clTextLearn == null) {
        break missingId;
      }

      id = R.id.cl_text_learn_progress;
      ConstraintLayout clTextLearnProgress = ViewBindings.findChildViewById(rootView, id);
      if (clTextLearnProgress == null) {
        break missingId;
      }

      id = R.id.cl_unit_learn;
      ConstraintLayout clUnitLearn = ViewBindings.findChildViewById(rootView, id);
      if (clUnitLearn == null) {
        break missingId;
      }

      id = R.id.cl_unit_learn_progress;
      ConstraintLayout clUnitLearnProgress = ViewBindings.findChildViewById(rootView, id);
      if (clUnitLearnProgress == null) {
        break missingId;
      }

      id = R.id.cl_word_learn;
      ConstraintLayout clWordLearn = ViewBindings.findChildViewById(rootView, id);
      if (clWordLearn == null) {
        break missingId;
      }

      id = R.id.cl_word_learn_progress;
      ConstraintLayout clWordLearnProgress = ViewBindings.findChildViewById(rootView, id);
      if (clWordLearnProgress == null) {
        break missingId;
      }

      id = R.id.iv_book;
      ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.iv_notify_close;
      ImageView ivNotifyClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyClose == null) {
        break missingId;
      }

      id = R.id.pb_unit_progress;
      // Declared as a ProgressBar, so the view under pb_unit_progress must be a ProgressBar or a
      // subclass of it. Otherwise the assignment's cast fails with a ClassCastException rather
      // than the missing-view error.
      ProgressBar pbUnitProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbUnitProgress == null) {
        break missingId;
      }

      id = R.id.tv_book_title;
      TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      id = R.id.tv_finish_progress;
      TextView tvFinishProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishProgress == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_learn_book;
      TextView tvLearnBook = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnBook == null) {
        break missingId;
      }

      id = R.id.tv_learn_tips;
      TextView tvLearnTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnTips == null) {
        break missingId;
      }

      id = R.id.tv_learn_txt_last_tips;
      TextView tvLearnTxtLastTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnTxtLastTips == null) {
        break missingId;
      }

      id = R.id.tv_notify_txt;
      TextView tvNotifyTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTxt == null) {
        break missingId;
      }

      id = R.id.tv_phrase_finish_progress;
      TextView tvPhraseFinishProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPhraseFinishProgress == null) {
        break missingId;
      }

      id = R.id.tv_phrase_last_time;
      TextView tvPhraseLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPhraseLastTime == null) {
        break missingId;
      }

      id = R.id.tv_phrase_last_tips;
      TextView tvPhraseLastTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPhraseLastTips == null) {
        break missingId;
      }

      id = R.id.tv_phrase_learn;
      TextView tvPhraseLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvPhraseLearn == null) {
        break missingId;
      }

      id = R.id.tv_phrase_num;
      TextView tvPhraseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhraseNum == null) {
        break missingId;
      }

      id = R.id.tv_read;
      // The generic result is cast to the library class at this assignment. A view of another
      // class under tv_read therefore throws a ClassCastException here, not the missing-view
      // exception below.
      UniversalDrawableTextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_unit_finish_progress;
      TextView tvUnitFinishProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitFinishProgress == null) {
        break missingId;
      }

      id = R.id.tv_unit_last_time;
      TextView tvUnitLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitLastTime == null) {
        break missingId;
      }

      id = R.id.tv_unit_last_tips;
      TextView tvUnitLastTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitLastTips == null) {
        break missingId;
      }

      id = R.id.tv_unit_learn;
      TextView tvUnitLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitLearn == null) {
        break missingId;
      }

      id = R.id.tv_word_finish_progress;
      TextView tvWordFinishProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvWordFinishProgress == null) {
        break missingId;
      }

      id = R.id.tv_word_last_time;
      TextView tvWordLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWordLastTime == null) {
        break missingId;
      }

      id = R.id.tv_word_last_tips;
      TextView tvWordLastTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWordLastTips == null) {
        break missingId;
      }

      id = R.id.tv_word_learn;
      TextView tvWordLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvWordLearn == null) {
        break missingId;
      }

      id = R.id.tv_word_num;
      TextView tvWordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNum == null) {
        break missingId;
      }

      id = R.id.v_phrase_progress;
      ProgressBar vPhraseProgress = ViewBindings.findChildViewById(rootView, id);
      if (vPhraseProgress == null) {
        break missingId;
      }

      id = R.id.v_progress;
      ProgressBar vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      id = R.id.v_unit_progress;
      // Accepts any View class, so this lookup can only fail on absence and never on the view's
      // type.
      View vUnitProgress = ViewBindings.findChildViewById(rootView, id);
      if (vUnitProgress == null) {
        break missingId;
      }

      id = R.id.v_word_progress;
      ProgressBar vWordProgress = ViewBindings.findChildViewById(rootView, id);
      if (vWordProgress == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. Because many share a type,
      // swapping two of them would still compile but would bind the wrong views to those fields.
      return new ActivityBookMainBinding((ConstraintLayout) rootView, clBookLearn, clNotify,
          clPhraseLearn, clPhraseLearnProgress, clTextLearn, clTextLearnProgress, clUnitLearn,
          clUnitLearnProgress, clWordLearn, clWordLearnProgress, ivBook, ivNotifyClose,
          pbUnitProgress, tvBookTitle, tvFinishProgress, tvLastTime, tvLearnBook, tvLearnTips,
          tvLearnTxtLastTips, tvNotifyTxt, tvPhraseFinishProgress, tvPhraseLastTime,
          tvPhraseLastTips, tvPhraseLearn, tvPhraseNum, tvRead, tvUnitFinishProgress,
          tvUnitLastTime, tvUnitLastTips, tvUnitLearn, tvWordFinishProgress, tvWordLastTime,
          tvWordLastTips, tvWordLearn, tvWordNum, vPhraseProgress, vProgress, vUnitProgress,
          vWordProgress);
    }
    // getResourceName yields the full name, for example "com.valsavel.english:id/cl_notify" when
    // cl_notify is the first one absent, which points straight at the view in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break from the labeled block. The unchecked exception means callers
    // need no try block, and a layout lacking a required view fails as soon as binding is
    // attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
