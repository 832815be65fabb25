/*
 * Copies intent extras into the activity's fields when inject is called. The values for unit_id
 * and test_type keep the field's current value when the extra is absent, while bookInfo is cast
 * from a serializable extra.
 */
package com.valsavel.english.function.activity

import com.valsavel.english.function.entity.BookInfoEntity
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UnitTestWordSpellingActivity$$ARouter$$Autowired`: ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance()
        .navigation(SerializationService::class.java)
    val substitute = target as UnitTestWordSpellingActivity
    substitute.unitId = substitute.intent.getIntExtra("unit_id", substitute.unitId)
    // A missing bookInfo extra gives null here, and the activity's loadBookInfo then fills it from
    // the chosen book.
    substitute.bookInfo = substitute.intent.getSerializableExtra("bookInfo") as BookInfoEntity?
    substitute.testType = substitute.intent.getIntExtra("test_type", substitute.testType)
  }
}
