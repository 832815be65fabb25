/*
 * Shown after the user declines the privacy dialog, and it likewise cannot be cancelled by back or
 * outside taps. Its fixed text holds two tappable ranges that open the privacy statement page. The
 * return button opens a fresh PrivacyDialog with the stored listener and then closes this one, so
 * the agreement listener passes back and forth between the two dialogs until the user agrees.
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
import click.clickWithTrigger
import com.valsavel.english.R
import com.valsavel.english.databinding.UserAgreementReturnDialogLayoutBinding
import com.valsavel.english.base.BaseBindingDialog
import app.util.ResourceCache
import app.util.RouteNavigator

/**
 * 特殊返回弹窗(用户回退后提示)
 */
class PrivacyReturnDialog(context: Context) : BaseBindingDialog<UserAgreementReturnDialogLayoutBinding>(context) {
    /**
     * Held only to pass back to the new PrivacyDialog, and never called here.
     */
    private var agreementListener: PrivacyDialog.AgreementListener? = null

    init {
        initView()
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // The 500 ms trigger guards against fast repeat taps opening several privacy dialogs. The
        // new dialog is shown before this one is dismissed.
        binding.tvReturn.clickWithTrigger(500L) {
            PrivacyDialog(context).also { dialog ->
                dialog.setAgreementListener(getAgreementListener())
            }.show()
            dismiss()
        }
        binding.tvContent.apply {
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            setText(buildProtocolText(), TextView.BufferType.SPANNABLE)
        }
    }

    override fun getLayoutId(): Int = R.layout.privacy_dialog_view

    fun getAgreementListener(): PrivacyDialog.AgreementListener? = agreementListener

    fun setAgreementListener(agreementListener: PrivacyDialog.AgreementListener?) {
        this.agreementListener = agreementListener
    }

    private fun buildProtocolText(): SpannableString {
        // The span offsets below count characters in this literal, so any edit to the text must
        // move them too.
        val text = "我们需依据《英语同步点读隐私政策》获得您的授权，并在此基础上为您提供服务。为便于您继续使用我们的服务或产品，请您同意《英语同步点读隐私政策》。"
        val spannable = SpannableString(text)
        // Positions 5 to 17 cover the first bracketed title including both brackets, 12
        // characters, and 58 to 70 cover the second one.
        setClickableLink(spannable, 5, 17)
        setClickableLink(spannable, 58, 70)
        return spannable
    }

    /**
     * Puts a click span with its underline removed and an accent colour span over the same range.
     */
    private fun setClickableLink(spannable: SpannableString, start: Int, end: Int){
        spannable.run{
            // 设置可点击
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openPrivacyStatement()
                    }
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                },
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 设置颜色
            setSpan(
                ForegroundColorSpan(
                    ResourceCache.getColor(
                        R.color.colorAccent
                    )
                ),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun openPrivacyStatement() {
        RouteNavigator.openHtmlPage(
            ResourceCache.getString(R.string.user_privacy_statement),
            "http://app-host.example/privacyA.html"
        )
    }

    override fun dismiss() {
        // An exception from dismissing is printed and swallowed, so the caller carries on.
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun show() {
        // An exception from showing is printed and swallowed, so a failed show leaves no dialog
        // rather than crashing.
        try {
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
