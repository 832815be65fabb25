/*
 * Gives typed access to the dialog_coupon_list tree: a ConstraintLayout root holding a
 * RecyclerView, a TextView and a UniversalDrawableTextView. inflate builds the tree and hands it
 * to bind. bind checks the three children in order and either returns a populated instance or
 * throws NullPointerException naming the first missing id. The root doubles as contentView, so
 * getRoot and contentView return the same object.
 */
package com.valsavel.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.english.R;
import com.valsavel.english.library.universaldrawable.view.UniversalDrawableTextView;

public final class DialogCouponListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvGetCouponTitle;

  @NonNull
  public final UniversalDrawableTextView tvSure;

  private DialogCouponListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull RecyclerView rvContent,
      @NonNull TextView tvGetCouponTitle, @NonNull UniversalDrawableTextView tvSure) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.rvContent = rvContent;
    this.tvGetCouponTitle = tvGetCouponTitle;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the root's layout params
    // while still returning the root itself to bind.
    View root = inflater.inflate(R.layout.dialog_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponListBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was looked up last.
    int id;
    missingId: {
      // The root cast runs first, so a root of another type fails with ClassCastException before
      // any child lookup.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_get_coupon_title;
      TextView tvGetCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      UniversalDrawableTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogCouponListBinding((ConstraintLayout) rootView, contentView, rvContent,
          tvGetCouponTitle, tvSure);
    }
    // Example: with rv_content present and tv_get_coupon_title absent, the message names
    // tv_get_coupon_title and tv_sure is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
