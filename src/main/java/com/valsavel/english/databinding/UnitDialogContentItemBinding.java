/*
 * Binds the unit_dialog_content_item layout, a ConstraintLayout root holding one required text
 * view. bind checks for that child by id and returns a binding whose clContent field and getRoot
 * both give the root.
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

public final class UnitDialogContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvUnitContent;

  private UnitDialogContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull TextView tvUnitContent) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvUnitContent = tvUnitContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitDialogContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitDialogContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root, not the parent, must reach bind, so inflation never attaches here; attaching
    // happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.unit_dialog_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitDialogContentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clContent is the root view cast, not a looked-up child; a root that is not a
      // ConstraintLayout throws ClassCastException here before any lookup.
      ConstraintLayout clContent = (ConstraintLayout) rootView;
      id = R.id.tv_unit_content;
      TextView tvUnitContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitContent == null) {
        break missingId;
      }

      return new UnitDialogContentItemBinding((ConstraintLayout) rootView, clContent, tvUnitContent);
    }
    // Reached only through the break, with id still R.id.tv_unit_content, the single id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
