/*
 * Gives typed access to the default_loading_layout tree: a DefaultLoadingLayout root with a
 * LinearLayout and a ProgressBar below it. inflate builds the tree and passes it to bind. bind
 * returns an instance only when both children are found and otherwise throws NullPointerException
 * naming the missing id.
 */
package com.valsavel.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.english.R;
import com.valsavel.english.frame.widget.DefaultLoadingLayout;

public final class DefaultLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final DefaultLoadingLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ProgressBar ivLoading;

  private DefaultLoadingLayoutBinding(@NonNull DefaultLoadingLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull ProgressBar ivLoading) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public DefaultLoadingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root, not the parent; attaching, if asked
    // for, happens next.
    View root = inflater.inflate(R.layout.default_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultLoadingLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.empty_layout;
      // With both children absent, only empty_layout is reported, since the block is left at the
      // first null.
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ProgressBar ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a DefaultLoadingLayout.
      return new DefaultLoadingLayoutBinding((DefaultLoadingLayout) rootView, emptyLayout,
          ivLoading);
    }
    // Reached only through a break, so id always names a child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
