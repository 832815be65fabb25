/*
 * Binds the activity_base layout: inflate loads it, and bind looks up each required child by ID,
 * returning a holder with typed fields or throwing if any child is absent.
 */
package com.valsavel.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.english.R;
import com.valsavel.english.widget.BaseTitleBar;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final FrameLayout flBaseContainer;

  @NonNull
  public final FrameLayout flStatus;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityBaseBinding(@NonNull LinearLayout rootView_,
      @NonNull FrameLayout flBaseContainer, @NonNull FrameLayout flStatus,
      @NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar) {
    this.rootView_ = rootView_;
    this.flBaseContainer = flBaseContainer;
    this.flStatus = flStatus;
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so the parent only supplies
    // layout params; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the missing ID; for
    // example, a found flBaseContainer but absent flStatus leaves id = R.id.flStatus for the
    // message below.
    missingId: {
      id = R.id.flBaseContainer;
      FrameLayout flBaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBaseContainer == null) {
        break missingId;
      }

      id = R.id.flStatus;
      FrameLayout flStatus = ViewBindings.findChildViewById(rootView, id);
      if (flStatus == null) {
        break missingId;
      }

      // The root itself is the rootView field, so rootView and getRoot() return the same
      // LinearLayout; the constructor call below passes that one object for both.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityBaseBinding((LinearLayout) rootView, flBaseContainer, flStatus, rootView_,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
