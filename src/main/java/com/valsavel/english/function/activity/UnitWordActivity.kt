/*
 * Shows the words of one unit of the chosen book, lets the user switch units from a collapsible
 * list, and plays a word's audio when it is tapped. initData first fills bookInfo if it is still
 * null, then loads unit 1's words and the unit catalog; both are parsed from XML asset files named
 * by bookInfo. Tapping a word highlights it by voiceId, adds that id to a per-book learned list
 * and builds an mp3 path, which for book 5 lies in assets and otherwise in a local directory. The
 * shared AudioPlayerManager is paused, resumed and released with the activity lifecycle.
 */
package com.valsavel.english.function.activity

import android.content.res.AssetFileDescriptor
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.bootstrap.AppBootstrap
import app.update.FileUtils
import app.util.AppConfig
import app.util.AssetCourseLoader
import app.util.AudioPlayerManager
import app.util.CollectionUtils
import app.util.ResourceCache
import app.util.UnitXmlParser
import click.clickWithTrigger
import com.valsavel.english.R
import com.valsavel.english.base.BaseTitleBindingActivity
import com.valsavel.english.databinding.ActivityUnitWordBinding
import com.valsavel.english.function.adapter.UnitDialogAdapter
import com.valsavel.english.function.adapter.UnitWordAdapter
import com.valsavel.english.function.entity.BookInfoEntity
import com.valsavel.english.function.entity.UnitContentsEntity
import com.valsavel.english.function.entity.UnitWordEntity

class UnitWordActivity : BaseTitleBindingActivity<ActivityUnitWordBinding>() {

    /**
     * Can be set from outside before initData runs; if it stays null, loadWords and loadUnitList
     * hand the parser a null stream.
     */
    @JvmField
    var bookInfo: BookInfoEntity? = null

    /**
     * Must stay in step with rvUnit's visibility and the arrow icon; the click handler and the
     * unit-select callback both update all three.
     */
    private var unitListExpanded = false
    /**
     * Sent to the parser as a string, so unit 3 is looked up as "3".
     */
    private var selectedUnitId = 1
    private var unitDialogAdapter: UnitDialogAdapter? = null

    private var unitContents = mutableListOf<UnitContentsEntity>()
    private var wordAdapter: UnitWordAdapter =
        UnitWordAdapter()
    private var words = arrayListOf<UnitWordEntity>()

    override fun getBindingLayoutId(): Int = R.layout.activity_unit_word

    override fun init() {
        AppBootstrap.inject(this)
        titleBar?.setLeftImage(R.drawable.ic_back_black) { finish() }
        titleBar?.setViewLineVisible(View.GONE)
        titleBar?.setTitleText(ResourceCache.getString(R.string.unit_word_title))

        // 点击展开/收起 单元列表（400ms 防抖）
        clickWithTrigger(binding.llChooseUnit, 400) {
            // The flag flips before the views change, so the first tap (false to true) shows the
            // list with the up arrow.
            unitListExpanded = !unitListExpanded
            if (unitListExpanded) {
                binding.tvChooseUnit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)
                binding.rvUnit.visibility = View.VISIBLE
            } else {
                binding.tvChooseUnit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
                binding.rvUnit.visibility = View.GONE
            }
        }
    }

    override fun initData() {
        loadBookInfo()
        loadDefaultData()
    }

    private fun loadDefaultData() {
        // Every call resets to unit 1, and its words load before the catalog sets the label from
        // the first catalog entry.
        selectedUnitId = 1
        loadWords(selectedUnitId)
        loadUnitList()
    }

    private fun loadBookInfo() {
        if (bookInfo == null) {
            val infoEntity = AssetCourseLoader.loadCourseList("books.json", this)
            val chooseBook = AppConfig.getChooseBook(contextCompat)
            if (infoEntity != null && CollectionUtils.isNotEmpty(infoEntity.list)) {
                // The loop never breaks, so if several entries share the stored id, the last one
                // wins; if none match, bookInfo stays null.
                for (entity in infoEntity.list) {
                    if (entity.id == chooseBook) {
                        bookInfo = entity
                    }
                }
            }
        }
    }

    private fun loadUnitList() {
        val fileName = bookInfo?.unitCatalog
        val inputStream = if (bookInfo != null && fileName != null) {
            ResourceCache.getResources().assets.open(fileName)
        } else null
        unitContents = UnitXmlParser.parseUnits(inputStream)
        // With an empty catalog, no label is set and rvUnit gets no layout manager or adapter.
        if (CollectionUtils.isNotEmpty(unitContents)) {
            unitContents[0]?.let { binding.tvChooseUnit.text = it.unitName }
            binding.rvUnit.layoutManager = LinearLayoutManager(contextCompat)
            unitDialogAdapter = UnitDialogAdapter().apply {
                setListener(object : UnitDialogAdapter.OnUnitSelectListener {
                    override fun onUnitSelect(unitId: Int, unitName: String) {
                        // Picking the unit already shown skips the reload but still updates the
                        // label and collapses the list.
                        if (selectedUnitId != unitId) {
                            selectedUnitId = unitId
                            loadWords(selectedUnitId)
                        }
                        binding.tvChooseUnit.text = unitName
                        binding.rvUnit.visibility = View.GONE
                        binding.tvChooseUnit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
                        unitListExpanded = false
                    }
                })
            }
            binding.rvUnit.adapter = unitDialogAdapter
            unitDialogAdapter?.resetItems(unitContents)
        }
    }


    private fun loadWords(unitId: Int): Unit {
        val fileName = bookInfo?.wordFile
        val inputStream = if (bookInfo != null && fileName != null) {
            resources.getAssets().open(fileName)
        } else {
            null
        }
        val unitWordEntities = UnitXmlParser.parseUnitWordsByUnit(inputStream, unitId.toString())
        // A null result keeps the previous unit's words on screen; on success the list returns to
        // the top.
        if (unitWordEntities != null) {
            this.words.clear()
            this.words.addAll(unitWordEntities)
            wordAdapter.updateItems(unitWordEntities, true)
            binding.rvUnitContents.smoothScrollToPosition(0)
        }
    }

    override fun initViews() {
        setRoundedBackground(R.color.color_white, R.color.color_white, binding.rvUnitContents, 10f)
    }

    override fun initListeners() {
        binding.rvUnitContents.apply {
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            layoutManager = linearLayoutManager
            adapter = wordAdapter
        }
        wordAdapter.setListener(object : UnitWordAdapter.OnWordClickListener {
            override fun onWordClick(item: UnitWordEntity, position: Int) {
                binding.rvUnitContents.smoothScrollToPosition(position)
                wordAdapter.setChooseVoiceId(item.voiceId)
                addWordRecord(item.voiceId)
                // For book 5 the path is relative to assets: fileDir "w", prefix "a_" and voiceId
                // "12" give "w/a_12.mp3".
                val filePath = if (bookInfo?.id == 5) {
                    "${bookInfo?.fileDir}/${bookInfo?.wordPrefix}${item.voiceId}.mp3"
                } else {
                    val dirPath = FileUtils.getFilePath(bookInfo?.localPath, bookInfo?.visitorName)
                    "$dirPath/${bookInfo?.wordPrefix}${item.voiceId}.mp3"
                }

                playAudio(filePath)
            }

        })
    }

    private fun addWordRecord(voiceId: String) {
        // The stored record is a comma-separated list of voiceIds for this book, with book id 0
        // used when bookInfo is null.
        val record = AppConfig.getWordLearnCount(this, bookInfo?.id ?: 0)
        if (TextUtils.isEmpty(record)) { // 没有记录就直接保存
            AppConfig.setWordLearnCount(this, voiceId, bookInfo?.id ?: 0)
        } else { // 有记录，判断是否已记录过当前遍历单词，如果有记录，则不保存，如果没有，则保存
            // The match is exact per token, so with record "12,15" the id "1" is new and gives
            // "12,15,1", while "15" leaves it unchanged.
            val recordedIds = record!!.split(",")
            if (!recordedIds.contains(voiceId)) {
                AppConfig.setWordLearnCount(this, "$record,$voiceId", bookInfo?.id ?: 0)
            }
        }

    }


    override fun onPause() {
        super.onPause()
        val currentTime = System.currentTimeMillis()
        // Saves the time of leaving the screen under the current book id, with 0 when bookInfo is
        // null.
        AppConfig.setWordTime(this@UnitWordActivity, currentTime, bookInfo?.id ?: 0)
        AudioPlayerManager.pause()
    }

    override fun onResume() {
        super.onResume()
        AudioPlayerManager.resume()
    }


    override fun onDestroy() {
        super.onDestroy()
        AudioPlayerManager.release()
    }

    private fun playAudio(path: String) {
        // id 为 5 的书，音频在 assets 中
        if (bookInfo?.id == 5) {
            // openFd throws if no asset exists at that path.
            val afd = getAssets().openFd(path)
            startPlayer(afd, path)
        } else {
            startPlayer(null, path)
        }
    }

    // 用于播放音频，统一封装
    private fun startPlayer(afd: AssetFileDescriptor?, path: String) {
        // Only the second callback acts: it clears the highlight by setting an empty voiceId.
        AudioPlayerManager.play(afd, path, { _ -> }, { _ -> wordAdapter.setChooseVoiceId("") })
    }

}
