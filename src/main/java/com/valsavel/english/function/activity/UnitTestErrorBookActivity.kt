/*
 * Shows a menu for starting four kinds of unit test on one book. The user picks a unit from a
 * drop-down list, then starts a test on that unit. The book comes in as a route extra; if it is
 * absent, it is looked up in books.json by the saved book id. Its word file and unit catalog
 * assets are then parsed into wordList and unitList. Each test route receives the book, the
 * selected unit id and a type code from 1 to 4, and every route except spelling also receives
 * wordList. The activity is registered on the event bus from init until onDestroy, so a
 * TestTypeEvent posted from the result screen reopens the matching test.
 */
package com.valsavel.english.function.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.bootstrap.AppBootstrap
import app.config.TestTypeEvent
import app.util.AppConfig
import app.util.AssetCourseLoader
import app.util.CollectionUtils
import app.util.ResourceCache
import app.util.RouteNavigator
import app.util.UnitXmlParser
import click.clickWithTrigger
import com.valsavel.english.R
import com.valsavel.english.base.BaseTitleBindingActivity
import com.valsavel.english.databinding.ActivityUnitTestBinding
import com.valsavel.english.function.adapter.UnitDialogAdapter
import com.valsavel.english.function.entity.BookInfoEntity
import com.valsavel.english.function.entity.UnitContentsEntity
import com.valsavel.english.function.entity.UnitWordEntity
import com.alibaba.android.arouter.facade.annotation.Autowired
import app.event.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 单元测试-初始菜单页面
 */
class UnitTestErrorBookActivity :
    BaseTitleBindingActivity<ActivityUnitTestBinding>() {

    @Autowired
    @JvmField
    var bookInfo: BookInfoEntity? = null

    //单元列表是否显示
    private var unitListVisible = false
    /**
     * Created only when the parsed unit list is not empty; otherwise rvUnit never gets an adapter.
     */
    private var unitAdapter: UnitDialogAdapter? = null
    private var unitList: MutableList<UnitContentsEntity> = ArrayList()
    /**
     * Starts at 1 and changes only in onUnitSelect; setupUnitList shows the first unit's name but
     * does not set this value.
     */
    private var selectedUnit: Int = 1
    /**
     * Replaced as a whole by loadWordList; each test route gets whatever list this field holds at
     * the moment of the click.
     */
    private var wordList: ArrayList<UnitWordEntity> = ArrayList()

    override fun init() {
        AppBootstrap.inject(this)
        EventBusHelper.register(this)
        titleBar?.setLeftImage(R.drawable.ic_back_black) { v: View? -> onBackClick(v) }
        titleBar?.setTitleText(ResourceCache.getString(R.string.unit_test_error_book_title))
        titleBar?.setViewLineVisible(View.GONE)

        binding.llChooseUnit.clickWithTrigger(400) {

            // The flag flips first and the arrow icon and list visibility follow it, so taps
            // alternate between open and closed; onUnitSelect sets it back to false so the next
            // tap opens the list again.
            unitListVisible = !unitListVisible
            if (unitListVisible) {
                binding.tvChooseUnit.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_arrow_up, 0
                )
                binding.rvUnit.visibility = View.VISIBLE
            } else {
                binding.tvChooseUnit.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_arrow_down, 0
                )
                binding.rvUnit.visibility = View.GONE
            }
        }
    }

    private fun onBackClick(v: View?) {
        finish()
    }

    override fun initData() {

        // loadBook must run first, because both loaders take their asset names from bookInfo.
        loadBook()
        loadData()
    }

    private fun loadBook() {
        // books.json is searched for the saved book id only when no book came with the route; if
        // nothing matches, bookInfo stays null and the later asset lookups produce a null stream.
        if (bookInfo == null) {
            val entity = AssetCourseLoader.loadCourseList("books.json", this)
            val bookId = AppConfig.getChooseBook(contextCompat)
            if (entity != null && CollectionUtils.isNotEmpty(entity.list)) {
                // The loop runs over the whole list without breaking, so if two entries share the
                // id, the later one is kept.
                for (item in entity.list) {
                    if (item.id == bookId) {
                        bookInfo = item
                    }
                }
            }
        }
    }

    private fun loadData() {

        loadWordList()
        setupUnitList()
    }

    private fun setupUnitList() {
        // A null book or a null catalog name gives a null stream, which is passed to the parser
        // unchanged.
        val inputStream = bookInfo?.unitCatalog?.let { name: String -> ResourceCache.getResources().assets.open(name) }
        this.unitList = UnitXmlParser.parseUnits(inputStream)

        // If the result is empty, the unit title, layout manager and adapter are all left unset,
        // so the drop-down has nothing to show.
        if (CollectionUtils.isNotEmpty(unitList)) {
            val unit = unitList[0]
            binding.tvChooseUnit.text = unit.unitName
            binding.rvUnit.layoutManager = LinearLayoutManager(contextCompat)
            unitAdapter = UnitDialogAdapter()
            unitAdapter?.setListener(object :
                UnitDialogAdapter.OnUnitSelectListener {
                override fun onUnitSelect(unitId: Int, unitName: String) {
                    // The picked unit's id is stored as given and passed unchanged to every test
                    // route.
                    if (selectedUnit != unitId) {
                        selectedUnit = unitId
                    }
                    binding.tvChooseUnit.text = unitName
                    binding.rvUnit.visibility = View.GONE
                    binding.tvChooseUnit.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_arrow_down, 0
                    )
                    // Keeps the toggle flag in step with the now-closed list, so the next tap on
                    // llChooseUnit opens it instead of needing two taps.
                    unitListVisible = false
                }
            })
            binding.rvUnit.adapter = unitAdapter
            unitAdapter?.resetItems(unitList)
        }
    }

    private fun loadWordList() {
        val inputStream = bookInfo?.wordFile?.let { resources.assets.open(it) }
        // The word list covers the whole book, not one unit; the selected unit id is sent to each
        // route separately.
        wordList = UnitXmlParser.parseUnitWords(inputStream) as ArrayList<UnitWordEntity>
    }


    override fun getBindingLayoutId(): Int {
        return R.layout.activity_unit_test
    }

    override fun initViews() {
    }

    // 测试类型：1英文选择，2听音辨义，3中文选择，4单词拼写
    override fun initListeners() {
        binding.clUnitTestEnglish.clickWithTrigger {
            RouteNavigator.openUnitTestEnglishChoice(
                bookInfo,
                wordList,
                selectedUnit,
                1
            )
        }
        binding.clUnitTestListen.clickWithTrigger {
            RouteNavigator.openUnitTestListenDistinguishing(
                bookInfo,
                wordList,
                selectedUnit,
                2
            )
        }
        binding.clUnitTestChinese.clickWithTrigger {
            RouteNavigator.openUnitTestChineseChoice(
                bookInfo,
                wordList,
                selectedUnit,
                3
            )
        }
        binding.clUnitTestWrite.clickWithTrigger {
            // Spelling is the only test opened without wordList.
            RouteNavigator.openUnitTestWordSpelling(
                bookInfo,
                selectedUnit,
                4
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in init; without it, the bus would still hold the
        // destroyed activity and deliver events to it.
        EventBusHelper.unregister(this)
    }

    /**
     * Runs on the main thread when UnitTestGradeActivity's try-again button posts the event just
     * before that screen closes; a null event does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnitTestEvent(event: TestTypeEvent?) {

        //重新测试
        if (event != null) {
            // Uses the same mapping as initListeners: the event's type chooses the route, and any
            // value other than 1, 2 or 3, such as 0, falls through to spelling.
            if (event.type == 1) {
                RouteNavigator.openUnitTestEnglishChoice(
                    bookInfo,
                    wordList,
                    selectedUnit,
                    1
                )
            } else if (event.type == 2) {
                RouteNavigator.openUnitTestListenDistinguishing(
                    bookInfo,
                    wordList,
                    selectedUnit,
                    2
                )
            } else if (event.type == 3) {
                RouteNavigator.openUnitTestChineseChoice(
                    bookInfo,
                    wordList,
                    selectedUnit,
                    3
                )
            } else {
                RouteNavigator.openUnitTestWordSpelling(
                    bookInfo,
                    selectedUnit,
                    4
                )
            }
        }
    }
}
