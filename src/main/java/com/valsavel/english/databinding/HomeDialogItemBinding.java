/*
 * Binds the home_dialog_item layout's 27 required child views to final fields of one object: image
 * views, text views, a linear layout, a nested ConstraintLayout and plain View lines. The inflate
 * overloads inflate the layout and delegate to bind. bind looks up each child by id in the fixed
 * order of the fields and returns a binding only when every lookup succeeds. On the first null it
 * leaves the labeled block and throws a NullPointerException carrying that id's resource name, so
 * later ids in the sequence are never checked.
 */
package com.valsavel.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.english.R;
import com.valsavel.english.library.universaldrawable.view.UniversalDrawableTextView;

public final class HomeDialogItemBinding implements ViewBinding {
  /**
   * Unlike the dialog bindings, the root is stored only here and no public field aliases it;
   * clMineHead is a distinct nested ConstraintLayout found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMineHead;

  @NonNull
  public final ImageView ivMineAvatar;

  @NonNull
  public final ImageView ivTopVip;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView tvContactUs;

  /**
   * The only UniversalDrawableTextView in this layout; the other text fields are plain TextView.
   */
  @NonNull
  public final UniversalDrawableTextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvUnRegister;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvVipMember;

  /**
   * This field and the eight after it are typed as plain View, so the binding offers only View
   * methods on them, such as setVisibility.
   */
  @NonNull
  public final View vContactUsLine;

  @NonNull
  public final View vDisclaimerLine;

  @NonNull
  public final View vLoginLine;

  @NonNull
  public final View vLoginOutLine;

  @NonNull
  public final View vOrderLine;

  @NonNull
  public final View vPrivacyAgreementLine;

  @NonNull
  public final View vUpdateLine;

  @NonNull
  public final View vVipMemberLine;

  @NonNull
  public final View vVipShareLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private HomeDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMineHead, @NonNull ImageView ivMineAvatar,
      @NonNull ImageView ivTopVip, @NonNull LinearLayout llUserInfo, @NonNull TextView tvContactUs,
      @NonNull UniversalDrawableTextView tvDate, @NonNull TextView tvDelete,
      @NonNull TextView tvDisclaimer, @NonNull TextView tvLogin, @NonNull TextView tvLoginOut,
      @NonNull TextView tvOrder, @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvShare,
      @NonNull TextView tvUnRegister, @NonNull TextView tvUpdate, @NonNull TextView tvUserId,
      @NonNull TextView tvUserInfo, @NonNull TextView tvVipMember, @NonNull View vContactUsLine,
      @NonNull View vDisclaimerLine, @NonNull View vLoginLine, @NonNull View vLoginOutLine,
      @NonNull View vOrderLine, @NonNull View vPrivacyAgreementLine, @NonNull View vUpdateLine,
      @NonNull View vVipMemberLine, @NonNull View vVipShareLine) {
    // Fields are final and assigned once, so a binding keeps these exact view references; a fresh
    // inflation needs a new binding.
    this.rootView = rootView;
    this.clMineHead = clMineHead;
    this.ivMineAvatar = ivMineAvatar;
    this.ivTopVip = ivTopVip;
    this.llUserInfo = llUserInfo;
    this.tvContactUs = tvContactUs;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvDisclaimer = tvDisclaimer;
    this.tvLogin = tvLogin;
    this.tvLoginOut = tvLoginOut;
    this.tvOrder = tvOrder;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvShare = tvShare;
    this.tvUnRegister = tvUnRegister;
    this.tvUpdate = tvUpdate;
    this.tvUserId = tvUserId;
    this.tvUserInfo = tvUserInfo;
    this.tvVipMember = tvVipMember;
    this.vContactUsLine = vContactUsLine;
    this.vDisclaimerLine = vDisclaimerLine;
    this.vLoginLine = vLoginLine;
    this.vLoginOutLine = vLoginOutLine;
    this.vOrderLine = vOrderLine;
    this.vPrivacyAgreementLine = vPrivacyAgreementLine;
    this.vUpdateLine = vUpdateLine;
    this.vVipMemberLine = vVipMemberLine;
    this.vVipShareLine = vVipShareLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching happens below via addView, so a
    // true flag with a null parent throws at that call.
    View root = inflater.inflate(R.layout.home_dialog_item, parent, false);
    if (attachToParent) {
      // addView keeps the layout params the inflater built from parent in the call above.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Unlike the other layouts, nothing is cast before the lookups here. The root's type is
    // checked only by the cast at the return, after all 27 ids are found.
    missingId: {
      // The lookup order follows the field order, and the first absent id decides which name
      // appears in the exception.
      id = R.id.cl_mine_head;
      // findChildViewById returns null when no view below rootView has the id. An id used by a
      // view of an incompatible class throws ClassCastException at this assignment instead of the
      // missing-view error.
      ConstraintLayout clMineHead = ViewBindings.findChildViewById(rootView, id);
      if (clMineHead == null) {
        break missingId;
      }

      id = R.id.iv_mine_avatar;
      ImageView ivMineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMineAvatar == null) {
        break missingId;
      }

      id = R.id.iv_top_vip;
      ImageView ivTopVip = ViewBindings.findChildViewById(rootView, id);
      if (ivTopVip == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_date;
      UniversalDrawableTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_privacy_agreement;
      TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_un_register;
      TextView tvUnRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvUnRegister == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_vip_member;
      TextView tvVipMember = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMember == null) {
        break missingId;
      }

      // From here on the lookups need only View, so any view class with these ids is accepted.
      id = R.id.v_contact_us_line;
      View vContactUsLine = ViewBindings.findChildViewById(rootView, id);
      if (vContactUsLine == null) {
        break missingId;
      }

      id = R.id.v_disclaimer_line;
      View vDisclaimerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDisclaimerLine == null) {
        break missingId;
      }

      id = R.id.v_login_line;
      View vLoginLine = ViewBindings.findChildViewById(rootView, id);
      if (vLoginLine == null) {
        break missingId;
      }

      id = R.id.v_login_out_line;
      View vLoginOutLine = ViewBindings.findChildViewById(rootView, id);
      if (vLoginOutLine == null) {
        break missingId;
      }

      id = R.id.v_order_line;
      View vOrderLine = ViewBindings.findChildViewById(rootView, id);
      if (vOrderLine == null) {
        break missingId;
      }

      id = R.id.v_privacy_agreement_line;
      View vPrivacyAgreementLine = ViewBindings.findChildViewById(rootView, id);
      if (vPrivacyAgreementLine == null) {
        break missingId;
      }

      id = R.id.v_update_line;
      View vUpdateLine = ViewBindings.findChildViewById(rootView, id);
      if (vUpdateLine == null) {
        break missingId;
      }

      id = R.id.v_vip_member_line;
      View vVipMemberLine = ViewBindings.findChildViewById(rootView, id);
      if (vVipMemberLine == null) {
        break missingId;
      }

      id = R.id.v_vip_share_line;
      View vVipShareLine = ViewBindings.findChildViewById(rootView, id);
      if (vVipShareLine == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, only after every
      // child was resolved.
      return new HomeDialogItemBinding((ConstraintLayout) rootView, clMineHead, ivMineAvatar,
          ivTopVip, llUserInfo, tvContactUs, tvDate, tvDelete, tvDisclaimer, tvLogin, tvLoginOut,
          tvOrder, tvPrivacyAgreement, tvShare, tvUnRegister, tvUpdate, tvUserId, tvUserInfo,
          tvVipMember, vContactUsLine, vDisclaimerLine, vLoginLine, vLoginOutLine, vOrderLine,
          vPrivacyAgreementLine, vUpdateLine, vVipMemberLine, vVipShareLine);
    }
    // Example: if v_order_line is absent, the 22 lookups before it succeed and id holds
    // R.id.v_order_line. The message then ends with id/v_order_line, and the last four ids are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
