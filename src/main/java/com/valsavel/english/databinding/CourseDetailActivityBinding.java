/*
 * Holds typed references to the views of the course_detail_activity layout, so callers need no
 * repeated findViewById lookups. Callers either use inflate, which builds the tree and hands it to
 * bind, or call bind on a tree that already exists. bind checks each required child id in turn and
 * either returns a fully populated instance or throws, naming the first id it could not find. The
 * root must be a ConstraintLayout, and it is exposed both by getRoot and as clContent.
 */
package com.valsavel.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.english.R;
import com.valsavel.english.library.universaldrawable.view.UniversalDrawableTextView;

public final class CourseDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBack;

  /**
   * Same object as the root view; bind assigns it by casting the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clUnitContents;

  @NonNull
  public final ConstraintLayout clUnitSetting;

  @NonNull
  public final FrameLayout flPoint;

  @NonNull
  public final ImageView ivCourseBg;

  @NonNull
  public final ImageView ivUnitContents;

  @NonNull
  public final ImageView ivUnitSetting;

  @NonNull
  public final TextView tvChinese;

  @NonNull
  public final UniversalDrawableTextView tvUnitState;

  /**
   * Private, so instances come only from bind, after every looked-up child was found.
   */
  private CourseDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBack, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clUnitContents, @NonNull ConstraintLayout clUnitSetting,
      @NonNull FrameLayout flPoint, @NonNull ImageView ivCourseBg,
      @NonNull ImageView ivUnitContents, @NonNull ImageView ivUnitSetting,
      @NonNull TextView tvChinese, @NonNull UniversalDrawableTextView tvUnitState) {
    this.rootView = rootView;
    this.clBack = clBack;
    this.clContent = clContent;
    this.clUnitContents = clUnitContents;
    this.clUnitSetting = clUnitSetting;
    this.flPoint = flPoint;
    this.ivCourseBg = ivCourseBg;
    this.ivUnitContents = ivUnitContents;
    this.ivUnitSetting = ivUnitSetting;
    this.tvChinese = tvChinese;
    this.tvUnitState = tvUnitState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into layout params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching is
    // left to the next step, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.course_detail_activity, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailActivityBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.cl_back;
      // findChildViewById searches below the root. A null here means the layout has no cl_back
      // descendant, and the block is left with id still set to cl_back.
      ConstraintLayout clBack = ViewBindings.findChildViewById(rootView, id);
      if (clBack == null) {
        break missingId;
      }

      // The root itself is the content container; the cast throws ClassCastException if bind is
      // given a view of another type.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.cl_unit_contents;
      ConstraintLayout clUnitContents = ViewBindings.findChildViewById(rootView, id);
      if (clUnitContents == null) {
        break missingId;
      }

      id = R.id.cl_unit_setting;
      ConstraintLayout clUnitSetting = ViewBindings.findChildViewById(rootView, id);
      if (clUnitSetting == null) {
        break missingId;
      }

      id = R.id.fl_point;
      FrameLayout flPoint = ViewBindings.findChildViewById(rootView, id);
      if (flPoint == null) {
        break missingId;
      }

      id = R.id.iv_course_bg;
      ImageView ivCourseBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseBg == null) {
        break missingId;
      }

      id = R.id.iv_unit_contents;
      ImageView ivUnitContents = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitContents == null) {
        break missingId;
      }

      id = R.id.iv_unit_setting;
      ImageView ivUnitSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitSetting == null) {
        break missingId;
      }

      id = R.id.tv_chinese;
      TextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tv_unit_state;
      UniversalDrawableTextView tvUnitState = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitState == null) {
        break missingId;
      }

      return new CourseDetailActivityBinding((ConstraintLayout) rootView, clBack, clContent,
          clUnitContents, clUnitSetting, flPoint, ivCourseBg, ivUnitContents, ivUnitSetting,
          tvChinese, tvUnitState);
    }
    // Example: if iv_unit_contents is absent, lookups stop there and id holds
    // R.id.iv_unit_contents. The message then ends with its resource name in
    // package:id/iv_unit_contents form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
