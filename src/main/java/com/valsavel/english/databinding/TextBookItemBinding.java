/*
 * Inflates or wraps the text_book_item layout and keeps typed references to its five required
 * child views under a ConstraintLayout root. The one-argument inflate calls the three-argument
 * one, which always passes its root to bind. bind looks each child up once, so callers use the
 * public fields instead of searching by id again. The constructor is private, so instances come
 * only from these static factories.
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
import com.valsavel.english.library.universaldrawable.view.UniversalDrawableTextView;

public final class TextBookItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTextBook;

  @NonNull
  public final UniversalDrawableTextView tv;

  @NonNull
  public final UniversalDrawableTextView tvGrade;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private TextBookItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTextBook,
      @NonNull UniversalDrawableTextView tv, @NonNull UniversalDrawableTextView tvGrade,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTextBook = ivTextBook;
    this.tv = tv;
    this.tvGrade = tvGrade;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs; the parent still
    // supplies layout params. Attaching happens on the next line only when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.text_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBookItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first missing view, and later ids are not checked.
    missingId: {
      id = R.id.iv_text_book;
      ImageView ivTextBook = ViewBindings.findChildViewById(rootView, id);
      if (ivTextBook == null) {
        break missingId;
      }

      id = R.id.tv_;
      UniversalDrawableTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      UniversalDrawableTextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new TextBookItemBinding((ConstraintLayout) rootView, ivTextBook, tv, tvGrade, tvName,
          tvTitle);
    }
    // For example, if tv_grade is absent, id still holds R.id.tv_grade and the message ends with
    // its resource name, one ending in id/tv_grade.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
