/*
 * Modal privacy dialog. Two fixed ranges of the protocol text are colored and open the privacy
 * statement page. Agree notifies the listener, stores false under a preference key, and closes the
 * dialog; disagree only closes it. Back presses and outside taps are disabled.
 */
package com.valsavel.english.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import app.util.PreferencesManager
import app.util.ResourceCache
import app.util.RouteNavigator
import app.util.ScreenUtils
import click.clickWithTrigger
import com.valsavel.english.R
import com.valsavel.english.databinding.LoginPrivacyDialogViewBinding
import com.valsavel.english.base.BaseBindingDialog
import drawable.builder.ShapeDrawableBuilder

open class LoginPrivacyDialog(curContext: Context) : BaseBindingDialog<LoginPrivacyDialogViewBinding>(curContext) {

    private var listener: AgreeListener? = null

    /**
     * initView runs during construction, before any setListener call. This works because the agree
     * click reads listener only when tapped.
     */
    init {
        initView()
    }

    private fun openPrivacyStatement() {
        RouteNavigator.openHtmlPage(
            ResourceCache.getString(R.string.user_privacy_statement),
            "http://privacy.example/privacyA.html",
        )
    }

    private fun buildProtocolText(): SpannableString {
        // Spans cover character ranges 30–42 and 42–54 of the string resource, so the text must be
        // at least 54 characters long or setSpan throws.
        val spannableString = SpannableString(ResourceCache.getString(R.string.login_user_protocol_content))
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(v: View) {
                openPrivacyStatement()
            }

            // super is skipped, so the span applies neither the link color nor an underline; the
            // ForegroundColorSpan below supplies the color.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 30, 42, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(ResourceCache.getColor(R.color.colorAccent)), 30, 42, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(v: View) {
                openPrivacyStatement()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 42, 54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(ResourceCache.getColor(R.color.colorAccent)), 42, 54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    private fun applyBackgroundStyle(
        view: View,
        startColorRes: Int,
        endColorRes: Int,
        topLeftRadiusDp: Float,
        topRightRadiusDp: Float,
        bottomRightRadiusDp: Float,
        bottomLeftRadiusDp: Float,
    ) {
        // Corner radii are converted from dp and passed in the order topLeft, topRight,
        // bottomRight, bottomLeft.
        ShapeDrawableBuilder
            .create()
            .type(1)
            .shape(2)
            .colors(ResourceCache.getColor(startColorRes), ResourceCache.getColor(endColorRes))
            .strokeWidth(0)
            .cornerRadii(
                ScreenUtils.dipToPx(topLeftRadiusDp),
                ScreenUtils.dipToPx(topRightRadiusDp),
                ScreenUtils.dipToPx(bottomRightRadiusDp),
                ScreenUtils.dipToPx(bottomLeftRadiusDp),
            )
            .into(view)
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // Both gradient colors are white, and only the top corners are rounded by 8 dp.
        applyBackgroundStyle(
            view = binding.contentView,
            startColorRes = R.color.color_white,
            endColorRes = R.color.color_white,
            topLeftRadiusDp = 8f,
            topRightRadiusDp = 8f,
            bottomRightRadiusDp = 0f,
            bottomLeftRadiusDp = 0f,
        )
        binding.tvContent.run {
            // LinkMovementMethod is needed for taps to reach ClickableSpan.onClick. A transparent
            // highlight hides the press tint.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
        binding.tvContent.setText(buildProtocolText(), TextView.BufferType.SPANNABLE)
        binding.tvDisagree.clickWithTrigger {
            dismiss()
        }
        binding.tvAgree.clickWithTrigger {
            listener?.onAgree()
            // If getPreferences returns null the flag is not written, but the dialog still closes.
            PreferencesManager.getInstance().getPreferences()?.run {
                putBoolean("LOGIN_SHARED_READ_USER_FIRST_ENTER_AGREEMENT", false)
            }
            dismiss()
        }
    }

    override fun dismiss() {
        // Exceptions such as WindowManager.BadTokenException, thrown when the host activity is
        // finishing, are printed rather than propagated; show below does the same.
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun show() {
        try {
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayoutId(): Int = R.layout.privacy_dialog_view

    interface AgreeListener {
        fun onAgree()
    }

    fun setListener(listener: AgreeListener?) {
        this.listener = listener
    }
}
