/*
 * Fills the bookInfo field of a UnitPhrasesActivity from the "bookInfo" serializable extra of its
 * launching intent, fetching a SerializationService from ARouter first.
 */
package com.valsavel.english.function.activity

import com.valsavel.english.function.entity.BookInfoEntity
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UnitPhrasesActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // A target of any other class throws ClassCastException; a missing extra leaves bookInfo
        // null.
        val targetActivity = target as UnitPhrasesActivity
        targetActivity.bookInfo =
            targetActivity.intent
                .getSerializableExtra("bookInfo") as BookInfoEntity?
    }
}
