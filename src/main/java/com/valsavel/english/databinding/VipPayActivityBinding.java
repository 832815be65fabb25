/*
 * Gives typed access to the views of the vip_pay_activity layout. Both inflate overloads build the
 * layout and pass its root to bind, which looks up each required child by ID in a fixed order and
 * calls the private constructor only after all of them are found. bind stops at the first ID it
 * cannot find and throws, so an instance exists only when all 24 child views were found, and no
 * field is ever null. The root must be a LinearLayout, because bind casts it to that type.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.english.R;
import com.valsavel.english.library.universaldrawable.view.UniversalDrawableTextView;

public final class VipPayActivityBinding implements ViewBinding {
  /**
   * The root passed to bind; callers reach it only through getRoot, which returns it as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivPayWechat;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llPayErrorResultInfo;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final RecyclerView rvAccountInfo;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvCommonUserContent;

  @NonNull
  public final TextView tvCommonUserTips;

  @NonNull
  public final TextView tvCouponTips;

  @NonNull
  public final TextView tvGoodsTips;

  @NonNull
  public final UniversalDrawableTextView tvPay;

  @NonNull
  public final TextView tvPayErrorResultInfo;

  @NonNull
  public final TextView tvPayTips;

  @NonNull
  public final TextView tvPayWechatName;

  @NonNull
  public final TextView tvVipContent;

  @NonNull
  public final TextView tvVipTips;

  @NonNull
  public final TextView tvWechatTips;

  @NonNull
  public final View vAlipayBottomLine;

  @NonNull
  public final View vTopLine;

  @NonNull
  public final View vWechatBottomLine;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each argument is
   * already checked for null.
   */
  private VipPayActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCoupon, @NonNull ImageView ivAlipay,
      @NonNull ImageView ivPayWechat, @NonNull ImageView ivTop, @NonNull ImageView ivWechat,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llPayErrorResultInfo,
      @NonNull LinearLayout llWechat, @NonNull RecyclerView rvAccountInfo,
      @NonNull NestedScrollView svContent, @NonNull TextView tvCommonUserContent,
      @NonNull TextView tvCommonUserTips, @NonNull TextView tvCouponTips,
      @NonNull TextView tvGoodsTips, @NonNull UniversalDrawableTextView tvPay,
      @NonNull TextView tvPayErrorResultInfo, @NonNull TextView tvPayTips,
      @NonNull TextView tvPayWechatName, @NonNull TextView tvVipContent,
      @NonNull TextView tvVipTips, @NonNull TextView tvWechatTips, @NonNull View vAlipayBottomLine,
      @NonNull View vTopLine, @NonNull View vWechatBottomLine) {
    this.rootView = rootView;
    this.clCoupon = clCoupon;
    this.ivAlipay = ivAlipay;
    this.ivPayWechat = ivPayWechat;
    this.ivTop = ivTop;
    this.ivWechat = ivWechat;
    this.llAlipay = llAlipay;
    this.llPayErrorResultInfo = llPayErrorResultInfo;
    this.llWechat = llWechat;
    this.rvAccountInfo = rvAccountInfo;
    this.svContent = svContent;
    this.tvCommonUserContent = tvCommonUserContent;
    this.tvCommonUserTips = tvCommonUserTips;
    this.tvCouponTips = tvCouponTips;
    this.tvGoodsTips = tvGoodsTips;
    this.tvPay = tvPay;
    this.tvPayErrorResultInfo = tvPayErrorResultInfo;
    this.tvPayTips = tvPayTips;
    this.tvPayWechatName = tvPayWechatName;
    this.tvVipContent = tvVipContent;
    this.tvVipTips = tvVipTips;
    this.tvWechatTips = tvWechatTips;
    this.vAlipayBottomLine = vAlipayBottomLine;
    this.vTopLine = vTopLine;
    this.vWechatBottomLine = vWechatBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so the layout_*
    // attributes on the XML root are dropped until a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false even when attachToParent is true, and then
    // added by hand. inflate(..., true) would return the parent instead of the layout's root, and
    // bind needs the layout's root. The parent is still passed so that the root gets layout params
    // that match it.
    View root = inflater.inflate(R.layout.vip_pay_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found by ViewBindings.findChildViewById, which searches the children of
   * rootView. The first ID that returns null ends the search and turns into an exception that
   * names that ID.
   */
  @NonNull
  public static VipPayActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks out of this block to the throw below, and reaching the return
    // means all 24 lookups succeeded. The order of the checks decides which missing ID is
    // reported: if both iv_top and tv_pay are absent, iv_top is named, because it is checked
    // first.
    missingId: {
      id = R.id.cl_coupon;
      ConstraintLayout clCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clCoupon == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_pay_wechat;
      ImageView ivPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivPayWechat == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_pay_error_result_info;
      LinearLayout llPayErrorResultInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPayErrorResultInfo == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.rv_account_info;
      RecyclerView rvAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvAccountInfo == null) {
        break missingId;
      }

      id = R.id.sv_content;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_common_user_content;
      TextView tvCommonUserContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonUserContent == null) {
        break missingId;
      }

      id = R.id.tv_common_user_tips;
      TextView tvCommonUserTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonUserTips == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tips;
      TextView tvCouponTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTips == null) {
        break missingId;
      }

      id = R.id.tv_goods_tips;
      TextView tvGoodsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTips == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      // The result type is inferred from this variable. A view with this ID that is not a
      // UniversalDrawableTextView therefore fails here with a ClassCastException, not through the
      // missing-ID path.
      UniversalDrawableTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_error_result_info;
      TextView tvPayErrorResultInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPayErrorResultInfo == null) {
        break missingId;
      }

      id = R.id.tv_pay_tips;
      TextView tvPayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTips == null) {
        break missingId;
      }

      id = R.id.tv_pay_wechat_name;
      TextView tvPayWechatName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWechatName == null) {
        break missingId;
      }

      id = R.id.tv_vip_content;
      TextView tvVipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVipContent == null) {
        break missingId;
      }

      id = R.id.tv_vip_tips;
      TextView tvVipTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTips == null) {
        break missingId;
      }

      id = R.id.tv_wechat_tips;
      TextView tvWechatTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatTips == null) {
        break missingId;
      }

      id = R.id.v_alipay_bottom_line;
      View vAlipayBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vAlipayBottomLine == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      id = R.id.v_wechat_bottom_line;
      View vWechatBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vWechatBottomLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws a
      // ClassCastException even though all its children were found.
      return new VipPayActivityBinding((LinearLayout) rootView, clCoupon, ivAlipay, ivPayWechat,
          ivTop, ivWechat, llAlipay, llPayErrorResultInfo, llWechat, rvAccountInfo, svContent,
          tvCommonUserContent, tvCommonUserTips, tvCouponTips, tvGoodsTips, tvPay,
          tvPayErrorResultInfo, tvPayTips, tvPayWechatName, tvVipContent, tvVipTips, tvWechatTips,
          vAlipayBottomLine, vTopLine, vWechatBottomLine);
    }
    // Turns the numeric ID into its full resource name for the message, in package:type/entry
    // form, for example com.valsavel.english:id/tv_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
