/*
 * Copies navigation extras into a CourseDetailActivity: "page" and "total_page" fall back to the
 * activity's current values when absent, while "bookInfo" and "pageStr" become null when missing.
 */
package com.valsavel.english.function.activity

import com.valsavel.english.function.entity.BookInfoEntity
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CourseDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService : SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is handed any other target type.
        val `object` = target as CourseDetailActivity
        `object`.currentPage = `object`.intent.getIntExtra("page", `object`.currentPage)
        `object`.totalPages = `object`.intent.getIntExtra("total_page", `object`.totalPages)
        `object`.bookInfo = `object`.intent.getSerializableExtra("bookInfo") as BookInfoEntity?
        `object`.pageStr = `object`.intent.getStringExtra("pageStr")
    }
}
