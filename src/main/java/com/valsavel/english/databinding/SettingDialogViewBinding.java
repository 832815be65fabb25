/*
 * Gives typed final references to the views of the setting_dialog_view layout: the root
 * ConstraintLayout, four nested ConstraintLayout sections, and seventeen text views of two types.
 * inflate builds the tree and passes its root to bind. bind may also wrap a tree built elsewhere,
 * and it is the only caller of the private constructor. bind resolves every required child before
 * constructing anything, so a holder is either complete or never created. The first missing id, in
 * alphabetical order of the id names, is reported in a NullPointerException.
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
import com.valsavel.english.library.universaldrawable.view.UniversalDrawableTextView;

public final class SettingDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * bind finds this section by searching from the root, the same way it finds every text view. It
   * does not check which section a text view actually sits in.
   */
  @NonNull
  public final ConstraintLayout clSettingAuto;

  @NonNull
  public final ConstraintLayout clSettingRepeat;

  @NonNull
  public final ConstraintLayout clSettingShow;

  @NonNull
  public final ConstraintLayout clSettingTime;

  @NonNull
  public final UniversalDrawableTextView tvAutoBook;

  @NonNull
  public final UniversalDrawableTextView tvAutoCurChapter;

  @NonNull
  public final UniversalDrawableTextView tvAutoCurPage;

  @NonNull
  public final TextView tvAutoTips;

  @NonNull
  public final TextView tvClSettingRepeat;

  @NonNull
  public final UniversalDrawableTextView tvDisShow;

  @NonNull
  public final TextView tvRepeatTips;

  @NonNull
  public final UniversalDrawableTextView tvShow;

  @NonNull
  public final TextView tvShowTips;

  @NonNull
  public final TextView tvShowTotalPage;

  @NonNull
  public final UniversalDrawableTextView tvTimeOneRepeat;

  @NonNull
  public final UniversalDrawableTextView tvTimeOneSecond;

  @NonNull
  public final UniversalDrawableTextView tvTimeThreeRepeat;

  @NonNull
  public final UniversalDrawableTextView tvTimeThreeSeconds;

  @NonNull
  public final TextView tvTimeTips;

  @NonNull
  public final UniversalDrawableTextView tvTimeTwoRepeat;

  @NonNull
  public final UniversalDrawableTextView tvTimeTwoSeconds;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field is set
   * once and is never null.
   */
  private SettingDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clSettingAuto,
      @NonNull ConstraintLayout clSettingRepeat, @NonNull ConstraintLayout clSettingShow,
      @NonNull ConstraintLayout clSettingTime, @NonNull UniversalDrawableTextView tvAutoBook,
      @NonNull UniversalDrawableTextView tvAutoCurChapter,
      @NonNull UniversalDrawableTextView tvAutoCurPage, @NonNull TextView tvAutoTips,
      @NonNull TextView tvClSettingRepeat, @NonNull UniversalDrawableTextView tvDisShow,
      @NonNull TextView tvRepeatTips, @NonNull UniversalDrawableTextView tvShow,
      @NonNull TextView tvShowTips, @NonNull TextView tvShowTotalPage,
      @NonNull UniversalDrawableTextView tvTimeOneRepeat,
      @NonNull UniversalDrawableTextView tvTimeOneSecond,
      @NonNull UniversalDrawableTextView tvTimeThreeRepeat,
      @NonNull UniversalDrawableTextView tvTimeThreeSeconds, @NonNull TextView tvTimeTips,
      @NonNull UniversalDrawableTextView tvTimeTwoRepeat,
      @NonNull UniversalDrawableTextView tvTimeTwoSeconds) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clSettingAuto = clSettingAuto;
    this.clSettingRepeat = clSettingRepeat;
    this.clSettingShow = clSettingShow;
    this.clSettingTime = clSettingTime;
    this.tvAutoBook = tvAutoBook;
    this.tvAutoCurChapter = tvAutoCurChapter;
    this.tvAutoCurPage = tvAutoCurPage;
    this.tvAutoTips = tvAutoTips;
    this.tvClSettingRepeat = tvClSettingRepeat;
    this.tvDisShow = tvDisShow;
    this.tvRepeatTips = tvRepeatTips;
    this.tvShow = tvShow;
    this.tvShowTips = tvShowTips;
    this.tvShowTotalPage = tvShowTotalPage;
    this.tvTimeOneRepeat = tvTimeOneRepeat;
    this.tvTimeOneSecond = tvTimeOneSecond;
    this.tvTimeThreeRepeat = tvTimeThreeRepeat;
    this.tvTimeThreeSeconds = tvTimeThreeSeconds;
    this.tvTimeTips = tvTimeTips;
    this.tvTimeTwoRepeat = tvTimeTwoRepeat;
    this.tvTimeTwoSeconds = tvTimeTwoSeconds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent means no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs to
    // cast; with true it would return parent instead. Attachment is done by addView, and
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.setting_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout holding all required ids, such as one
   * produced by inflate. It inflates nothing itself.
   */
  @NonNull
  public static SettingDialogViewBinding bind(@NonNull View rootView) {
    // Resolves each required child in layout order; the first missing id is reported below.
    int id;
    missingId: {
      // clRoot is the root itself. A root of another type fails this cast with ClassCastException
      // before any child is searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Sections and text views alike are searched from the root, not from their enclosing
      // section, and in alphabetical order of the id names.
      id = R.id.cl_setting_auto;
      ConstraintLayout clSettingAuto = ViewBindings.findChildViewById(rootView, id);
      if (clSettingAuto == null) {
        break missingId;
      }

      id = R.id.cl_setting_repeat;
      ConstraintLayout clSettingRepeat = ViewBindings.findChildViewById(rootView, id);
      if (clSettingRepeat == null) {
        break missingId;
      }

      id = R.id.cl_setting_show;
      ConstraintLayout clSettingShow = ViewBindings.findChildViewById(rootView, id);
      if (clSettingShow == null) {
        break missingId;
      }

      id = R.id.cl_setting_time;
      ConstraintLayout clSettingTime = ViewBindings.findChildViewById(rootView, id);
      if (clSettingTime == null) {
        break missingId;
      }

      id = R.id.tv_auto_book;
      UniversalDrawableTextView tvAutoBook = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoBook == null) {
        break missingId;
      }

      id = R.id.tv_auto_cur_chapter;
      UniversalDrawableTextView tvAutoCurChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoCurChapter == null) {
        break missingId;
      }

      id = R.id.tv_auto_cur_page;
      UniversalDrawableTextView tvAutoCurPage = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoCurPage == null) {
        break missingId;
      }

      id = R.id.tv_auto_tips;
      TextView tvAutoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoTips == null) {
        break missingId;
      }

      // The id ends in an underscore while the field name tvClSettingRepeat does not, so the
      // lookup uses the id exactly as it is declared in R.
      id = R.id.tv_cl_setting_repeat_;
      TextView tvClSettingRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvClSettingRepeat == null) {
        break missingId;
      }

      id = R.id.tv_dis_show;
      UniversalDrawableTextView tvDisShow = ViewBindings.findChildViewById(rootView, id);
      if (tvDisShow == null) {
        break missingId;
      }

      id = R.id.tv_repeat_tips;
      TextView tvRepeatTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatTips == null) {
        break missingId;
      }

      id = R.id.tv_show;
      UniversalDrawableTextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_show_tips;
      TextView tvShowTips = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTips == null) {
        break missingId;
      }

      id = R.id.tv_show_total_page;
      TextView tvShowTotalPage = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTotalPage == null) {
        break missingId;
      }

      // Example: if every lookup up to tv_show_total_page succeeds and tv_time_one_repeat is
      // missing, id is R.id.tv_time_one_repeat at the break, and the six lookups after it never
      // run.
      id = R.id.tv_time_one_repeat;
      UniversalDrawableTextView tvTimeOneRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOneRepeat == null) {
        break missingId;
      }

      id = R.id.tv_time_one_second;
      UniversalDrawableTextView tvTimeOneSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOneSecond == null) {
        break missingId;
      }

      id = R.id.tv_time_three_repeat;
      UniversalDrawableTextView tvTimeThreeRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeThreeRepeat == null) {
        break missingId;
      }

      id = R.id.tv_time_three_seconds;
      UniversalDrawableTextView tvTimeThreeSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeThreeSeconds == null) {
        break missingId;
      }

      id = R.id.tv_time_tips;
      TextView tvTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTips == null) {
        break missingId;
      }

      id = R.id.tv_time_two_repeat;
      UniversalDrawableTextView tvTimeTwoRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTwoRepeat == null) {
        break missingId;
      }

      id = R.id.tv_time_two_seconds;
      UniversalDrawableTextView tvTimeTwoSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTwoSeconds == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null. Arguments follow the constructor's
      // parameter order, and swapping two views of the same type would still compile but would
      // store each in the other's field.
      return new SettingDialogViewBinding((ConstraintLayout) rootView, clRoot, clSettingAuto,
          clSettingRepeat, clSettingShow, clSettingTime, tvAutoBook, tvAutoCurChapter,
          tvAutoCurPage, tvAutoTips, tvClSettingRepeat, tvDisShow, tvRepeatTips, tvShow, tvShowTips,
          tvShowTotalPage, tvTimeOneRepeat, tvTimeOneSecond, tvTimeThreeRepeat, tvTimeThreeSeconds,
          tvTimeTips, tvTimeTwoRepeat, tvTimeTwoSeconds);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName turns
    // it into a readable package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception keeps every public field of a returned holder non-null, as the
    // @NonNull annotations on the fields state.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
