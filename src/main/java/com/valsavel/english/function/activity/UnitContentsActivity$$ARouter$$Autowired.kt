package com.valsavel.english.function.activity

import com.valsavel.english.function.entity.BookInfoEntity
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UnitContentsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as UnitContentsActivity
        // An absent total_page keeps the default; an absent bookInfo becomes null, and the screen
        // then reads the chosen book from books.json.
        substitute.totalPage = substitute.intent.getIntExtra("total_page", substitute.totalPage)
        substitute.bookInfo = substitute.intent.getSerializableExtra("bookInfo") as BookInfoEntity?
    }
}
