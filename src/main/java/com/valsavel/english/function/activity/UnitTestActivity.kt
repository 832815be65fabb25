/*
 * Shows the units of one book and starts one of four unit tests for the chosen unit. initData
 * first resolves the book, taking the injected extra or else the stored book choice looked up in
 * books.json. It then parses that book's word file and unit catalog from assets and fills the
 * collapsible unit list. Tapping a test card, or receiving a TestTypeEvent, opens the matching
 * test screen with bookInfo, selectedUnit, a type code from 1 to 4 and, for types 1 to 3,
 * wordList. The header click and the unit-pick listener share unitListExpanded to keep the arrow
 * and the list's visibility in step.
 */
package com.valsavel.english.function.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.EventBusHelper
import click.clickWithTrigger
import com.valsavel.english.R
import com.valsavel.english.base.BaseTitleBindingActivity
import com.valsavel.english.databinding.ActivityUnitTestBinding
import com.valsavel.english.function.adapter.UnitDialogAdapter
import com.valsavel.english.function.entity.BookInfoEntity
import com.valsavel.english.function.entity.UnitContentsEntity
import com.valsavel.english.function.entity.UnitWordEntity
import app.config.TestTypeEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.bootstrap.AppBootstrap
import app.util.AppConfig
import app.util.AssetCourseLoader
import app.util.CollectionUtils
import app.util.ResourceCache
import app.util.RouteNavigator
import app.util.UnitXmlParser

class UnitTestActivity : BaseTitleBindingActivity<ActivityUnitTestBinding>() {
    /**
     * True while rvUnit is shown. The header click flips it, and picking a unit sets it back to
     * false so the next header click opens the list again.
     */
    private var unitListExpanded = false
    private var unitAdapter: UnitDialogAdapter? = null
    private var unitContents: List<UnitContentsEntity> = mutableListOf()
    /**
     * Passed to every test screen as the unit until the user picks one from the list. After that
     * it holds the picked unit's id.
     */
    private var selectedUnit = 1

    /**
     * Exposed as a plain field so it can be assigned directly. It is set from the "bookInfo"
     * extra, or by loadBookInfo when that extra is missing.
     */
    @JvmField
    var bookInfo: BookInfoEntity? = null
    /**
     * Replaced by loadWordList. Only the English, listening and Chinese tests receive it; the
     * spelling test gets only the book and the unit.
     */
    private var wordList: ArrayList<UnitWordEntity> = arrayListOf()

    override fun getBindingLayoutId(): Int = R.layout.activity_unit_test

    override fun init() {
        AppBootstrap.inject(this)
        EventBusHelper.register(this)
        titleBar?.setLeftImage(R.drawable.ic_back_black) { onBackClicked(it) }
        titleBar?.setTitleText(ResourceCache.getString(R.string.unit_test_title))
        titleBar?.setViewLineVisible(View.GONE)

        binding.llChooseUnit.clickWithTrigger(400) {
            unitListExpanded = !unitListExpanded
            // Opening the list shows the up arrow, and closing it shows the down arrow.
            if (unitListExpanded) {
                binding.tvChooseUnit.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_up,
                    0
                )
                binding.rvUnit.visibility = View.VISIBLE
            } else {
                binding.tvChooseUnit.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_down,
                    0
                )
                binding.rvUnit.visibility = View.GONE
            }
        }
    }

    override fun initListeners() {
        // The type codes 1 to 4 passed here match the cases handled in onUnitTestEvent.
        binding.clUnitTestEnglish.clickWithTrigger {
            RouteNavigator.openUnitTestEnglishChoice(bookInfo, wordList, selectedUnit, 1)
        }
        binding.clUnitTestListen.clickWithTrigger {
            RouteNavigator.openUnitTestListenDistinguishing(bookInfo, wordList, selectedUnit, 2)
        }
        binding.clUnitTestChinese.clickWithTrigger {
            RouteNavigator.openUnitTestChineseChoice(bookInfo, wordList, selectedUnit, 3)
        }
        binding.clUnitTestWrite.clickWithTrigger {
            RouteNavigator.openUnitTestWordSpelling(bookInfo, selectedUnit, 4)
        }
    }

    override fun initViews() = Unit

    override fun initData() {
        // Must run before loadData, because both the word file and the unit catalog are read from
        // bookInfo.
        loadBookInfo()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in init, so no further events reach a destroyed screen.
        EventBusHelper.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnitTestEvent(event: TestTypeEvent?) {
        event?.let {
            // A null event is ignored. Any type other than 1, 2 or 3, not only 4, opens the
            // spelling test.
            when (it.type) {
                1 -> RouteNavigator.openUnitTestEnglishChoice(
                    bookInfo,
                    wordList,
                    selectedUnit,
                    1
                )

                2 -> RouteNavigator.openUnitTestListenDistinguishing(
                    bookInfo,
                    wordList,
                    selectedUnit,
                    2
                )

                3 -> RouteNavigator.openUnitTestChineseChoice(bookInfo, wordList, selectedUnit, 3)
                else -> RouteNavigator.openUnitTestWordSpelling(bookInfo, selectedUnit, 4)
            }
        }
    }

    private fun loadData() {
        loadWordList()
        setupUnitList()
    }

    private fun loadBookInfo() {
        if (bookInfo == null) {
            val coursesEntity = AssetCourseLoader.loadCourseList("books.json", this)
            val chooseBookId = AppConfig.getChooseBook(contextCompat)
            if (coursesEntity != null && CollectionUtils.isNotEmpty(coursesEntity.list)) {
                // The loop does not stop at a match, so the last book with a matching id wins. For
                // example, with ids 3, 5 and 7 and a stored id of 5, the book with id 5 is chosen.
                // If no id matches, bookInfo stays null.
                for (book in coursesEntity.list) {
                    if (book.id == chooseBookId) {
                        bookInfo = book
                    }
                }
            }
        }
    }

    private fun setupUnitList() {
        val unitCatalog = bookInfo?.unitCatalog
        val inStream =
            unitCatalog?.let { ResourceCache.getResources().getAssets().open(it) }
        unitContents = UnitXmlParser.parseUnits(inStream)
        if (CollectionUtils.isNotEmpty(unitContents)) {
            // The header shows the first unit's name, while selectedUnit keeps its starting value
            // until the user picks a unit.
            unitContents[0]?.let { binding.tvChooseUnit.text = it.unitName }
            binding.rvUnit.layoutManager = LinearLayoutManager(contextCompat)
            unitAdapter = UnitDialogAdapter().apply {
                // The chosen unit's id becomes the unit for later tests. The list then collapses,
                // and the flag is reset so it matches the down arrow.
                setListener { unitId, unitName ->
                    if (selectedUnit != unitId) {
                        selectedUnit = unitId
                    }
                    binding.tvChooseUnit.text = unitName
                    binding.rvUnit.visibility = View.GONE
                    binding.tvChooseUnit.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_down,
                        0
                    )
                    unitListExpanded = false
                }
            }
            binding.rvUnit.adapter = unitAdapter
            unitAdapter?.resetItems(unitContents)
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun loadWordList() {
        val wordFile = bookInfo?.wordFile
        // A null bookInfo or wordFile means the parser receives a null stream.
        val inputStream = wordFile?.let { resources.assets.open(it) }
        wordList = UnitXmlParser.parseUnitWords(inputStream) as ArrayList<UnitWordEntity>
    }
}
