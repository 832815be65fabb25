/*
 * Binds the change_course_left_item layout, a ConstraintLayout holding a course-name text and a
 * choose-tag view. inflate builds the tree and hands it to bind, which checks both children by id
 * before building the binding. The root is exposed both as getRoot() and as clRoot, which are the
 * same object.
 */
package com.valsavel.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.english.R;

public final class ChangeCourseLeftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final View vChooseTag;

  private ChangeCourseLeftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvCourseName, @NonNull View vChooseTag) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvCourseName = tvCourseName;
    this.vChooseTag = vChooseTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeCourseLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places getRoot() in a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeCourseLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.change_course_left_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeCourseLeftItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // before any child id is checked. It never produces the missing-view message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.v_choose_tag;
      View vChooseTag = ViewBindings.findChildViewById(rootView, id);
      if (vChooseTag == null) {
        break missingId;
      }

      return new ChangeCourseLeftItemBinding((ConstraintLayout) rootView, clRoot, tvCourseName,
          vChooseTag);
    }
    // If tv_course_name is found but v_choose_tag is not, id is R.id.v_choose_tag here, and the
    // message ends with its package:id/v_choose_tag name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
