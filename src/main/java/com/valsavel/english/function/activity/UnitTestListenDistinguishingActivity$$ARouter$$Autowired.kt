/*
 * Copies a UnitTestListenDistinguishingActivity's launch extras bookInfo, unit_id and test_type
 * into its fields, each read straight from the intent, so their order does not matter.
 */
package com.valsavel.english.function.activity

import com.valsavel.english.function.entity.BookInfoEntity
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UnitTestListenDistinguishingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The parameter is nullable but the cast is not, so a null target or an object of another
        // type throws here.
        val substitute = target as UnitTestListenDistinguishingActivity
        // Absent ints keep their defaults; an absent bookInfo becomes null and the chosen book is
        // used.
        substitute.bookInfo = substitute.intent.getSerializableExtra("bookInfo") as BookInfoEntity?
        substitute.unitId = substitute.intent.getIntExtra("unit_id", substitute.unitId)
        substitute.testType = substitute.intent.getIntExtra("test_type", substitute.testType)
    }
}
