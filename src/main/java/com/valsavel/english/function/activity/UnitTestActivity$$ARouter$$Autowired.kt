/*
 * Fetches the router's SerializationService, then copies the "bookInfo" intent extra into a
 * UnitTestActivity's bookInfo field.
 */
package com.valsavel.english.function.activity

import com.valsavel.english.function.entity.BookInfoEntity
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UnitTestActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = `object` as UnitTestActivity
        // When the extra is absent the nullable cast yields null, and UnitTestActivity then loads
        // the book itself.
        substitute.bookInfo = substitute.intent
            .getSerializableExtra("bookInfo") as BookInfoEntity?
    }
}
