package com.valsavel.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.english.R;

/**
 * A view binding class for the layout file activity_unit_contents.xml.
 * This class is generated to provide type-safe views for the XML layout.
 */
public final class ActivityUnitContentsBinding implements ViewBinding {
  /**
   * The root view of the layout. This is the parent container for all other views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * RecyclerView for displaying the list of unit contents.
   */
  @NonNull
  public final RecyclerView rvUnitContents;

  private ActivityUnitContentsBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvUnitContents) {
    this.rootView = rootView;
    this.rvUnitContents = rvUnitContents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below still lets the parent supply layout params. If
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_unit_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the inflated layout view to a view binding class.
   * @param rootView The root view of the inflated layout
   * @return The view binding instance
   * @throws NullPointerException If required views are missing from the layout
   */
  @NonNull
  public static ActivityUnitContentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_unit_contents;
      RecyclerView rvUnitContents = ViewBindings.findChildViewById(rootView, id);
      if (rvUnitContents == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityUnitContentsBinding((ConstraintLayout) rootView, rvUnitContents);
    }
    // Reached only through the break, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
