package com.valsavel.english.login

import android.content.Context
import android.content.Intent

/**
 * Shares a title, text and link through the system's share sheet.
 */
class ShareTools(private val context: Context) {

    fun share(entity: ShareEntity) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, entity.shareTitle)
            .putExtra(Intent.EXTRA_TEXT, "${entity.shareContent}\n${entity.shareLink}")
        context.startActivity(Intent.createChooser(send, entity.shareTitle))
    }
}
