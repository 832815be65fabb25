/*
 * Fills a UnitTestChineseChoiceActivity's fields from its launch intent, where an absent test_type
 * or unit_id keeps the field's current value and bookInfo takes the extra cast to BookInfoEntity.
 */
package com.valsavel.english.function.activity

import com.valsavel.english.function.entity.BookInfoEntity
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UnitTestChineseChoiceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a UnitTestChineseChoiceActivity, and a null or other object makes
        // this cast throw.
        with(target as UnitTestChineseChoiceActivity) {
            testType = getIntent().getIntExtra("test_type", testType)
            // getSerializableExtra returns null when the extra is absent, so bookInfo becomes null
            // here.
            bookInfo = getIntent().getSerializableExtra("bookInfo") as BookInfoEntity?
            unitId = getIntent().getIntExtra("unit_id", unitId)
        }
    }
}
