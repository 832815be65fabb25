/*
 * Binds the activity_order layout, whose LinearLayout root holds a LinearLayout, a RecyclerView
 * and a UniversalDrawableTextView, to final fields. inflate builds the views and delegates to
 * bind, which resolves the three ids in order and throws naming the first absent one.
 */
package com.valsavel.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.english.R;
import com.valsavel.english.library.universaldrawable.view.UniversalDrawableTextView;

public final class ActivityOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvOrderInfo;

  @NonNull
  public final UniversalDrawableTextView tvVip;

  /**
   * Private; bind constructs it only after all three lookups return non-null.
   */
  private ActivityOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvOrderInfo, @NonNull UniversalDrawableTextView tvVip) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rvOrderInfo = rvOrderInfo;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching; if attachToParent is true,
    // parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If ll_empty resolves but rv_order_info does not, the break leaves id at R.id.rv_order_info,
    // the message names it, and tv_vip is never looked up.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_order_info;
      RecyclerView rvOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      UniversalDrawableTextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the field type; a root of another class throws
      // ClassCastException.
      return new ActivityOrderBinding((LinearLayout) rootView, llEmpty, rvOrderInfo, tvVip);
    }
    // Converts the failed lookup's id into a resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
