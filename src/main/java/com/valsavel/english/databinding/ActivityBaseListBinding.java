/*
 * Binds the activity_base_list layout, a FrameLayout root holding a RecyclerView and a
 * SwipeRefreshView found by ID; bind throws if either child is missing.
 */
package com.valsavel.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.english.R;
import com.valsavel.english.widget.SwipeRefreshView;

public final class ActivityBaseListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mBaseRecyclerView;

  @NonNull
  public final FrameLayout mRlRoot;

  @NonNull
  public final SwipeRefreshView swipeRefreshView;

  private ActivityBaseListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mBaseRecyclerView, @NonNull FrameLayout mRlRoot,
      @NonNull SwipeRefreshView swipeRefreshView) {
    this.rootView = rootView;
    this.mBaseRecyclerView = mBaseRecyclerView;
    this.mRlRoot = mRlRoot;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching is done afterwards by
    // addView.
    View root = inflater.inflate(R.layout.activity_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and the first absent view breaks out with id set to it, so a layout
    // missing both children reports only mBaseRecyclerView.
    missingId: {
      id = R.id.mBaseRecyclerView;
      RecyclerView mBaseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mBaseRecyclerView == null) {
        break missingId;
      }

      // mRlRoot is the root view itself, the same object getRoot() returns, so no lookup can fail
      // for it.
      FrameLayout mRlRoot = (FrameLayout) rootView;

      id = R.id.swipe_refreshView;
      SwipeRefreshView swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      return new ActivityBaseListBinding((FrameLayout) rootView, mBaseRecyclerView, mRlRoot,
          swipeRefreshView);
    }
    // The message names the missing view by its full resource name, obtained from the root's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
