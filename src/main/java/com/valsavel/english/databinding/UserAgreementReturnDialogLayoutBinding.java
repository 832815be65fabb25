/*
 * Binds the user_agreement_return_dialog_layout layout, a ConstraintLayout root with a required
 * text view and a required UniversalDrawableTextView. contentView is the root itself, so getRoot
 * and contentView return the same object. bind checks tv_content before tv_return and reports the
 * first one absent.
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
import com.valsavel.english.library.universaldrawable.view.UniversalDrawableTextView;

public final class UserAgreementReturnDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final UniversalDrawableTextView tvReturn;

  private UserAgreementReturnDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull TextView tvContent,
      @NonNull UniversalDrawableTextView tvReturn) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.tvContent = tvContent;
    this.tvReturn = tvReturn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAgreementReturnDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAgreementReturnDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the root as the returned view for bind; the parent, if any, still
    // supplies layout params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.user_agreement_return_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAgreementReturnDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookups, so a root of the wrong type fails with
      // ClassCastException rather than with a missing-id message.
      ConstraintLayout contentView = (ConstraintLayout) rootView;
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_return;
      UniversalDrawableTextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      return new UserAgreementReturnDialogLayoutBinding((ConstraintLayout) rootView, contentView,
          tvContent, tvReturn);
    }
    // With tv_content present but tv_return absent, id equals R.id.tv_return here and the message
    // names tv_return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
