/*
 * Binds the toast_view layout, whose root is itself a UniversalDrawableTextView with no child
 * views to look up, so bind only casts the root and exposes it twice.
 */
package com.valsavel.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsavel.english.R;
import com.valsavel.english.library.universaldrawable.view.UniversalDrawableTextView;

public final class ToastViewBinding implements ViewBinding {
  @NonNull
  private final UniversalDrawableTextView rootView;

  @NonNull
  public final UniversalDrawableTextView tvContent;

  private ToastViewBinding(@NonNull UniversalDrawableTextView rootView,
      @NonNull UniversalDrawableTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public UniversalDrawableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in the
    // binding; the check fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvContent and the root are the same view object, returned both by getRoot and by the field;
    // a root of another type throws ClassCastException.
    UniversalDrawableTextView tvContent = (UniversalDrawableTextView) rootView;

    return new ToastViewBinding((UniversalDrawableTextView) rootView, tvContent);
  }
}
