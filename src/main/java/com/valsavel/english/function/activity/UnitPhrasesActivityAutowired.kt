package com.valsavel.english.function.activity

import com.valsavel.english.function.entity.BookInfoEntity
import com.alibaba.android.arouter.facade.service.SerializationService
import p0.g
import q0.a_2

class `UnitPhrasesActivity$$ARouter$$Autowired` : g {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = a_2.c().g(
            SerializationService::class.java
        )
        val targetActivity = target as UnitPhrasesActivity
        // A missing extra sets the field to null, so the activity then falls back to books.json
        // for the book.
        targetActivity.bookInfo =
            targetActivity.intent
                .getSerializableExtra("bookInfo") as BookInfoEntity?
    }
}
