/*
 * Runs a unit quiz in which each word's Chinese meaning is shown and the learner picks its English
 * form from four lettered choices. initData reads the pool of candidate words from the intent and
 * resolves the book. It then parses the unit's words from the book's asset file and shows the
 * first one. Each question accepts a single pick, guarded by answered. The next button advances
 * currentIndex, and after the last word it stores the unit as tested and opens the grade screen
 * with total, right and wrong counts. wrongCount and currentIndex are shown in the title bar
 * throughout.
 */
package com.valsavel.english.function.activity

import android.annotation.SuppressLint
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View
import app.bootstrap.AppBootstrap
import app.update.FileUtils
import app.util.AppConfig
import app.util.AssetCourseLoader
import app.util.AudioPlayerManager
import app.util.CollectionUtils
import app.util.ResourceCache
import app.util.RouteNavigator
import app.util.UnitXmlParser
import click.click
import click.clickWithTrigger
import com.valsavel.english.R
import com.valsavel.english.base.BaseTitleBindingActivity
import com.valsavel.english.databinding.ActivityUnitTestChineseChoiceBinding
import com.valsavel.english.function.entity.BookInfoEntity
import com.valsavel.english.function.entity.UnitWordEntity
import com.alibaba.android.arouter.facade.annotation.Autowired
import java.util.Random

class UnitTestChineseChoiceActivity : BaseTitleBindingActivity<ActivityUnitTestChineseChoiceBinding>() {

    /**
     * Injected under "test_type"; it is used only in the saved progress key and passed on to the
     * grade screen.
     */
    @Autowired(name = "test_type")
    @JvmField
    var testType: Int = 0

    /**
     * May be null after injection, in which case loadBookInfo fills it from the saved book choice.
     */
    @Autowired
    @JvmField
    var bookInfo: BookInfoEntity? = null

    /**
     * Defaults to 1 and is passed as a string to select which unit the parser returns.
     */
    @Autowired(name = "unit_id")
    @JvmField
    var unitId: Int = 1
    /**
     * Pool from the intent that buildOptions searches by voiceId to find the three distractor
     * words.
     */
    private var wordList: ArrayList<UnitWordEntity>? = null
    /**
     * Questions in display order; the current one is at index currentIndex - 1.
     */
    private var unitWords: ArrayList<UnitWordEntity>? = null

    // 分别答错多少题
    private var wrongCount = 0
    /**
     * Set once in loadWords to the unit size, and stays 0 when the unit has no words.
     */
    private var totalCount = 0

    private var currentWord: UnitWordEntity? = null
    /**
     * Per-question gate: the first pick sets it, and every later pick is ignored until the next
     * button resets it.
     */
    private var answered = false
    /**
     * Reused across questions and cleared at the start of buildOptions; after a successful build
     * it holds four words with the correct one at a random position.
     */
    private var optionWords: ArrayList<UnitWordEntity> = ArrayList()
    /**
     * One-based position of the current question, running from 1 to totalCount.
     */
    private var currentIndex = 1

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_unit_test_chinese_choice
    }

    override fun init() {
        AppBootstrap.inject(this)
    }

    override fun initListeners() {
        // Refuses to move on until a choice is made, then hides all four markers so the next
        // question starts unmarked.
        getBinding().tvNextOrFinish.clickWithTrigger {
            if (!answered) {
                showToast(ResourceCache.getString(R.string.please_answer))
                return@clickWithTrigger
            }
            getBinding().ivA.visibility = View.INVISIBLE
            getBinding().ivB.visibility = View.INVISIBLE
            getBinding().ivC.visibility = View.INVISIBLE
            getBinding().ivD.visibility = View.INVISIBLE
            // On the last question, progress is saved before navigating so the unit key is stored
            // even though the activity finishes. For example, totalCount 10 and wrongCount 3 open
            // the grade screen with 10, 7 and 3.
            if (currentIndex == totalCount) {
                getBinding().tvNextOrFinish.text = "查看成绩"
                saveProgress()
                RouteNavigator.openUnitTestGrade(
                    totalCount,
                    totalCount - wrongCount,
                    wrongCount,
                    testType
                )
                finish()
            } else {
                // answered must be cleared before showCurrentWord so the new choices accept a
                // click.
                answered = false
                currentIndex++
                showCurrentWord()
                getBinding().tvNextOrFinish.text = ResourceCache.getString(R.string.next_question)
                updateProgressTitle()
                updateWrongCountTitle()
            }
        }
        // Choice A handler; the B, C and D handlers below follow the same steps with the letters
        // swapped.
        getBinding().clA.click {
            if (isAnswered()) {
                return@click
            }
            getBinding().ivA.visibility = View.VISIBLE
            // Correctness is judged by comparing the label text with the same "A.   " prefix that
            // buildOptions writes, so the prefix must stay identical in both places.
            if (getBinding().tvA.text.toString() == "A.   " + currentWord?.english) {
                getBinding().ivA.setBackgroundResource(R.drawable.ic_unit_test_right)
                playAssetSound("yes.mp3")
            } else {
                // A wrong pick is counted at once, and the title is refreshed; the label that
                // holds the correct word is then marked right, so the learner sees the answer.
                wrongCount++
                updateWrongCountTitle()
                playAssetSound("error.mp3")
                getBinding().ivA.setBackgroundResource(R.drawable.ic_unit_test_wrong)
                optionWords.forEach {
                    if (getBinding().tvB.text.toString() == "B.   " + currentWord?.english) {
                        getBinding().ivB.visibility = View.VISIBLE
                        getBinding().ivB.setBackgroundResource(R.drawable.ic_unit_test_right)
                    } else if (getBinding().tvC.text.toString() == "C.   " + currentWord?.english) {
                        getBinding().ivC.visibility = View.VISIBLE
                        getBinding().ivC.setBackgroundResource(R.drawable.ic_unit_test_right)
                    } else if (getBinding().tvD.text.toString() == "D.   " + currentWord?.english) {
                        getBinding().ivD.visibility = View.VISIBLE
                        getBinding().ivD.setBackgroundResource(R.drawable.ic_unit_test_right)
                    }
                }
            }
            // Set after either outcome so any further click on any choice returns early.
            answered = true
        }
        getBinding().clB.click {
            if (isAnswered()) {
                return@click
            }
            getBinding().ivB.visibility = View.VISIBLE
            if (getBinding().tvB.text.toString() == "B.   " + currentWord?.english) {
                playAssetSound("yes.mp3")
                getBinding().ivB.setBackgroundResource(R.drawable.ic_unit_test_right)
            } else {
                wrongCount++
                updateWrongCountTitle()
                playAssetSound("error.mp3")
                getBinding().ivB.setBackgroundResource(R.drawable.ic_unit_test_wrong)
                optionWords.forEach {
                    if (getBinding().tvA.text.toString() == "A.   " + currentWord?.english) {
                        getBinding().ivA.visibility = View.VISIBLE
                        getBinding().ivA.setBackgroundResource(R.drawable.ic_unit_test_right)
                    } else if (getBinding().tvC.text.toString() == "C.   " + currentWord?.english) {
                        getBinding().ivC.visibility = View.VISIBLE
                        getBinding().ivC.setBackgroundResource(R.drawable.ic_unit_test_right)
                    } else if (getBinding().tvD.text.toString() == "D.   " + currentWord?.english) {
                        getBinding().ivD.visibility = View.VISIBLE
                        getBinding().ivD.setBackgroundResource(R.drawable.ic_unit_test_right)
                    }
                }
            }
            answered = true
        }
        getBinding().clC.click {
            if (isAnswered()) {
                return@click
            }
            getBinding().ivC.visibility = View.VISIBLE
            if (getBinding().tvC.text.toString() == "C.   " + currentWord?.english) {
                playAssetSound("yes.mp3")
                getBinding().ivC.setBackgroundResource(R.drawable.ic_unit_test_right)
            } else {
                wrongCount++
                updateWrongCountTitle()
                playAssetSound("error.mp3")
                getBinding().ivC.setBackgroundResource(R.drawable.ic_unit_test_wrong)
                optionWords.forEach {
                    if (getBinding().tvA.text.toString() == "A.   " + currentWord?.english) {
                        getBinding().ivA.visibility = View.VISIBLE
                        getBinding().ivA.setBackgroundResource(R.drawable.ic_unit_test_right)
                    } else if (getBinding().tvB.text.toString() == "B.   " + currentWord?.english) {
                        getBinding().ivB.visibility = View.VISIBLE
                        getBinding().ivB.setBackgroundResource(R.drawable.ic_unit_test_right)
                    } else if (getBinding().tvD.text.toString() == "D.   " + currentWord?.english) {
                        getBinding().ivD.visibility = View.VISIBLE
                        getBinding().ivD.setBackgroundResource(R.drawable.ic_unit_test_right)
                    }
                }
            }
            answered = true
        }
        getBinding().clD.click {
            if (isAnswered()) {
                return@click
            }
            getBinding().ivD.visibility = View.VISIBLE
            if (getBinding().tvD.text.toString() == "D.   " + currentWord?.english) {
                playAssetSound("yes.mp3")
                getBinding().ivD.setBackgroundResource(R.drawable.ic_unit_test_right)
            } else {
                wrongCount++
                updateWrongCountTitle()
                playAssetSound("error.mp3")
                getBinding().ivD.setBackgroundResource(R.drawable.ic_unit_test_wrong)
                optionWords.forEach {
                    if (getBinding().tvA.text.toString() == "A.   " + currentWord?.english) {
                        getBinding().ivA.visibility = View.VISIBLE
                        getBinding().ivA.setBackgroundResource(R.drawable.ic_unit_test_right)
                    } else if (getBinding().tvB.text.toString() == "B.   " + currentWord?.english) {
                        getBinding().ivB.visibility = View.VISIBLE
                        getBinding().ivB.setBackgroundResource(R.drawable.ic_unit_test_right)
                    } else if (getBinding().tvC.text.toString() == "C.   " + currentWord?.english) {
                        getBinding().ivC.visibility = View.VISIBLE
                        getBinding().ivC.setBackgroundResource(R.drawable.ic_unit_test_right)
                    }
                }
            }
            answered = true
        }
        // Plays the current word's pronunciation from wordPrefix + voiceId + ".mp3". For book id 5
        // the file lies under fileDir; for other books it lies under the directory from
        // FileUtils.getFilePath.
        getBinding().ivPay.clickWithTrigger {
            currentWord?.let {
                val audioUrl: String
                if (bookInfo?.id == 5) {
                    audioUrl =
                        bookInfo?.fileDir + "/" + bookInfo?.wordPrefix + it.voiceId + ".mp3"
                } else {
                    audioUrl =
                        FileUtils.getFilePath(bookInfo?.localPath, bookInfo?.visitorName) + "/" + bookInfo?.wordPrefix + it.voiceId + ".mp3"
                }
                playAudio(audioUrl)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AudioPlayerManager.release()
    }

    override fun onPause() {
        super.onPause()
        // Records the pause time per book id, using 0 when no book is resolved.
        AppConfig.setUnitTestTime(this, System.currentTimeMillis(), bookInfo?.id ?: 0)
        AudioPlayerManager.pause()
    }

    override fun onResume() {
        super.onResume()
        AudioPlayerManager.resume()
    }

    override fun initViews() {
        updateWrongCountTitle()
        setRoundedBackground(R.color.color_1fb1ff, R.color.color_1fb1ff, getBinding().tvNextOrFinish, 20f)
        setRoundedBackground(R.color.color_white, R.color.color_white, getBinding().tvA, 10f)
        setRoundedBackground(R.color.color_white, R.color.color_white, getBinding().tvB, 10f)
        setRoundedBackground(R.color.color_white, R.color.color_white, getBinding().tvC, 10f)
        setRoundedBackground(R.color.color_white, R.color.color_white, getBinding().tvD, 10f)
    }

    override fun initData() {
        // Null when the extra is missing, in which case buildOptions finds no distractors and
        // fills no labels.
        wordList = intent?.getSerializableExtra("unit_test_word_list") as ArrayList<UnitWordEntity>?
        loadBookInfo()
        loadWords()
    }

    private fun isAnswered(): Boolean {
        if (answered) {
            return true
        }
        return false
    }

    private fun saveProgress() {
        // Progress is a comma-separated list of "testType/unitId" keys, such as "1/3,2/3". A key
        // is appended only when absent, so retaking a unit adds no duplicate.
        val unitTestCount: String? = AppConfig.getUnitTestCount(this, bookInfo?.id ?: 0)
        val key = "${testType}/${unitId}"
        if (!TextUtils.isEmpty(unitTestCount)) {
            if (!(unitTestCount?.split(",") ?: listOf()).contains(key)) {
                AppConfig.setUnitTestCount(this, "$unitTestCount,$key", bookInfo?.id ?: 0)
            }
        } else {
            AppConfig.setUnitTestCount(this, key, bookInfo?.id ?: 0)
        }
    }

    private fun playAudio(audioUrl: String) {
        val assetFileDescriptor: AssetFileDescriptor?
        if (bookInfo?.id == 5) {
            assetFileDescriptor = assets.openFd(audioUrl)
        } else {
            assetFileDescriptor = null
        }
        startPlayback(assetFileDescriptor, audioUrl)
    }

    private fun showCurrentWord() {
        // Also returns when unitWords is null, because the size then counts as 0.
        if (currentIndex > unitWords?.size ?: 0) {
            return
        }
        currentWord = unitWords?.get(currentIndex - 1)
        currentWord?.let {
            // The prompt shows the Chinese meaning and the phonetic symbol, while the English
            // forms appear only as choices.
            getBinding().tvEnglish.text = it.chinese
            getBinding().tvWordSymbol.text = it.symbol
        }
        // The word's test field is expected to hold comma-separated voiceIds of its distractors.
        buildOptions(currentWord?.test ?: "")
    }

    private fun startPlayback(
        assetFileDescriptor: AssetFileDescriptor?,
        filePath: String
    ) {
        AudioPlayerManager.play(
            assetFileDescriptor,
            filePath,
            { onPrepared(it) },
            { onCompletion(it) })
    }

    private fun onPrepared(player: MediaPlayer) {

    }

    private fun onCompletion(player: MediaPlayer) {
    }

    private fun updateWrongCountTitle() {
        // Rebuilt from the current wrongCount after every wrong pick and every question change.
        getTitleBar()?.titleText =
            ResourceCache.getFormattedString(R.string.unit_test_wrong_count, wrongCount)
    }

    private fun loadBookInfo() {
        // Only runs when nothing was injected. It keeps the books.json entry whose id equals the
        // saved choice, and if several match, the last one wins. If none matches, bookInfo stays
        // null and loadWords opens no stream.
        if (bookInfo == null) {
            val changeCourseListEntity =
                AssetCourseLoader.loadCourseList("books.json", this)
            val bookId = AppConfig.getChooseBook(getContextCompat())
            if (changeCourseListEntity != null && CollectionUtils.isNotEmpty(changeCourseListEntity.list)) {
                changeCourseListEntity.list.forEach {
                    if (it.id == bookId) {
                        bookInfo = it
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun buildOptions(test: String) {
        // An empty test string returns without touching the labels, so they keep the previous
        // question's text.
        if (TextUtils.isEmpty(test)) {
            return
        }
        optionWords.clear()
        // For example, "12,40,7" selects every pool word whose voiceId is one of those three
        // values.
        val list: List<String> = test.split(",")
        wordList?.forEach { wordEntity ->
            if (list.contains(wordEntity.voiceId)) {
                optionWords.add(wordEntity)
            }
        }
        // Labels are filled only when exactly three distractors are found; any other count leaves
        // the earlier labels in place.
        if (CollectionUtils.isNotEmpty(optionWords) && optionWords.size == 3) {
            // nextInt(4) yields 0 to 3, each a valid insert position in a three-item list. For
            // example, 2 puts the correct word under C and shifts the third distractor to D.
            val right = Random().nextInt(4) // 代表正确答案的索引
            currentWord?.let { optionWords.add(right, it) }
            getBinding().tvA.text = "A.   " + optionWords[0].english
            getBinding().tvB.text = "B.   " + optionWords[1].english
            getBinding().tvC.text = "C.   " + optionWords[2].english
            getBinding().tvD.text = "D.   " + optionWords[3].english
        }
    }

    private fun loadWords() {
        val wordFile: String? = bookInfo?.wordFile
        // Without a book or a word file, no stream is opened and null is passed to the parser.
        val inputStream = if (bookInfo != null && wordFile != null) {
            resources.assets.open(wordFile)
        } else {
            null
        }
        unitWords = UnitXmlParser.parseUnitWordsByUnit(
            inputStream,
            unitId.toString()
        ) as ArrayList<UnitWordEntity>?
        if (CollectionUtils.isNotEmpty(unitWords)) {
            totalCount = unitWords?.size ?: 0
            updateProgressTitle()
            showCurrentWord()
        }
    }

    private fun updateProgressTitle() {
        // Shows the current position out of the total, such as "3/10".
        getTitleBar()?.rightText = "$currentIndex" + "/" + totalCount
    }
}
