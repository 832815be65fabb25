/*
 * Binds the dialog_vip_tips layout, a ConstraintLayout root with a title, a tips text and a
 * UniversalDrawableTextView, to final fields. inflate always goes through bind. bind checks
 * tv_go_buy_vip, tv_tips and tv_title in that order and builds the binding only if all three
 * exist. Otherwise it throws a NullPointerException naming the first absent id.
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

public final class DialogVipTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final UniversalDrawableTextView tvGoBuyVip;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DialogVipTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull UniversalDrawableTextView tvGoBuyVip,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.tvGoBuyVip = tvGoBuyVip;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false. When attachToParent is true the view is added below by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vip_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipTipsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // A root of any other type fails here with ClassCastException before the id checks begin.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.tv_go_buy_vip;
      UniversalDrawableTextView tvGoBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBuyVip == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogVipTipsBinding((ConstraintLayout) rootView, contentView, tvGoBuyVip, tvTips,
          tvTitle);
    }
    // Reached only through a break, when id holds the id whose lookup returned null;
    // getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
