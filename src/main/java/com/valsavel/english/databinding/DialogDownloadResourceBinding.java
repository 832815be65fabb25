/*
 * Gives typed access to the dialog_download_resource tree: a ConstraintLayout root with two
 * TextViews and a ProgressBar. inflate builds the tree and passes it to bind. bind checks the
 * children in order and returns an instance only when all are present; otherwise it throws
 * NullPointerException with the first missing id. The root is also exposed as contentView.
 */
package com.valsavel.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.english.R;

public final class DialogDownloadResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot(); set by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView tvFinishProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar vProgress;

  private DialogDownloadResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull TextView tvFinishProgress,
      @NonNull TextView tvTitle, @NonNull ProgressBar vProgress) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.tvFinishProgress = tvFinishProgress;
    this.tvTitle = tvTitle;
    this.vProgress = vProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the layout root even when a parent is given.
    View root = inflater.inflate(R.layout.dialog_download_resource, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadResourceBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was looked up last.
    int id;
    missingId: {
      // The cast comes before every lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.tv_finish_progress;
      TextView tvFinishProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_progress;
      ProgressBar vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      return new DialogDownloadResourceBinding((ConstraintLayout) rootView, contentView,
          tvFinishProgress, tvTitle, vProgress);
    }
    // Example: a missing v_progress is found only after both text views resolve, so the message
    // names v_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
