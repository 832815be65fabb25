/*
 * Binds the check_update_layout tree, a LinearLayout with a scrollable content area, left and
 * right buttons with a divider, and title, version, size and update-content texts. inflate builds
 * the tree from that layout and bind resolves each required child by id into final fields. The
 * root is exposed both as getRoot() and as dialogBgView. Callers get either a binding with all
 * nine fields non-null or a NullPointerException naming the first child that was not found.
 */
package com.valsavel.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.english.R;

public final class CheckUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView contentSlv;

  @NonNull
  public final LinearLayout dialogBgView;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final View rightButtonDivider;

  @NonNull
  public final TextView sizeTxt;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView updateContentTxt;

  @NonNull
  public final TextView versionNameTxt;

  /**
   * The constructor is private, so only bind creates instances, and only after every lookup has
   * succeeded.
   */
  private CheckUpdateLayoutBinding(@NonNull LinearLayout rootView, @NonNull ScrollView contentSlv,
      @NonNull LinearLayout dialogBgView, @NonNull Button leftButton, @NonNull Button rightButton,
      @NonNull View rightButtonDivider, @NonNull TextView sizeTxt, @NonNull TextView titleTxt,
      @NonNull TextView updateContentTxt, @NonNull TextView versionNameTxt) {
    this.rootView = rootView;
    this.contentSlv = contentSlv;
    this.dialogBgView = dialogBgView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.rightButtonDivider = rightButtonDivider;
    this.sizeTxt = sizeTxt;
    this.titleTxt = titleTxt;
    this.updateContentTxt = updateContentTxt;
    this.versionNameTxt = versionNameTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in the inflater call. Attaching happens only through the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.check_update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckUpdateLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Order of the checks decides which id is reported. If both left_button and size_txt are
    // absent, the message names left_button, and size_txt is never searched.
    missingId: {
      id = R.id.content_slv;
      ScrollView contentSlv = ViewBindings.findChildViewById(rootView, id);
      if (contentSlv == null) {
        break missingId;
      }

      // dialogBgView is the root cast to LinearLayout, not a looked-up child. A root of another
      // type fails here with ClassCastException after content_slv has been found.
      LinearLayout dialogBgView = (LinearLayout) rootView;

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

      id = R.id.right_button_divider;
      View rightButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonDivider == null) {
        break missingId;
      }

      id = R.id.size_txt;
      TextView sizeTxt = ViewBindings.findChildViewById(rootView, id);
      if (sizeTxt == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.update_content_txt;
      TextView updateContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (updateContentTxt == null) {
        break missingId;
      }

      id = R.id.version_name_txt;
      TextView versionNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (versionNameTxt == null) {
        break missingId;
      }

      // rootView and dialogBgView are the same LinearLayout instance, so either can be used to
      // change the dialog background view.
      return new CheckUpdateLayoutBinding((LinearLayout) rootView, contentSlv, dialogBgView,
          leftButton, rightButton, rightButtonDivider, sizeTxt, titleTxt, updateContentTxt,
          versionNameTxt);
    }
    // id holds the last id assigned before the break. For example, with content_slv, left_button
    // and right_button present but right_button_divider absent, the message ends with the
    // package:id/right_button_divider name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
