/*
 * Shows download progress: updateProgress turns a completed count and a total into a whole
 * percentage and writes it to both the progress bar and the label.
 */
package com.valsavel.english.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.valsavel.english.R
import com.valsavel.english.base.BaseBindingDialog
import com.valsavel.english.databinding.DialogDownloadResourceBinding

class DownloadResourceDialog(context: Context) : BaseBindingDialog<DialogDownloadResourceBinding>(context) {

    private var progress = 0

    override fun initView() {

    }

    override fun getLayoutId(): Int = R.layout.dialog_download_resource

    @SuppressLint("SetTextI18n")
    fun updateProgress(index: Long, total: Long){
        // Multiplies before dividing so integer division does not truncate to zero; index 3 of
        // total 8 gives 300 / 8 = 37. The total must be non-zero, since Long division by zero
        // throws.
        progress = (index * 100 / total).toInt()

        binding.run {
            vProgress.setProgress(progress)
            tvFinishProgress.setText("完成进度" + progress + "%")
        }
    }
}
