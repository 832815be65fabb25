/*
 * Shows a privacy-agreement dialog that cannot be dismissed by back or outside taps, with three
 * tappable ranges in its text that open the privacy statement page. Agreeing calls the listener,
 * writes a preference flag and closes. Declining closes this dialog and opens PrivacyReturnDialog
 * with the same listener, and that dialog's return button builds a new PrivacyDialog with it
 * again. The listener is read at click time, so it must be set before the user taps a button.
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
import com.valsavel.english.databinding.PrivacyDialogViewBinding
import com.valsavel.english.base.BaseBindingDialog
import drawable.builder.ShapeDrawableBuilder
import app.util.PreferencesManager
import app.util.ResourceCache
import app.util.RouteNavigator
import app.util.ScreenUtils

/**
 * 用户隐私政策弹框
 */
class PrivacyDialog(curContext: Context) : BaseBindingDialog<PrivacyDialogViewBinding>(curContext) {

    /**
     * Handed to PrivacyReturnDialog on decline, so the original caller still hears about agreement
     * after the round trip.
     */
    private var agreementListener: AgreementListener? = null

    init {
        // Views are wired during construction, so the buttons and links work as soon as the dialog
        // is shown.
        initView()
    }

    /**
     * 设置是否同意协议后回调
     * @param agreementListener
     */
    fun setAgreementListener(agreementListener: AgreementListener?) {
        this.agreementListener = agreementListener
    }

    override fun getLayoutId(): Int =R.layout.privacy_dialog_view

    override fun initView() {
        // With both cancel paths off, the only ways out are the agree and disagree buttons.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        //圆角
        // Top corners get an 8dp radius and bottom corners stay square.
        applyDialogStyle(binding.contentView, R.color.color_white, R.color.color_white, 8f, 8f, 0f, 0f)
        binding.tvContent.apply {
            // ClickableSpan taps only fire with LinkMovementMethod. The transparent highlight
            // stops a coloured box from flashing over a tapped link.
            movementMethod =LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            // The SPANNABLE buffer type keeps the click and colour spans on the text.
            setText(buildProtocolText(), TextView.BufferType.SPANNABLE)
        }
        binding.tvDisagree.clickWithTrigger{
            dismiss()
            // Receives this dialog's listener, so an agreement made later through the return flow
            // still reaches the caller.
            PrivacyReturnDialog(context).also { dialog ->
                dialog.setAgreementListener(agreementListener)
            }.show()
        }
        binding.tvAgree.clickWithTrigger{
            agreementListener?.let {
                it.onAgree()
            }
            (PreferencesManager.getInstance().getPreferences())?.putBoolean("SHARED_READ_USER_FIRST_ENTER_AGREEMENT", false)
            dismiss()
        }
    }

    override fun dismiss() {
        // An exception from the window is printed and swallowed, so a dismiss on a dialog whose
        // window cannot be closed does not crash the caller.
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun show() {
        // An exception from showing is printed and swallowed, so a failed show leaves the app
        // running with no dialog.
        try {
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 是否同意协议后回调
     */
    interface AgreementListener {
        fun onAgree()
    }

    /**
     * The offsets index the user_protocol string directly. If that text is edited or localised,
     * they must be moved to match, or links land on the wrong words, and setSpan throws when an
     * end passes the text length.
     */
    private fun buildProtocolText(): SpannableString {
        val text = ResourceCache.getString(R.string.user_protocol)
        val spannable = SpannableString(text)

        // Each range is 12 characters long, and all three open the same privacy statement page.
        setClickableLink(spannable, 41, 53)
        setClickableLink(spannable, 71, 83)
        setClickableLink(spannable, 124, 136)

        return spannable
    }

    /**
     * Puts two spans on the same range: a click span with its underline removed, and an accent
     * colour so the link still stands out.
     */
    private fun setClickableLink(spannable: SpannableString, start: Int, end: Int) {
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




    private fun applyDialogStyle(view: View, color: Int,strokeColor:Int, topLeft: Float, topRight: Float , bottomRight: Float, bottomLeft: Float) {
        // Builds the view's background shape. Each corner radius is converted from dp to px and
        // passed in the order topLeft, topRight, bottomRight, bottomLeft.
        ShapeDrawableBuilder.create()
            .shape(1)
            .strokeWidth(2)
            .setStrokeColor(ResourceCache.getColor(color),ResourceCache.getColor(strokeColor))
            .strokeDash(0)
            //四个角的弧度
            .radius(
                ScreenUtils.dipToPx(topLeft),
                ScreenUtils.dipToPx(topRight),
                ScreenUtils.dipToPx(bottomRight),
                ScreenUtils.dipToPx(bottomLeft)
            )
            .build(view)
    }
}
