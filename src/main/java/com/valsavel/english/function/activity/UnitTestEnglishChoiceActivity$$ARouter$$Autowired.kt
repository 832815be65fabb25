/*
 * Copies the launching intent's extras into the quiz activity's fields. It reads the "bookInfo"
 * Serializable, plus the "unit_id" and "test_type" ints. The ints fall back to the activity's
 * current values when absent. It also looks up the serialization service through ARouter.
 */
package com.valsavel.english.function.activity

import com.valsavel.english.function.entity.BookInfoEntity
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UnitTestEnglishChoiceActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = `object` as UnitTestEnglishChoiceActivity
        // A missing extra leaves bookInfo null, which makes loadBookInfo fall back to the course
        // list lookup.
        activity.bookInfo = activity.intent.getSerializableExtra("bookInfo") as BookInfoEntity?
        activity.unitId = activity.intent.getIntExtra("unit_id", activity.unitId)
        activity.testType = activity.intent.getIntExtra("test_type", activity.testType)
    }
}
