/*
 * Shows a book's table of units, parsed from an asset XML file, and decides what happens when a
 * lesson is tapped. The book comes from the "bookInfo" route argument. If that is absent, it is
 * looked up in books.json by the id saved as the chosen book. A tap opens the lesson straight away
 * when it has at most one page. Otherwise the user must be logged in and a VIP, or a
 * non-cancellable VIP prompt appears.
 */
package com.valsavel.english.function.activity

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bootstrap.AppBootstrap
import com.valsavel.english.R
import com.valsavel.english.base.BaseTitleBindingActivity
import com.valsavel.english.databinding.ActivityUnitContentsBinding
import com.valsavel.english.dialog.VipTipsDialog
import com.valsavel.english.function.adapter.UnitContentsAdapter
import com.valsavel.english.function.entity.BookInfoEntity
import com.alibaba.android.arouter.facade.annotation.Autowired
import java.io.InputStream
import user.UserManager
import app.util.AppConfig
import app.util.AssetCourseLoader
import app.util.CollectionUtils
import app.util.ResourceCache
import app.util.RouteNavigator
import app.util.UnitXmlParser

class UnitContentsActivity : BaseTitleBindingActivity<ActivityUnitContentsBinding>() {
    /**
     * Falls back to 75 when the route gives no "total_page"; the value is passed to the adapter in
     * initListeners.
     */
    @Autowired(name = "total_page")
    @JvmField
    var totalPage: Int = 75

    @Autowired(name = "bookInfo")
    @JvmField
    var bookInfo: BookInfoEntity? = null
    private val adapter = UnitContentsAdapter()

    override fun initViews() {
        setRoundedBackground(R.color.color_white, R.color.color_white, binding.rvUnitContents, 10f)
    }

    override fun getBindingLayoutId(): Int = R.layout.activity_unit_contents

    override fun initData() {
        // The order matters, because loadUnitCatalog reads bookInfo, which loadBookInfo may have
        // just filled in.
        loadBookInfo()
        loadUnitCatalog()
    }

    private fun loadUnitCatalog() {
        var inputStream: InputStream? = null
        // With no book or no catalog path, the stream stays null and is still handed to the
        // parser.
        bookInfo?.unitCatalog?.let {
            inputStream = resources.assets.open(it)
        }
        val unitList = UnitXmlParser.parseUnits(inputStream)
        adapter.resetItems(unitList)
    }

    private fun loadBookInfo() {
        if (bookInfo == null) {
            val bookList = AssetCourseLoader.loadCourseList("books.json", this)
            val chooseBook = AppConfig.getChooseBook(contextCompat)
            if (bookList != null && CollectionUtils.isNotEmpty(bookList.list)) {
                // The loop does not stop at the first hit, so if ids repeat, the last matching
                // book wins.
                bookList.list.forEach {
                    if (it.id == chooseBook) {
                        bookInfo = it
                    }
                }
            }
        }
    }

    override fun init() {
        // Runs first in init, ahead of any read of the @Autowired fields in this screen.
        AppBootstrap.inject(this)
        titleBar?.setLeftImage(R.drawable.ic_back_black) { finish() }
        titleBar?.setTitleText(ResourceCache.getString(R.string.unit_contents_title))
    }

    override fun initListeners() {
        binding.rvUnitContents.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = this@UnitContentsActivity.adapter
            this@UnitContentsActivity.adapter.setTotalPage(totalPage)
            this@UnitContentsActivity.adapter.setListener(object :
                UnitContentsAdapter.OnUnitClickListener {
                override fun onUnitClick(unit: Int, lesson: Int, pagesCount: Int) {
                    val userId = AppConfig.getUserId(context)
                    val token = AppConfig.getUserToken(context)
                    // Branches are checked in order. A lesson with pagesCount 1 opens even for a
                    // logged-out user, while pagesCount 3 first requires login, then VIP status.
                    when {
                        pagesCount <= 1 -> {
                            RouteNavigator.openCourseDetail(bookInfo, unit, lesson, getPagesText())
                        }
                        // Unlike the order screen, a missing id or a missing token alone is enough
                        // to send the user to login.
                        TextUtils.isEmpty(userId) || TextUtils.isEmpty(token) -> {
                            RouteNavigator.openLogin()
                        }
                        UserManager.isVip() -> {
                            RouteNavigator.openCourseDetail(bookInfo, unit, lesson, getPagesText())
                        }
                        else -> {
                            // Touching outside the dialog or pressing back cannot dismiss it.
                            VipTipsDialog(context).apply {
                                setCanceledOnTouchOutside(false)
                                setCancelable(false)
                                show()
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Joins the page of every adapter item with commas, so items with pages 1, 3 and 7 give
     * "1,3,7". An empty list gives an empty string.
     */
    private fun getPagesText(): String {
        val list = adapter.items
        val sb = StringBuilder()
        if (CollectionUtils.isNotEmpty(list)) {
            for (i in 0 until list.size) {
                if (i != list.size - 1) {
                    sb.append(list[i].page).append(",")
                } else {
                    sb.append(list[i].page)
                }
            }
        }
        return sb.toString()
    }
}
