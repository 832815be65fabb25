/*
 * Binds the activity_happy_short_base layout, whose FrameLayout root contains a BaseTitleBar.
 * Unlike a labeled lookup chain, bind checks its one child directly and throws naming title_bar if
 * it is absent.
 */
package com.valsavel.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.english.R;
import com.valsavel.english.widget.BaseTitleBar;

public final class ActivityHappyShortBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout baseRootLayout;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Private; reached only from bind once the title bar has been found.
   */
  private ActivityHappyShortBaseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout baseRootLayout, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.baseRootLayout = baseRootLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHappyShortBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHappyShortBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.activity_happy_short_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHappyShortBaseBinding bind(@NonNull View rootView) {
    // baseRootLayout is the root view itself, cast, so it and getRoot return the same object; the
    // cast fails if the root is not a FrameLayout.
    FrameLayout baseRootLayout = (FrameLayout) rootView;

    BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
    if (titleBar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.title_bar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityHappyShortBaseBinding((FrameLayout) rootView, baseRootLayout, titleBar);
  }
}
