/*
 * Wraps the unit_phrases_item layout: a ConstraintLayout root with an image, two text views and a
 * plain View, all required. inflate delegates to bind. bind resolves the four children in field
 * order and turns the first absent one into a NullPointerException that names its id resource.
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

public final class UnitPhrasesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView icPay;

  @NonNull
  public final TextView tvChinese;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final View vLine;

  private UnitPhrasesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView icPay, @NonNull TextView tvChinese,
      @NonNull TextView tvWord, @NonNull View vLine) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.icPay = icPay;
    this.tvChinese = tvChinese;
    this.tvWord = tvWord;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitPhrasesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitPhrasesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root for bind; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.unit_phrases_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitPhrasesItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so leaving this labeled block by break carries
    // the failing id to the throw; if tv_word is missing, for instance, the message reports
    // tv_word and v_line is never checked.
    missingId: {
      // clRoot aliases rootView; there is no separate child view behind it.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;
      id = R.id.ic_pay;
      ImageView icPay = ViewBindings.findChildViewById(rootView, id);
      if (icPay == null) {
        break missingId;
      }

      id = R.id.tv_chinese;
      TextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new UnitPhrasesItemBinding((ConstraintLayout) rootView, clRoot, icPay, tvChinese,
          tvWord, vLine);
    }
    // getResourceName gives the package-qualified id name, so the message reads as a name instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
