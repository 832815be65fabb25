/*
 * Payment success dialog with a single button that closes it.
 */
package com.valsavel.english.dialog

import android.content.Context
import androidx.annotation.LayoutRes
import click.clickWithTrigger
import com.valsavel.english.R
import com.valsavel.english.base.BaseBindingDialog
import com.valsavel.english.databinding.DialogPaySuccessBinding

class PaySuccessDialog(context: Context) : BaseBindingDialog<DialogPaySuccessBinding>(context) {

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.dialog_pay_success

    override fun initView() {
        // The button only dismisses the dialog; no result is reported to the caller.
        binding.tvIKnow.clickWithTrigger {
            dismiss()
        }
    }
}
