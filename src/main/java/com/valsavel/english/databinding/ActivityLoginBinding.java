/*
 * Binds the children of the activity_login layout to final fields alongside its ConstraintLayout
 * root: a CheckBox, a LinearLayout, a nested ConstraintLayout, three TextViews and an ImageView.
 * inflate creates the views and passes the root to bind. bind resolves the seven ids in
 * declaration order and throws on the first miss, so an instance exists only with every field
 * non-null.
 */
package com.valsavel.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.english.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxAgree;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final ConstraintLayout protocolLayout;

  @NonNull
  public final TextView tvLoginByOtherAccount;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final ImageView wechatLogin;

  /**
   * Private; the only caller is bind, after every lookup has returned non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxAgree, @NonNull LinearLayout llLogin,
      @NonNull ConstraintLayout protocolLayout, @NonNull TextView tvLoginByOtherAccount,
      @NonNull TextView tvPay, @NonNull TextView tvProtocol, @NonNull ImageView wechatLogin) {
    this.rootView = rootView;
    this.checkboxAgree = checkboxAgree;
    this.llLogin = llLogin;
    this.protocolLayout = protocolLayout;
    this.tvLoginByOtherAccount = tvLoginByOtherAccount;
    this.tvPay = tvPay;
    this.tvProtocol = tvProtocol;
    this.wechatLogin = wechatLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; the root is attached below, and only if
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // With checkbox_agree, ll_login and protocol_layout present but tv_login_by_other_account
    // absent, the break leaves id at that view's id, the message names it, and tv_pay, tv_protocol
    // and wechat_login are not searched.
    missingId: {
      id = R.id.checkbox_agree;
      // findChildViewById returns null when nothing under rootView has this id; a match of a
      // different class would fail the implicit cast to CheckBox.
      CheckBox checkboxAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgree == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.protocol_layout;
      ConstraintLayout protocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (protocolLayout == null) {
        break missingId;
      }

      id = R.id.tv_login_by_other_account;
      TextView tvLoginByOtherAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginByOtherAccount == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.wechat_login;
      ImageView wechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }

      // The root cast requires bind to be given a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, checkboxAgree, llLogin,
          protocolLayout, tvLoginByOtherAccount, tvPay, tvProtocol, wechatLogin);
    }
    // Resolves the numeric id of the missing view to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
