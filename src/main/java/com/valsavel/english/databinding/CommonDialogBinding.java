/*
 * Binds the common_dialog layout into one object exposing its LinearLayout root and the dialog's
 * title and message texts, content and button containers, three buttons and their dividers.
 * inflate builds the tree and passes it to bind, which resolves ten children by id in a fixed
 * order. The eleventh field, dialogBgView, is the root itself. The result is a binding whose
 * fields are all non-null, or a NullPointerException whose message carries the resource name of
 * the first child not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.english.R;

public final class CommonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final View buttonLayoutDivider;

  @NonNull
  public final Button centerButton;

  @NonNull
  public final View centerButtonDivider;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout dialogBgView;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final TextView msgTxt;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final View rightButtonDivider;

  @NonNull
  public final TextView titleTxt;

  /**
   * All twelve references are stored once in final fields, so a binding keeps pointing at the
   * views found during bind.
   */
  private CommonDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonLayout,
      @NonNull View buttonLayoutDivider, @NonNull Button centerButton,
      @NonNull View centerButtonDivider, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout dialogBgView, @NonNull Button leftButton, @NonNull TextView msgTxt,
      @NonNull Button rightButton, @NonNull View rightButtonDivider, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.buttonLayoutDivider = buttonLayoutDivider;
    this.centerButton = centerButton;
    this.centerButtonDivider = centerButtonDivider;
    this.contentLayout = contentLayout;
    this.dialogBgView = dialogBgView;
    this.leftButton = leftButton;
    this.msgTxt = msgTxt;
    this.rightButton = rightButton;
    this.rightButtonDivider = rightButtonDivider;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller is responsible for placing getRoot() in a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the inflated root, since attach is always false here.
    // With attachToParent true and a null parent, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Lookups go from button_layout to title_txt in the listed order. Only the first absent id
    // reaches the error below, and later children are not searched.
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.button_layout_divider;
      View buttonLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayoutDivider == null) {
        break missingId;
      }

      id = R.id.center_button;
      Button centerButton = ViewBindings.findChildViewById(rootView, id);
      if (centerButton == null) {
        break missingId;
      }

      id = R.id.center_button_divider;
      View centerButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (centerButtonDivider == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // No lookup here: the root is cast to LinearLayout and reused as dialogBgView. A root of
      // another type throws ClassCastException after content_layout was found and before
      // left_button is checked.
      LinearLayout dialogBgView = (LinearLayout) rootView;

      id = R.id.left_button;
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.msg_txt;
      TextView msgTxt = ViewBindings.findChildViewById(rootView, id);
      if (msgTxt == null) {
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

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // rootView and dialogBgView receive the same object, so getRoot() and dialogBgView refer to
      // one view.
      return new CommonDialogBinding((LinearLayout) rootView, buttonLayout, buttonLayoutDivider,
          centerButton, centerButtonDivider, contentLayout, dialogBgView, leftButton, msgTxt,
          rightButton, rightButtonDivider, titleTxt);
    }
    // For example, if every child through msg_txt is found but right_button is absent, id equals
    // R.id.right_button. getResourceName renders it as package:id/right_button, which is appended
    // to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
