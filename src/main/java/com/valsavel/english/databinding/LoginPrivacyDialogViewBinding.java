/*
 * Binds the login_privacy_dialog_view layout to a holder with typed final references to its root
 * ConstraintLayout and four children: two UniversalDrawableTextView fields and two TextView
 * fields. inflate builds the tree and hands it to bind. bind can also wrap a tree inflated
 * elsewhere, and it is the only caller of the private constructor. Its field set matches
 * PrivacyDialogViewBinding, but it reads its own layout resource, so the two classes hold views
 * from different layouts. A missing child makes bind fail with the missing id's name.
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

public final class LoginPrivacyDialogViewBinding implements ViewBinding {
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

  private LoginPrivacyDialogViewBinding(@NonNull ConstraintLayout rootView,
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
  public static LoginPrivacyDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, so the caller must attach getRoot wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPrivacyDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, and bind can cast it. Attaching is done by addView instead. A null parent combined
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.login_privacy_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPrivacyDialogViewBinding bind(@NonNull View rootView) {
    // Resolves each required child in layout order; the first missing id is reported below.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout, before any child is
      // searched.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      // Lookups run in alphabetical order of the id names. If tv_agree is missing, id is
      // R.id.tv_agree at the break and no other child is searched.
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

      return new LoginPrivacyDialogViewBinding((ConstraintLayout) rootView, contentView, tvAgree,
          tvContent, tvDisagree, tvTitle);
    }
    // getResourceName expands the int id into its package-qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
