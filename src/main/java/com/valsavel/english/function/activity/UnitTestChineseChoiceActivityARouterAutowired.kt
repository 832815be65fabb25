package com.valsavel.english.function.activity

import app.arouter.ARouterProvider
import app.arouter.Injector
import com.valsavel.english.function.entity.BookInfoEntity
import com.alibaba.android.arouter.facade.service.SerializationService

class UnitTestChineseChoiceActivityARouterAutowired : Injector {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouterProvider.getInstance().provide(SerializationService::class.java)
        with(target as UnitTestChineseChoiceActivity) {
            testType = getIntent().getIntExtra("test_type", testType)
            // getSerializableExtra returns null when the extra is absent, so bookInfo becomes null
            // here.
            bookInfo = getIntent().getSerializableExtra("bookInfo") as BookInfoEntity?
            unitId = getIntent().getIntExtra("unit_id", unitId)
        }
    }
}
