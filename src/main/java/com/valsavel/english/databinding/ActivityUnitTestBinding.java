/*
 * Holds typed references to the unit-test screen: its ConstraintLayout root, four ConstraintLayout
 * sections, a LinearLayout, a RecyclerView and five TextViews. Both inflate overloads end in bind,
 * and bind can also be called on a tree that is already inflated. bind needs all eleven child
 * views to be present and either returns a fully filled binding or throws, so callers never get a
 * partly bound object. Every view field is final and is assigned once in the private constructor.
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

public final class ActivityUnitTestBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot; it is the same view passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUnitTestChinese;

  @NonNull
  public final ConstraintLayout clUnitTestEnglish;

  @NonNull
  public final ConstraintLayout clUnitTestListen;

  @NonNull
  public final ConstraintLayout clUnitTestWrite;

  @NonNull
  public final LinearLayout llChooseUnit;

  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final TextView tvChineseTips;

  /**
   * 选择单元文本提示
   */
  @NonNull
  public final TextView tvChooseUnit;

  @NonNull
  public final TextView tvEnglishTips;

  @NonNull
  public final TextView tvListenTips;

  @NonNull
  public final TextView tvWriteTips;

  /**
   * Private: instances come only from bind, after every argument has been checked as non-null.
   */
  private ActivityUnitTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUnitTestChinese, @NonNull ConstraintLayout clUnitTestEnglish,
      @NonNull ConstraintLayout clUnitTestListen, @NonNull ConstraintLayout clUnitTestWrite,
      @NonNull LinearLayout llChooseUnit, @NonNull RecyclerView rvUnit,
      @NonNull TextView tvChineseTips, @NonNull TextView tvChooseUnit,
      @NonNull TextView tvEnglishTips, @NonNull TextView tvListenTips,
      @NonNull TextView tvWriteTips) {
    this.rootView = rootView;
    this.clUnitTestChinese = clUnitTestChinese;
    this.clUnitTestEnglish = clUnitTestEnglish;
    this.clUnitTestListen = clUnitTestListen;
    this.clUnitTestWrite = clUnitTestWrite;
    this.llChooseUnit = llChooseUnit;
    this.rvUnit = rvUnit;
    this.tvChineseTips = tvChineseTips;
    this.tvChooseUnit = tvChooseUnit;
    this.tvEnglishTips = tvEnglishTips;
    this.tvListenTips = tvListenTips;
    this.tvWriteTips = tvWriteTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed here as false and handled by the explicit addView below, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_unit_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // id always holds the id last tried, so after a break it names the view that was not found;
    // for example, if tv_chinese_tips is missing, the six lookups before it succeed and the
    // message reports tv_chinese_tips.
    missingId: {
      id = R.id.cl_unit_test_chinese;
      ConstraintLayout clUnitTestChinese = ViewBindings.findChildViewById(rootView, id);
      if (clUnitTestChinese == null) {
        break missingId;
      }

      id = R.id.cl_unit_test_english;
      ConstraintLayout clUnitTestEnglish = ViewBindings.findChildViewById(rootView, id);
      if (clUnitTestEnglish == null) {
        break missingId;
      }

      id = R.id.cl_unit_test_listen;
      ConstraintLayout clUnitTestListen = ViewBindings.findChildViewById(rootView, id);
      if (clUnitTestListen == null) {
        break missingId;
      }

      id = R.id.cl_unit_test_write;
      ConstraintLayout clUnitTestWrite = ViewBindings.findChildViewById(rootView, id);
      if (clUnitTestWrite == null) {
        break missingId;
      }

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

      id = R.id.tv_chinese_tips;
      TextView tvChineseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseTips == null) {
        break missingId;
      }

      id = R.id.tv_choose_unit;
      TextView tvChooseUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseUnit == null) {
        break missingId;
      }

      id = R.id.tv_english_tips;
      TextView tvEnglishTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishTips == null) {
        break missingId;
      }

      id = R.id.tv_listen_tips;
      TextView tvListenTips = ViewBindings.findChildViewById(rootView, id);
      if (tvListenTips == null) {
        break missingId;
      }

      id = R.id.tv_write_tips;
      TextView tvWriteTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteTips == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityUnitTestBinding((ConstraintLayout) rootView, clUnitTestChinese,
          clUnitTestEnglish, clUnitTestListen, clUnitTestWrite, llChooseUnit, rvUnit,
          tvChineseTips, tvChooseUnit, tvEnglishTips, tvListenTips, tvWriteTips);
    }
    // getResourceName turns the integer id into its full resource name, so the
    // NullPointerException text shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
