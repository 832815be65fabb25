/*
 * Prompts the user about VIP: its button opens the VIP page and then closes the dialog, while
 * showTips swaps in the message text.
 */
package com.valsavel.english.dialog

import android.content.Context
import click.clickWithTrigger
import com.valsavel.english.R
import com.valsavel.english.base.BaseBindingDialog
import com.valsavel.english.databinding.DialogVipTipsBinding
import app.util.RouteNavigator

class VipTipsDialog(context: Context) : BaseBindingDialog<DialogVipTipsBinding>(context) {

    override fun getLayoutId(): Int = R.layout.dialog_vip_tips

    override fun initView() {
        binding.tvGoBuyVip.clickWithTrigger(500L) {
            RouteNavigator.openVip()
            dismiss()
        }
    }

    fun showTips(resId: Int) {
        this.also {
            // Only sets the text from the resource id, so show() must still be called separately.
            binding.tvTips.text = context.getString(resId)
        }
    }
}
