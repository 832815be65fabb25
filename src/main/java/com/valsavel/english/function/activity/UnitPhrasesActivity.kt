/*
 * Shows the phrases of one unit of a book, lets the user switch units from a collapsible list, and
 * plays a tapped phrase's audio while recording it as studied. initData resolves bookInfo, falling
 * back to the saved book in books.json, then loads unit 1's phrases and the unit catalog from
 * assets. The header click and unit selection share unitListExpanded and the arrow icon, so both
 * must leave them in step. Audio goes through AudioPlayerManager, which is paused and resumed with
 * the activity and released in onDestroy.
 */
package com.valsavel.english.function.activity

import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valsavel.english.R
import com.valsavel.english.base.BaseTitleBindingActivity
import com.valsavel.english.databinding.ActivityUnitPhrasesBinding
import com.valsavel.english.function.adapter.UnitDialogAdapter
import com.valsavel.english.function.adapter.UnitPhrasesAdapter
import com.valsavel.english.function.entity.BookInfoEntity
import com.valsavel.english.function.entity.ChangeCourseListEntity
import com.valsavel.english.function.entity.UnitContentsEntity
import com.valsavel.english.function.entity.UnitPhrasesEntity
import click.click
import click.clickWithTrigger
import app.bootstrap.AppBootstrap
import app.update.FileUtils
import app.util.AppConfig
import app.util.AssetCourseLoader
import app.util.AudioPlayerManager
import app.util.CollectionUtils
import app.util.ResourceCache
import app.util.UnitXmlParser
import android.content.res.AssetFileDescriptor
import java.io.InputStream

class UnitPhrasesActivity : BaseTitleBindingActivity<ActivityUnitPhrasesBinding>() {
    /**
     * Tracks whether rvUnit is shown; the header click flips it and a unit selection resets it to
     * false, so the next header tap reopens the list.
     */
    private var unitListExpanded = false
    private var unitContents: List<UnitContentsEntity> = ArrayList()
    /**
     * Public field so the injector can assign it directly; stays null when the intent has no
     * extra, and loadBookInfo then fills it.
     */
    @JvmField
    var bookInfo: BookInfoEntity? = null
    private var unitDialogAdapter: UnitDialogAdapter? = null
    private val phrasesAdapter: UnitPhrasesAdapter = UnitPhrasesAdapter()
    private val phrases: MutableList<UnitPhrasesEntity> = ArrayList<UnitPhrasesEntity>()
    /**
     * Lets onUnitSelect skip reparsing when the already shown unit is chosen again.
     */
    private var selectedUnitId = 1

    public override fun getBindingLayoutId(): Int {
        return R.layout.activity_unit_phrases
    }

    public override fun initViews() {
        setRoundedBackground(R.color.color_white, R.color.color_white, binding.rvUnitContents, 10f)
    }

    public override fun init() {
        AppBootstrap.inject(this)
        titleBar?.setLeftImage(R.drawable.ic_back_black, { view: View -> this.onBackClicked(view) })
        titleBar?.setViewLineVisible(View.GONE)
        titleBar?.setTitleText(ResourceCache.getString(R.string.unit_phrases_title))
        // Each accepted click flips the flag, then shows the unit list with an up arrow or hides
        // it with a down arrow.
        clickWithTrigger(binding.llChooseUnit, 400L) { view ->
            unitListExpanded = !unitListExpanded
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
                    0, 0,
                    R.drawable.ic_arrow_down, 0
                )
                binding.rvUnit.visibility = View.GONE
            }
        }
    }

    public override fun initListeners() {
        binding.rvUnitContents.setLayoutManager(
            LinearLayoutManager(binding.rvUnitContents.getContext()).apply {
                setOrientation(LinearLayoutManager.VERTICAL)
            }
        )
        binding.rvUnitContents.setAdapter(phrasesAdapter)
        phrasesAdapter.setListener(object : UnitPhrasesAdapter.OnPhraseClickListener {
            // Highlights the phrase, records it as studied, then builds its audio path. For book 5
            // the path is relative to assets, as fileDir/wordPrefix+voiceId.mp3. Other books build
            // it from FileUtils.getFilePath(localPath, visitorName), so prefix "p" and voiceId
            // "12" end in "/p12.mp3".
            override fun onPhraseClick(item: UnitPhrasesEntity, position: Int) {
                phrasesAdapter.setChooseVoiceId(item.voiceId)
                saveStudiedVoice(item.voiceId)
                val filePath: String
                if (bookInfo?.id == 5){
                    filePath = bookInfo?.fileDir + "/" + bookInfo?.wordPrefix + item.voiceId+".mp3"

                }else {
                    filePath = FileUtils.getFilePath(
                        bookInfo?.localPath, bookInfo?.visitorName
                    ) + "/" + bookInfo?.wordPrefix + item.voiceId+".mp3"

                }
                playVoiceFile(filePath)
            }
        })
    }

    protected override fun onDestroy() {
        super.onDestroy()
        AudioPlayerManager.release()
    }

    protected override fun onPause() {
        super.onPause()
        // Save the current time for this book
        AppConfig.setPhrasesTime(
            this,
            System.currentTimeMillis(),
            if (bookInfo != null) bookInfo!!.id else 0
        )
        AudioPlayerManager.pause()
    }

    protected override fun onResume() {
        super.onResume()
        AudioPlayerManager.resume()
    }

    public override fun initData() {
        // Book info must be resolved first, because both unit loads read wordFile and unitCatalog
        // from it.
        loadBookInfo()
        loadDefaultUnit()
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun loadDefaultUnit() {
        selectedUnitId = 1
        loadPhrases(selectedUnitId)
        loadUnitList()
    }

    private fun loadBookInfo() {
        // The fallback runs only when injection left bookInfo null. Every entry whose id matches
        // the saved book is assigned, so the last duplicate wins, and no match leaves bookInfo
        // null.
        if (bookInfo == null) {
            val entity: ChangeCourseListEntity? = AssetCourseLoader.loadCourseList("books.json", this)
            val bookId: Int = AppConfig.getChooseBook(getContextCompat())
            if (entity != null && CollectionUtils.isNotEmpty(entity.list)) {
                for (info: BookInfoEntity in entity.list) {
                    if (info.id != bookId) {
                        continue
                    }
                    bookInfo = info
                }
            }
        }
    }

    private fun loadUnitList() {
        val unitCatalog = bookInfo?.unitCatalog
        // A book without a catalog passes null to the parser. An empty result skips the whole
        // picker setup, so rvUnit gets no adapter and the header text stays unchanged.
        val inputStream: InputStream? =
            if (unitCatalog != null) ResourceCache.getResources()
                .getAssets().open(unitCatalog) else null
        unitContents = UnitXmlParser.parseUnits(inputStream)
        if (CollectionUtils.isNotEmpty(unitContents)) {
            val firstUnit: UnitContentsEntity? = unitContents[0]
            if (firstUnit != null) {
                binding.tvChooseUnit.text = firstUnit.unitName
            }
            binding.rvUnit.setLayoutManager(LinearLayoutManager(getContextCompat()))
            unitDialogAdapter = UnitDialogAdapter()
            unitDialogAdapter!!.setListener(object : UnitDialogAdapter.OnUnitSelectListener {
                // The same unit does not reload, but the list is always collapsed and the arrow
                // and flag are reset, matching the header toggle's closed state.
                override fun onUnitSelect(unitId: Int, unitName: String) {
                    if (selectedUnitId != unitId) {
                        selectedUnitId = unitId
                        loadPhrases(unitId)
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
            })
            binding.rvUnit.setAdapter(unitDialogAdapter)
            unitDialogAdapter?.resetItems(unitContents)
        }
    }

    private fun loadPhrases(unitId: Int) {
        val wordFile = bookInfo?.wordFile
        // The word file is reopened on every call and filtered by the unit id as a string, for
        // example "3" for unit 3.
        val inputStream: InputStream? = if (wordFile != null)
            getResources().getAssets()
                .open(wordFile)
        else
            null
        val phrases: ArrayList<UnitPhrasesEntity>? = UnitXmlParser.parseUnitPhrases(
            inputStream,
            unitId.toString()
        ) as ArrayList<UnitPhrasesEntity>?
        if (phrases != null) {
            // The local list is replaced wholesale before the adapter gets the new items.
            this.phrases.clear()
            this.phrases.addAll(phrases)
            phrasesAdapter.updateItems(phrases, true)
        }
    }

    /**
     * 保存学习过的单词编码
     */
    private fun saveStudiedVoice(key: String) {
        val bookId = if (bookInfo != null) bookInfo!!.id else 0
        // Studied ids are kept as one comma-separated string per book. With "3,7" stored, key "7"
        // changes nothing and key "9" stores "3,7,9". An empty value stores the key alone.
        val studiedVoices: String? = AppConfig.getPhrasesLearnCount(this, bookId)
        if (!TextUtils.isEmpty(studiedVoices)) {
            if (!studiedVoices!!.split(",").contains(key)) {
                AppConfig.setPhrasesLearnCount(this, "$studiedVoices,$key", bookId)
            }
        } else {
            AppConfig.setPhrasesLearnCount(this, key, bookId)
        }
    }

    /**
     * 播放选中的单词读音
     */
    private fun playVoiceFile(voicePath: String) {
        // Book 5 plays its audio from the app assets
        if (bookInfo?.id == 5) {
            // openFd throws IOException if the asset is missing.
            val fd: AssetFileDescriptor = assets.openFd(voicePath)
            startPlayback(fd, voicePath)
        } else {
            // Other books play straight from the file path without a descriptor.
            startPlayback(null, voicePath)
        }
    }

    private fun startPlayback(fd: AssetFileDescriptor?, path: String) {
        // The first callback goes to onPlayerReady and the second clears the phrase highlight.
        AudioPlayerManager.play(fd, path, { onPlayerReady(it) },
            { clearPlayingState(it) }
        )
    }

    private fun onPlayerReady(mediaPlayer: MediaPlayer) {

    }

    private fun clearPlayingState(mediaPlayer: MediaPlayer) {
        // An empty voice id resets the adapter's chosen phrase.
        phrasesAdapter.setChooseVoiceId("")
    }
}
