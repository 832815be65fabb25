/*
 * Binds the dialog_un_register layout's title, content text and two UniversalDrawableTextView
 * buttons to final fields. Both inflate overloads lead into bind. bind casts the root, looks up
 * the four children by id in a fixed order, and constructs the binding only once all of them are
 * found. A missing view ends the lookups at that point, and its resource name goes into the
 * NullPointerException message.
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

public final class DialogUnRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; bind reuses the cast root for this field.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final UniversalDrawableTextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final UniversalDrawableTextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private DialogUnRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull UniversalDrawableTextView tvCancel,
      @NonNull TextView tvContent, @NonNull UniversalDrawableTextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the layout_* attributes of the layout's root, and
    // nothing is attached, so the caller must add getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_un_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnRegisterBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.tv_cancel;
      // ViewBindings.findChildViewById searches below rootView and returns null when no descendant
      // has the id. The result is cast to the declared type, so a view of another class with this
      // id throws ClassCastException instead.
      UniversalDrawableTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      UniversalDrawableTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogUnRegisterBinding((ConstraintLayout) rootView, contentView, tvCancel,
          tvContent, tvSure, tvTitle);
    }
    // Example: if tv_sure is absent, id was last set to R.id.tv_sure, so the message ends with the
    // resource name id/tv_sure, and tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
