/*
 * Binds the unit_word_dialog_item layout, a LinearLayout root containing a required RecyclerView
 * exposed as rvUnit. bind searches for that one child and, when it is found, casts the root and
 * returns the binding.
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

public final class UnitWordDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvUnit;

  private UnitWordDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvUnit) {
    this.rootView = rootView;
    this.rvUnit = rvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitWordDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitWordDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so the returned view is the root; a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.unit_word_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitWordDialogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_unit;
      RecyclerView rvUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvUnit == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after rv_unit is found, so a layout without it reports the
      // missing id rather than a cast failure.
      return new UnitWordDialogItemBinding((LinearLayout) rootView, rvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
