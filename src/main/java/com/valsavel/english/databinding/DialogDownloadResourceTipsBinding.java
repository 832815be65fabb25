/*
 * Gives typed access to the dialog_download_resource_tips tree: a ConstraintLayout root with a
 * LinearLayout, a plain View, two Buttons and two TextViews below it. inflate builds the tree and
 * passes it to bind. bind looks up the six children in field order and either returns a populated
 * instance or throws NullPointerException naming the first id it could not find. The root is both
 * getRoot() and contentView.
 */
package com.valsavel.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.english.R;

public final class DialogDownloadResourceTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View centerButtonDivider;

  /**
   * The root itself, assigned by cast in bind after the first two lookups succeed.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final TextView tvDownloadTips;

  @NonNull
  public final TextView tvTitle;

  private DialogDownloadResourceTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull View centerButtonDivider,
      @NonNull ConstraintLayout contentView, @NonNull Button leftButton,
      @NonNull Button rightButton, @NonNull TextView tvDownloadTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.centerButtonDivider = centerButtonDivider;
    this.contentView = contentView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.tvDownloadTips = tvDownloadTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadResourceTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadResourceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind requires; the parent
    // only informs layout params.
    View root = inflater.inflate(R.layout.dialog_download_resource_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadResourceTipsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.center_button_divider;
      // Checked before the root cast, so a missing center_button_divider is reported even if the
      // root has the wrong type.
      View centerButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (centerButtonDivider == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout; only button_layout
      // and center_button_divider have been checked by then.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.left_button;
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.tv_download_tips;
      TextView tvDownloadTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTips == null) {
        break missingId;
      }

      // tv_title is checked last, so it is named only when the five earlier children all exist.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDownloadResourceTipsBinding((ConstraintLayout) rootView, buttonLayout,
          centerButtonDivider, contentView, leftButton, rightButton, tvDownloadTips, tvTitle);
    }
    // Example: with left_button and right_button both absent, id was last set to R.id.left_button,
    // so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
