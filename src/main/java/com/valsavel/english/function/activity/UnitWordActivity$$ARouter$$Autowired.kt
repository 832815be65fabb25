/*
 * Sets a UnitWordActivity's bookInfo from the launch intent's bookInfo extra, the only field it
 * fills.
 */
package com.valsavel.english.function.activity

import com.valsavel.english.function.entity.BookInfoEntity
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `UnitWordActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as UnitWordActivity
    // An absent extra gives null, while a Serializable of another type makes the cast throw.
    substitute.bookInfo = substitute.getIntent().getSerializableExtra("bookInfo") as
        BookInfoEntity?
  }
}
