/*
 * Shows a feedback form with a live character counter, submits the text through FeedBackViewModel
 * and closes the screen once the server answers. A submit click checks for blank input, shows a
 * loading dialog and observes the LiveData returned by submitFeedback; the observer dismisses the
 * dialog, toasts the outcome and finishes. A second button copies a contact string from resources
 * to the clipboard.
 */
package com.valsavel.english.function.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.ViewModelProviders
import click.clickWithTrigger
import com.valsavel.english.R
import com.valsavel.english.base.BaseTitleBindingActivity
import com.valsavel.english.databinding.ActivityFeedbackBinding
import com.valsavel.english.function.viewmodel.FeedBackViewModel
import com.valsavel.english.widget.dialog.LoadingDialog
import app.util.EmptyTextWatcher
import app.util.ResourceCache

class FeedBackActivity : BaseTitleBindingActivity<ActivityFeedbackBinding>() {
    /**
     * Assigned only in init; requestFeedBack reads it, so a submit before init has run would hit
     * an uninitialised lateinit property.
     */
    private lateinit var mFeedBackViewModel: FeedBackViewModel

    override fun initViews() {
    }

    override fun getBindingLayoutId(): Int = R.layout.activity_feedback

    override fun initData() {
    }

    override fun init() {
        titleBar?.setLeftImage(R.drawable.ic_back_black) { finish() }
        titleBar?.setTitleText(ResourceCache.getString(R.string.feed_back_title))
        mFeedBackViewModel = ViewModelProviders.of(this).get(FeedBackViewModel::class.java)
    }

    override fun initListeners() {
        // The counter shows the trimmed length, so "  hi " displays "2/300"; nothing here stops
        // typing past 300.
        binding.editFeedback.addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (TextUtils.isEmpty(s)) {
                    binding.tvNum.text = "0/300"
                    return
                }
                val edit = s.toString().trim()
                binding.tvNum.text = "${edit.length}/300"
            }
        })
        // Repeat taps within 500 ms are ignored, which keeps the copy from firing twice.
        binding.tvQqCopy.clickWithTrigger(500L) {
            copyToClipboard(ResourceCache.getString(R.string.contact_us_qq))
        }
        binding.tvSubmit.clickWithTrigger(500L) {
            val content = binding.editFeedback.text.toString()
            // Text made only of spaces counts as empty, yet the untrimmed content is what gets
            // sent.
            if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
                showToast(ResourceCache.getString(R.string.please_input_feedback_content))
                return@clickWithTrigger
            }
            requestFeedBack(content)
        }
    }

    private fun requestFeedBack(content: String) {
        LoadingDialog.show(this)
        val data = mFeedBackViewModel.submitFeedback(content)
        // The observer is tied to this activity's lifecycle, so it stops receiving once the screen
        // is destroyed.
        data.observe(this) {
            LoadingDialog.dismiss(this@FeedBackActivity)
            if (it.isSuccess()) {
                showToastById(R.string.submit_ok)
            } else {
                showToastById(R.string.submit_fail)
            }
            // Runs on both success and failure, so a failed submit also closes the form and the
            // typed text is lost.
            onSubmitDone()
        }
    }

    /**
     * The answer has been shown; the screen closes.
     */
    private fun onSubmitDone() {
        finish()
    }

    private fun copyToClipboard(text: String) {
        // If the service lookup returns null, nothing is copied and no toast appears.
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboard != null) {
            val clip = ClipData.newPlainText("Label", text)
            clipboard.setPrimaryClip(clip)
            showToastById(R.string.copy_success)
        }
    }

}
