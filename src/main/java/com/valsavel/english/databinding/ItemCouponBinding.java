/*
 * Wraps the views of the item_coupon layout in one immutable holder, so callers reach each child
 * through a typed final field instead of looking it up each time. Both inflate overloads build the
 * view tree and end in bind, which is the only caller of the private constructor. bind can also
 * wrap a tree that was inflated elsewhere. bind resolves every required child before it constructs
 * anything, so it either returns a holder with all fields set or throws a NullPointerException
 * that names the first id it could not find. The root and clContent refer to the same
 * ConstraintLayout instance.
 */
package com.valsavel.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.english.R;
import com.valsavel.english.library.universaldrawable.view.UniversalDrawableTextView;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvCouponOpr;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final UniversalDrawableTextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivStatus,
      @NonNull TextView tvCouponOpr, @NonNull TextView tvDate,
      @NonNull UniversalDrawableTextView tvDesc, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivStatus = ivStatus;
    this.tvCouponOpr = tvCouponOpr;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached view: with a null parent the inflater has no container to take
    // layout params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root, which bind
    // then casts, while parent still supplies layout params. Attaching happens separately below.
    // If attachToParent is true and parent is null, the call fails at addView, so callers must
    // pass a parent whenever they ask to attach.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Resolves each required child in layout order; the first missing id is reported below.
    int id;
    missingId: {
      // This cast throws ClassCastException if the root of the given tree is not a
      // ConstraintLayout, and it runs before any child lookup.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Lookups follow the alphabetical order of the id names. Example: if iv_status and
      // tv_coupon_opr are found but tv_date is not, id holds R.id.tv_date when the break fires,
      // and that is the name reported.
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_coupon_opr;
      TextView tvCouponOpr = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponOpr == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      UniversalDrawableTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCouponBinding((ConstraintLayout) rootView, clContent, ivStatus, tvCouponOpr,
          tvDate, tvDesc, tvPrice, tvTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its package-qualified
    // resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
