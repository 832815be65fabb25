/*
 * Gives typed access to the default_loading_fail_layout tree, whose root must be a
 * DefaultFailLayout with a Button, an ImageView, a TextView and a LinearLayout below it. inflate
 * builds the tree and passes it to bind. bind looks up each child in order and throws
 * NullPointerException naming the first missing one. The root is reachable both through getRoot
 * and through the public defaultFailLayout field.
 */
package com.valsavel.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.english.R;
import com.valsavel.english.frame.widget.DefaultFailLayout;

public final class DefaultLoadingFailLayoutBinding implements ViewBinding {
  @NonNull
  private final DefaultFailLayout rootView;

  @NonNull
  public final Button btn;

  /**
   * Same object as rootView, taken by cast in bind rather than by lookup.
   */
  @NonNull
  public final DefaultFailLayout defaultFailLayout;

  @NonNull
  public final ImageView loadFailImgView;

  @NonNull
  public final TextView loadFailTipsView;

  @NonNull
  public final LinearLayout reloadLayout;

  private DefaultLoadingFailLayoutBinding(@NonNull DefaultFailLayout rootView, @NonNull Button btn,
      @NonNull DefaultFailLayout defaultFailLayout, @NonNull ImageView loadFailImgView,
      @NonNull TextView loadFailTipsView, @NonNull LinearLayout reloadLayout) {
    this.rootView = rootView;
    this.btn = btn;
    this.defaultFailLayout = defaultFailLayout;
    this.loadFailImgView = loadFailImgView;
    this.loadFailTipsView = loadFailTipsView;
    this.reloadLayout = reloadLayout;
  }

  @Override
  @NonNull
  public DefaultFailLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultLoadingFailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultLoadingFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so root is the layout's own root for bind; the parent just
    // supplies layout params.
    View root = inflater.inflate(R.layout.default_loading_fail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultLoadingFailLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.btn;
      // Lookups run in the order btn, load_fail_img_view, load_fail_tips_view, reload_layout. When
      // two are missing, the earlier one is named in the exception.
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // The cast happens after btn is found, so a missing btn is reported before a wrong root type
      // causes ClassCastException.
      DefaultFailLayout defaultFailLayout = (DefaultFailLayout) rootView;

      id = R.id.load_fail_img_view;
      ImageView loadFailImgView = ViewBindings.findChildViewById(rootView, id);
      if (loadFailImgView == null) {
        break missingId;
      }

      id = R.id.load_fail_tips_view;
      TextView loadFailTipsView = ViewBindings.findChildViewById(rootView, id);
      if (loadFailTipsView == null) {
        break missingId;
      }

      id = R.id.reload_layout;
      LinearLayout reloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (reloadLayout == null) {
        break missingId;
      }

      return new DefaultLoadingFailLayoutBinding((DefaultFailLayout) rootView, btn,
          defaultFailLayout, loadFailImgView, loadFailTipsView, reloadLayout);
    }
    // getResourceName turns the int id into its package:id/name form, so the message names the
    // view, for example load_fail_tips_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
