/*
 * Binds the item_account_goods layout to final fields: a ConstraintLayout root and six required
 * child views, five TextViews and one UniversalDrawableTextView. Callers either inflate it through
 * one of the two inflate overloads, which end in bind, or pass an existing root to bind directly.
 * bind checks the children in the order desc, money, money tips, name, original price, tip. It
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.valsavel.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.english.R;
import com.valsavel.english.library.universaldrawable.view.UniversalDrawableTextView;

public final class ItemAccountGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view; bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyTips;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final UniversalDrawableTextView tvTip;

  private ItemAccountGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull TextView tvDesc, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyTips, @NonNull TextView tvName, @NonNull TextView tvOriginalPrice,
      @NonNull UniversalDrawableTextView tvTip) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvMoneyTips = tvMoneyTips;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. false keeps the inflater from
    // attaching, so addView below decides whether the view is attached.
    View root = inflater.inflate(R.layout.item_account_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountGoodsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view message.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_tips;
      TextView tvMoneyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTips == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all six children were found.
      id = R.id.tv_tip;
      UniversalDrawableTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ItemAccountGoodsBinding((ConstraintLayout) rootView, clContent, tvDesc, tvMoney,
          tvMoneyTips, tvName, tvOriginalPrice, tvTip);
    }
    // Example: if only tv_original_price is missing, the first four lookups pass and id ends as
    // R.id.tv_original_price. tv_tip is never searched for, and the message names
    // tv_original_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
