/*
 * Wraps the unit_word_item layout: a ConstraintLayout root with an image, three text views and a
 * plain View, each exposed as a final field. It uses the same ids as the phrases item binding,
 * plus tv_word_symbol. bind resolves the five children in order and stops at the first missing
 * one. inflate only creates the tree and leaves the lookups to bind.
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

public final class UnitWordItemBinding implements ViewBinding {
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
  public final TextView tvWordSymbol;

  @NonNull
  public final View vLine;

  private UnitWordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView icPay, @NonNull TextView tvChinese,
      @NonNull TextView tvWord, @NonNull TextView tvWordSymbol, @NonNull View vLine) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.icPay = icPay;
    this.tvChinese = tvChinese;
    this.tvWord = tvWord;
    this.tvWordSymbol = tvWordSymbol;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitWordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root; the addView below attaches it only on
    // request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.unit_word_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitWordItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one throw: break leaves id set to the id
    // just searched.
    missingId: {
      // clRoot is the same object as rootView, taken by cast; a root that is not a
      // ConstraintLayout throws ClassCastException before any lookup.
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

      // tv_word_symbol is the fourth of five checks, so when both tv_word_symbol and v_line are
      // missing, only tv_word_symbol is named.
      id = R.id.tv_word_symbol;
      TextView tvWordSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvWordSymbol == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new UnitWordItemBinding((ConstraintLayout) rootView, clRoot, icPay, tvChinese, tvWord,
          tvWordSymbol, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
