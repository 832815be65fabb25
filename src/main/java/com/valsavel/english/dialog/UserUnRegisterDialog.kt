/*
 * Asks the user to confirm unregistering. The confirm button only calls the listener, and cancel
 * closes the dialog. Show and dismiss failures are printed and swallowed.
 */
package com.valsavel.english.dialog

import android.content.Context
import click.clickWithTrigger
import com.valsavel.english.R
import com.valsavel.english.base.BaseBindingDialog
import com.valsavel.english.databinding.DialogUnRegisterBinding

class UserUnRegisterDialog(context: Context) : BaseBindingDialog<DialogUnRegisterBinding>(context) {

    private var confirmListener: OnConfirmListener? = null

    interface OnConfirmListener {
        fun onConfirm()
    }

    override fun getLayoutId(): Int = R.layout.dialog_un_register

    override fun initView() {
        binding.tvSure.clickWithTrigger(500L) {
            // Does not dismiss, so the listener decides whether and when to close the dialog.
            confirmListener?.onConfirm()
        }
        binding.tvCancel.clickWithTrigger(500L) {
            dismiss()
        }
    }

    override fun dismiss() {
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

    fun setConfirmListener(listener: OnConfirmListener?) {
        this.confirmListener = listener
    }
}
