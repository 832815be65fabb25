/*
 * Wraps the inflated unit-phrases layout in an object whose final fields hold its ConstraintLayout
 * root, a LinearLayout, two RecyclerViews and a TextView. Both inflate overloads end in bind,
 * which looks up each child by id in one pass. bind builds the object only when all four children
 * are found, and otherwise throws naming the first missing id.
 */
package com.valsavel.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.english.R;

/**
 * ViewBinding class for activity_unit_phrases.xml layout.
 * Contains references to the UI elements in the unit phrases page.
 */
public final class ActivityUnitPhrasesBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llChooseUnit;

  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final RecyclerView rvUnitContents;

  /**
   * 选择单元文本提示
   */
  @NonNull
  public final TextView tvChooseUnit;

  private ActivityUnitPhrasesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llChooseUnit, @NonNull RecyclerView rvUnit,
      @NonNull RecyclerView rvUnitContents, @NonNull TextView tvChooseUnit) {
    this.rootView = rootView;
    this.llChooseUnit = llChooseUnit;
    this.rvUnit = rvUnit;
    this.rvUnitContents = rvUnitContents;
    this.tvChooseUnit = tvChooseUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitPhrasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitPhrasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root the parent's layout params without
    // adding it; the add, when wanted, happens just below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_unit_phrases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitPhrasesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Views are checked in field order, so if both ll_choose_unit and rv_unit were absent the
    // error would name ll_choose_unit, the first one looked up.
    missingId: {
      id = R.id.ll_choose_unit;
      LinearLayout llChooseUnit = ViewBindings.findChildViewById(rootView, id);
      if (llChooseUnit == null) {
        break missingId;
      }

      id = R.id.rv_unit;
      RecyclerView rvUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvUnit == null) {
        break missingId;
      }

      id = R.id.rv_unit_contents;
      RecyclerView rvUnitContents = ViewBindings.findChildViewById(rootView, id);
      if (rvUnitContents == null) {
        break missingId;
      }

      id = R.id.tv_choose_unit;
      TextView tvChooseUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseUnit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityUnitPhrasesBinding((ConstraintLayout) rootView, llChooseUnit, rvUnit,
          rvUnitContents, tvChooseUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
