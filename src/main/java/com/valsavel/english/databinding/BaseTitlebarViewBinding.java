/*
 * Binds the title bar layout base_titlebar_view into one object: inflate builds the tree from that
 * layout and bind fills eleven final view fields, ten by id lookup and one from the root itself.
 * The root is a RelativeLayout and is exposed twice, as getRoot() and as titleBarContainer, which
 * are the same object. The back and operation areas, their icons and texts, the title text and a
 * divider line are all required. A tree lacking any of them makes bind throw instead of returning
 * a partial binding, so callers can use every field without checks.
 */
package com.valsavel.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.english.R;

public final class BaseTitlebarViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOperationIcon;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlOperation;

  @NonNull
  public final RelativeLayout titleBarContainer;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvOperationLeft;

  @NonNull
  public final TextView tvOperationRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Fields are assigned once here and are final, so a binding always points at the same view
   * objects for its whole life.
   */
  private BaseTitlebarViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivOperationIcon, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlOperation, @NonNull RelativeLayout titleBarContainer,
      @NonNull RelativeLayout titleBarLayout, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvOperationLeft, @NonNull TextView tvOperationRight,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivOperationIcon = ivOperationIcon;
    this.rlBack = rlBack;
    this.rlOperation = rlOperation;
    this.titleBarContainer = titleBarContainer;
    this.titleBarLayout = titleBarLayout;
    this.titleLayout = titleLayout;
    this.tvOperationLeft = tvOperationLeft;
    this.tvOperationRight = tvOperationRight;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitlebarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching; the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitlebarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attach is always false in this call. The
    // explicit addView below runs only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.base_titlebar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitlebarViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Lookups run in the order listed, so when several ids are absent only the earliest one in
    // this sequence is reported. Children after it are never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_operation_icon;
      ImageView ivOperationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationIcon == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_operation;
      RelativeLayout rlOperation = ViewBindings.findChildViewById(rootView, id);
      if (rlOperation == null) {
        break missingId;
      }

      // The root itself is used instead of a lookup, so this step cannot cause the missing-id
      // error. The cast fails with ClassCastException if the root is not a RelativeLayout, before
      // title_bar_layout and later ids are checked.
      RelativeLayout titleBarContainer = (RelativeLayout) rootView;

      id = R.id.title_bar_layout;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_operation_left;
      TextView tvOperationLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationLeft == null) {
        break missingId;
      }

      id = R.id.tv_operation_right;
      TextView tvOperationRight = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView and titleBarContainer receive the same RelativeLayout, so changes made through
      // one are visible through the other.
      return new BaseTitlebarViewBinding((RelativeLayout) rootView, ivBack, ivOperationIcon, rlBack,
          rlOperation, titleBarContainer, titleBarLayout, titleLayout, tvOperationLeft,
          tvOperationRight, tvTitle, viewLine);
    }
    // For example, if every child up to tv_title is found but view_line is absent, id equals
    // R.id.view_line. getResourceName turns it into the package:id/view_line form, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
