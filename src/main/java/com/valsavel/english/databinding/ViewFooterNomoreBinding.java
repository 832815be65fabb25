/*
 * Binds the view_footer_nomore layout, whose RelativeLayout root has no referenced children, so
 * the binding holds only the root.
 */
package com.valsavel.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsavel.english.R;

public final class ViewFooterNomoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewFooterNomoreBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFooterNomoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFooterNomoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_footer_nomore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFooterNomoreBinding bind(@NonNull View rootView) {
    // Without this check a null argument would pass the cast and be stored, since casting null
    // succeeds; it throws with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a RelativeLayout throws ClassCastException.
    return new ViewFooterNomoreBinding((RelativeLayout) rootView);
  }
}
