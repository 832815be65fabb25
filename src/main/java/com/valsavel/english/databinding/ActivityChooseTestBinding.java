/*
 * Binds the four ConstraintLayout children of the activity_choose_test layout, and the layout's
 * root, to final fields. inflate creates the hierarchy and defers to bind, which resolves each id
 * in order and throws naming the first one absent, so a returned instance holds no null reference.
 */
package com.valsavel.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.english.R;

public final class ActivityChooseTestBinding implements ViewBinding {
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

  /**
   * Private; instances come only from bind after all four lookups succeed.
   */
  private ActivityChooseTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUnitTestChinese, @NonNull ConstraintLayout clUnitTestEnglish,
      @NonNull ConstraintLayout clUnitTestListen, @NonNull ConstraintLayout clUnitTestWrite) {
    this.rootView = rootView;
    this.clUnitTestChinese = clUnitTestChinese;
    this.clUnitTestEnglish = clUnitTestEnglish;
    this.clUnitTestListen = clUnitTestListen;
    this.clUnitTestWrite = clUnitTestWrite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params; attaching happens below and only when
    // asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If cl_unit_test_chinese and cl_unit_test_english resolve but cl_unit_test_listen does not,
    // the break leaves id at R.id.cl_unit_test_listen, the message names that view, and
    // cl_unit_test_write is never looked up.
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

      // Fails with ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivityChooseTestBinding((ConstraintLayout) rootView, clUnitTestChinese,
          clUnitTestEnglish, clUnitTestListen, clUnitTestWrite);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
