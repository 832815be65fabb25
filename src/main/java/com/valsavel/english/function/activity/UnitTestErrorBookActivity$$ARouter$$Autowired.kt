/*
 * Fills UnitTestErrorBookActivity.bookInfo from the intent's Serializable extra under the key
 * bookInfo. If the extra is missing, the field becomes null, and loadBook in that activity then
 * looks the book up from books.json.
 */
package com.valsavel.english.function.activity

import com.valsavel.english.function.entity.BookInfoEntity
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UnitTestErrorBookActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as UnitTestErrorBookActivity
        substitute.bookInfo = substitute.intent.getSerializableExtra("bookInfo") as BookInfoEntity?
    }
}
