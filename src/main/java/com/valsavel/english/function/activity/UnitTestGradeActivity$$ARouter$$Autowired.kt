/*
 * Copies four integer extras from the launching intent into UnitTestGradeActivity's fields, under
 * the keys unit_total_num, right_num, test_type and error_num. Each read passes the field's
 * current value as the default, so a missing extra leaves that field at 0.
 */
package com.valsavel.english.function.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UnitTestGradeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as UnitTestGradeActivity
        substitute.totalNum = substitute.intent.getIntExtra("unit_total_num", substitute.totalNum)
        substitute.rightNum = substitute.intent.getIntExtra("right_num", substitute.rightNum)
        substitute.testType = substitute.intent.getIntExtra("test_type", substitute.testType)
        substitute.errorNum = substitute.intent.getIntExtra("error_num", substitute.errorNum)
    }
}
