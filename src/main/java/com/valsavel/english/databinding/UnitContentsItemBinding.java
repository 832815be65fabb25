/*
 * Wraps the unit_contents_item layout: a ConstraintLayout root with an image, two text views and a
 * plain View, all exposed as final public fields. inflate creates the view tree and always hands
 * its root to bind. bind resolves each child by id and fails with the name of the first one it
 * cannot find.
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

public final class UnitContentsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvUnitName;

  @NonNull
  public final TextView tvUnitTips;

  @NonNull
  public final View vLine;

  private UnitContentsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivArrow, @NonNull TextView tvUnitName,
      @NonNull TextView tvUnitTips, @NonNull View vLine) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivArrow = ivArrow;
    this.tvUnitName = tvUnitName;
    this.tvUnitTips = tvUnitTips;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitContentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitContentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root rather than the parent, and bind
    // needs the root; parent is still used for layout params, and a true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.unit_contents_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitContentsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clRoot is the root itself, cast rather than searched for, so clRoot and rootView refer to
      // the same ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      id = R.id.tv_unit_tips;
      TextView tvUnitTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTips == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new UnitContentsItemBinding((ConstraintLayout) rootView, clRoot, ivArrow, tvUnitName,
          tvUnitTips, vLine);
    }
    // If tv_unit_tips is the first absent child, id holds R.id.tv_unit_tips when the block is
    // left, and getResourceName turns it into the readable name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
