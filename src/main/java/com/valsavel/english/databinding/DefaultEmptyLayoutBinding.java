/*
 * Gives typed access to the four children of the default_empty_layout tree, whose root must be a
 * DefaultEmptyLayout. inflate creates the tree and hands it to bind. bind looks up each child id
 * in order and returns a populated instance, or throws NullPointerException naming the first id
 * not found. Unlike the other fields, the root is held privately and exposed only through getRoot.
 */
package com.valsavel.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.english.R;
import com.valsavel.english.frame.widget.DefaultEmptyLayout;

public final class DefaultEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final DefaultEmptyLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView loadFailImgView;

  @NonNull
  public final TextView loadFailTipsDesc;

  @NonNull
  public final TextView loadFailTipsView;

  private DefaultEmptyLayoutBinding(@NonNull DefaultEmptyLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull ImageView loadFailImgView,
      @NonNull TextView loadFailTipsDesc, @NonNull TextView loadFailTipsView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.loadFailImgView = loadFailImgView;
    this.loadFailTipsDesc = loadFailTipsDesc;
    this.loadFailTipsView = loadFailTipsView;
  }

  @Override
  @NonNull
  public DefaultEmptyLayout getRoot() {
    // Returns the root typed as DefaultEmptyLayout, so callers need no cast to use its own
    // methods.
    return rootView;
  }

  @NonNull
  public static DefaultEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root, which bind expects; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.default_empty_layout, parent, false);
    // Requires a non-null parent when true, since addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultEmptyLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.empty_layout;
      // This is the first lookup. If empty_layout is missing, no later child is checked and it is
      // the id reported.
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.load_fail_img_view;
      ImageView loadFailImgView = ViewBindings.findChildViewById(rootView, id);
      if (loadFailImgView == null) {
        break missingId;
      }

      id = R.id.load_fail_tips_desc;
      TextView loadFailTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (loadFailTipsDesc == null) {
        break missingId;
      }

      id = R.id.load_fail_tips_view;
      TextView loadFailTipsView = ViewBindings.findChildViewById(rootView, id);
      if (loadFailTipsView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a DefaultEmptyLayout, even when
      // every child was found.
      return new DefaultEmptyLayoutBinding((DefaultEmptyLayout) rootView, emptyLayout,
          loadFailImgView, loadFailTipsDesc, loadFailTipsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
