/*
 * Gives typed access to the views of the privacy_dialog_view layout: the root ConstraintLayout
 * plus two UniversalDrawableTextView and two TextView children. Inflation and binding are split,
 * so a caller can bind a tree it already has. Both paths go through bind, which alone calls the
 * private constructor. bind either returns a holder with every field set or throws, naming the
 * first missing id. Field names match LoginPrivacyDialogViewBinding, but the layout resource
 * differs.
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

public final class PrivacyDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final UniversalDrawableTextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final UniversalDrawableTextView tvDisagree;

  @NonNull
  public final TextView tvTitle;

  private PrivacyDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull UniversalDrawableTextView tvAgree,
      @NonNull TextView tvContent, @NonNull UniversalDrawableTextView tvDisagree,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no container-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaching during inflate keeps the returned view as the layout root, which is what
    // bind casts. parent is still used for layout params, and attachToParent true requires a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.privacy_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogViewBinding bind(@NonNull View rootView) {
    // Resolves each required child in layout order; the first missing id is reported below.
    int id;
    missingId: {
      // contentView is the root itself. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.tv_agree;
      UniversalDrawableTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Example: with tv_agree and tv_content found but tv_disagree absent, the break leaves id
      // set to R.id.tv_disagree, and tv_title is never looked up.
      id = R.id.tv_disagree;
      UniversalDrawableTextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PrivacyDialogViewBinding((ConstraintLayout) rootView, contentView, tvAgree,
          tvContent, tvDisagree, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a holder with a null field is never handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
