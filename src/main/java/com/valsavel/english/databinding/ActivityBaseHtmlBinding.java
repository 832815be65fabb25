/*
 * Binds the activity_base_html layout, whose root FrameLayout is itself the flWebview container,
 * so binding needs no child lookups.
 */
package com.valsavel.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsavel.english.R;

public final class ActivityBaseHtmlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flWebview;

  private ActivityBaseHtmlBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flWebview) {
    this.rootView = rootView;
    this.flWebview = flWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_html, parent, false);
    // With attachToParent the root is added to parent after an unattached inflate; a null parent
    // then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseHtmlBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so a null root is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flWebview and getRoot() are the same view; a root that is not a FrameLayout throws
    // ClassCastException.
    FrameLayout flWebview = (FrameLayout) rootView;

    return new ActivityBaseHtmlBinding((FrameLayout) rootView, flWebview);
  }
}
