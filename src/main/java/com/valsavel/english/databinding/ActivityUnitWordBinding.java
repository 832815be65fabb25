/*
 * Binds the views of the activity_unit_word layout into one object that holds its ConstraintLayout
 * root and four required children. Both inflate overloads build the view tree and pass it to bind.
 * bind looks each child up by id and either returns a binding whose fields are all non-null or
 * throws with the resource name of the absent child. Callers that already hold an inflated tree,
 * such as one set as an activity's content, can call bind directly and skip inflation.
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
 * The constructor is private, so an instance exists only after bind has found every child, and
 * callers may use each field without null checks.
 */
public final class ActivityUnitWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llChooseUnit;

  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final RecyclerView rvUnitContents;

  @NonNull
  public final TextView tvChooseUnit;

  private ActivityUnitWordBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityUnitWordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // keeps only the attributes it declares itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for the root. The inflater never
    // attaches here; addView below does that, so attachToParent set to true with a null parent
    // fails at parent.addView.
    View root = inflater.inflate(R.layout.activity_unit_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitWordBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when all four children were found.
      return new ActivityUnitWordBinding((ConstraintLayout) rootView, llChooseUnit, rvUnit,
          rvUnitContents, tvChooseUnit);
    }
    // id still holds the lookup that failed: if ll_choose_unit is found but rv_unit is not, the
    // message ends with the full name for id rv_unit in the form package:id/rv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
