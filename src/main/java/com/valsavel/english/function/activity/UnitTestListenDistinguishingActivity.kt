/*
 * A listening quiz for one unit of a book: each question plays a word's recording and shows its
 * phonetic symbol, and the learner picks its Chinese meaning from four options. initData works out
 * the book, reads that unit's words from the book's word asset and starts at question 1.
 * showNextQuestion schedules the voice and builds the options, the four option handlers score one
 * pick per question, and the next/finish handler either advances or, after the last question,
 * records the unit and opens the grade screen. The handlers share questionIndex, currentWord,
 * choices, wrongCount and the answered flag. Audio goes through AudioPlayerManager, which is
 * paused and resumed with the screen and released on destroy.
 */
package com.valsavel.english.function.activity

import android.annotation.SuppressLint
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View
import app.bootstrap.AppBootstrap
import click.click
import click.clickWithTrigger
import com.valsavel.english.R
import com.valsavel.english.base.BaseTitleBindingActivity
import com.valsavel.english.databinding.ActivityUnitTestEnglishChoiceBinding
import com.valsavel.english.function.entity.BookInfoEntity
import com.valsavel.english.function.entity.UnitWordEntity
import com.alibaba.android.arouter.facade.annotation.Autowired
import java.util.Random
import app.update.FileUtils
import app.util.AppConfig
import app.util.AssetCourseLoader
import app.util.AudioPlayerManager
import app.util.CollectionUtils
import app.util.MainThreadHandler
import app.util.ResourceCache
import app.util.RouteNavigator
import app.util.UnitXmlParser

class UnitTestListenDistinguishingActivity : BaseTitleBindingActivity<ActivityUnitTestEnglishChoiceBinding>() {

    /**
     * Pool the distractor options are drawn from, read from the "unit_test_word_list" intent
     * extra. If the extra is absent it stays null and setupOptions finds no options.
     */
    private var wordList: ArrayList<UnitWordEntity>? = null

    /**
     * Set by AppBootstrap.inject when the route supplies it; otherwise loadBookInfo fills it.
     * Every per-book setting falls back to id 0 while it is null.
     */
    @JvmField
    @Autowired
    var bookInfo: BookInfoEntity? = null

    /**
     * The questions in order; question n is element n - 1.
     */
    private var unitWords: ArrayList<UnitWordEntity>? = null
    /**
     * Wrong picks so far, at most one per question because answered locks the options; the grade's
     * right count is totalCount minus this.
     */
    private var wrongCount = 0
    private var totalCount = 0
    private var currentWord: UnitWordEntity? = null
    /**
     * True once an option was picked for the current question: it blocks further picks and lets
     * the next/finish button move on.
     */
    private var answered = false

    /**
     * Passed as a string to the XML parser to select the unit's words, and part of the progress
     * entry.
     */
    @JvmField
    @Autowired(name = "unit_id")
    var unitId = 1

    /**
     * Part of the progress entry and passed on to the grade screen.
     */
    @JvmField
    @Autowired(name = "test_type")
    var testType = 1

    /**
     * The current question's options in display order A to D once setupOptions has filled them.
     */
    private var choices = ArrayList<UnitWordEntity>()

    /**
     * 1-based, so it matches the "n/total" progress text; runs from 1 to totalCount.
     */
    private var questionIndex = 1
    // One instance, so that onDestroy can drop a voice that is still waiting to play.
    private val playWordRunnable = Runnable { playWordVoice() }

    override fun getBindingLayoutId(): Int = R.layout.activity_unit_test_english_choice

    /**
     * Injection has to happen before initData, which reads bookInfo and unitId.
     */
    override fun init() {
        AppBootstrap.inject(this)
    }

    override fun initViews() {
        updateWrongCountTitle()
        setRoundedBackground(R.color.color_1fb1ff, R.color.color_1fb1ff, mBinding.tvNextOrFinish, 20f)
        setRoundedBackground(R.color.color_white, R.color.color_white, mBinding.tvA, 10f)
        setRoundedBackground(R.color.color_white, R.color.color_white, mBinding.tvB, 10f)
        setRoundedBackground(R.color.color_white, R.color.color_white, mBinding.tvC, 10f)
        setRoundedBackground(R.color.color_white, R.color.color_white, mBinding.tvD, 10f)
    }

    /**
     * The word pool is read first, because loadUnitWords reaches setupOptions through
     * showNextQuestion. bookInfo must be resolved before loadUnitWords, since the word file name
     * comes from it.
     */
    override fun initData() {
        wordList = intent?.getSerializableExtra("unit_test_word_list") as ArrayList<UnitWordEntity>?
        loadBookInfo()
        loadUnitWords()
    }

    override fun initListeners() {
        // Ignored until an option is picked. Hides all four marks, then either finishes or clears
        // answered and shows the next question. Example: with 10 questions and 3 wrong, the grade
        // screen receives 10, 7, 3 and testType.
        clickWithTrigger(mBinding.tvNextOrFinish) {
            if (!answered) {
                showToast(ResourceCache.getString(R.string.please_answer))
                return@clickWithTrigger
            }
            mBinding.ivA.visibility = View.INVISIBLE
            mBinding.ivB.visibility = View.INVISIBLE
            mBinding.ivC.visibility = View.INVISIBLE
            mBinding.ivD.visibility = View.INVISIBLE
            // Reached after the last question has been answered.
            if (questionIndex == totalCount) {
                mBinding.tvNextOrFinish.text = "查看成绩"
                recordUnitProgress()
                RouteNavigator.openUnitTestGrade(totalCount, totalCount - wrongCount, wrongCount, testType)
                finish()
            } else {
                answered = false
                questionIndex++
                showNextQuestion()
                mBinding.tvNextOrFinish.text = ResourceCache.getString(R.string.next_question)
                updateProgressText()
                updateWrongCountTitle()
            }
        }
        // A pick is right when the option's text equals the letter prefix plus the current word's
        // Chinese, the same format setupOptions writes; if the word's Chinese is X, tvA must read
        // "A.   X". On a wrong pick the other options are checked in A-to-D order and the first
        // match gets the right mark. The B, C and D handlers follow this pattern with their own
        // letters.
        click(mBinding.clA) {
            if (answered) {
                return@click
            }
            mBinding.ivA.visibility = View.VISIBLE
            if (mBinding.tvA.text.toString() == "A.   ${currentWord?.chinese}") {
                mBinding.ivA.setBackgroundResource(R.drawable.ic_unit_test_right)
                playAssetSound("yes.mp3")
            } else {
                wrongCount++
                playAssetSound("error.mp3")
                updateWrongCountTitle()
                mBinding.ivA.setBackgroundResource(R.drawable.ic_unit_test_wrong)
                // Mark the option that holds the right answer
                if (choices.any { mBinding.tvB.text.toString() == "B.   ${currentWord?.chinese}" }) {
                    mBinding.ivB.visibility = View.VISIBLE
                    mBinding.ivB.setBackgroundResource(R.drawable.ic_unit_test_right)
                } else if (choices.any { mBinding.tvC.text.toString() == "C.   ${currentWord?.chinese}" }) {
                    mBinding.ivC.visibility = View.VISIBLE
                    mBinding.ivC.setBackgroundResource(R.drawable.ic_unit_test_right)
                } else if (choices.any { mBinding.tvD.text.toString() == "D.   ${currentWord?.chinese}" }) {
                    mBinding.ivD.visibility = View.VISIBLE
                    mBinding.ivD.setBackgroundResource(R.drawable.ic_unit_test_right)
                }
            }
            // Set after scoring, so only the first pick of each question counts.
            answered = true
        }
        click(mBinding.clB) {
            if (answered) {
                return@click
            }
            mBinding.ivB.visibility = View.VISIBLE
            if (mBinding.tvB.text.toString() == "B.   ${currentWord?.chinese}") {
                playAssetSound("yes.mp3")
                mBinding.ivB.setBackgroundResource(R.drawable.ic_unit_test_right)
            } else {
                wrongCount++
                updateWrongCountTitle()
                playAssetSound("error.mp3")
                mBinding.ivB.setBackgroundResource(R.drawable.ic_unit_test_wrong)
                if (choices.any { mBinding.tvA.text.toString() == "A.   ${currentWord?.chinese}" }) {
                    mBinding.ivA.visibility = View.VISIBLE
                    mBinding.ivA.setBackgroundResource(R.drawable.ic_unit_test_right)
                } else if (choices.any { mBinding.tvC.text.toString() == "C.   ${currentWord?.chinese}" }) {
                    mBinding.ivC.visibility = View.VISIBLE
                    mBinding.ivC.setBackgroundResource(R.drawable.ic_unit_test_right)
                } else if (choices.any { mBinding.tvD.text.toString() == "D.   ${currentWord?.chinese}" }) {
                    mBinding.ivD.visibility = View.VISIBLE
                    mBinding.ivD.setBackgroundResource(R.drawable.ic_unit_test_right)
                }
            }
            answered = true
        }
        click(mBinding.clC) {
            if (answered) {
                return@click
            }
            mBinding.ivC.visibility = View.VISIBLE
            if (mBinding.tvC.text.toString() == "C.   ${currentWord?.chinese}") {
                playAssetSound("yes.mp3")
                mBinding.ivC.setBackgroundResource(R.drawable.ic_unit_test_right)
            } else {
                wrongCount++
                updateWrongCountTitle()
                playAssetSound("error.mp3")
                mBinding.ivC.setBackgroundResource(R.drawable.ic_unit_test_wrong)
                if (choices.any { mBinding.tvA.text.toString() == "A.   ${currentWord?.chinese}" }) {
                    mBinding.ivA.visibility = View.VISIBLE
                    mBinding.ivA.setBackgroundResource(R.drawable.ic_unit_test_right)
                } else if (choices.any { mBinding.tvB.text.toString() == "B.   ${currentWord?.chinese}" }) {
                    mBinding.ivB.visibility = View.VISIBLE
                    mBinding.ivB.setBackgroundResource(R.drawable.ic_unit_test_right)
                } else if (choices.any { mBinding.tvD.text.toString() == "D.   ${currentWord?.chinese}" }) {
                    mBinding.ivD.visibility = View.VISIBLE
                    mBinding.ivD.setBackgroundResource(R.drawable.ic_unit_test_right)
                }
            }
            answered = true
        }
        click(mBinding.clD) {
            if (answered) {
                return@click
            }
            mBinding.ivD.visibility = View.VISIBLE
            if (mBinding.tvD.text.toString() == "D.   ${currentWord?.chinese}") {
                playAssetSound("yes.mp3")
                mBinding.ivD.setBackgroundResource(R.drawable.ic_unit_test_right)
            } else {
                wrongCount++
                updateWrongCountTitle()
                playAssetSound("error.mp3")
                mBinding.ivD.setBackgroundResource(R.drawable.ic_unit_test_wrong)
                if (choices.any { mBinding.tvA.text.toString() == "A.   ${currentWord?.chinese}" }) {
                    mBinding.ivA.visibility = View.VISIBLE
                    mBinding.ivA.setBackgroundResource(R.drawable.ic_unit_test_right)
                } else if (choices.any { mBinding.tvB.text.toString() == "B.   ${currentWord?.chinese}" }) {
                    mBinding.ivB.visibility = View.VISIBLE
                    mBinding.ivB.setBackgroundResource(R.drawable.ic_unit_test_right)
                } else if (choices.any { mBinding.tvC.text.toString() == "C.   ${currentWord?.chinese}" }) {
                    mBinding.ivC.visibility = View.VISIBLE
                    mBinding.ivC.setBackgroundResource(R.drawable.ic_unit_test_right)
                }
            }
            answered = true
        }
        // Replays the current word's recording on demand.
        clickWithTrigger(mBinding.ivPay) { playWordVoice() }
    }

    /**
     * Drops a voice still waiting on its 500 ms delay so it cannot start after the screen is gone,
     * then releases the player.
     */
    override fun onDestroy() {
        super.onDestroy()
        MainThreadHandler.getInstance().removeCallbacks(playWordRunnable)
        AudioPlayerManager.release()
    }

    override fun onPause() {
        super.onPause()
        // Each time the screen leaves the foreground, the current time is stored against the book
        // id.
        val timestamp = System.currentTimeMillis()
        AppConfig.setUnitTestTime(this, timestamp, bookInfo?.id ?: 0)
        AudioPlayerManager.pause()
    }

    override fun onResume() {
        super.onResume()
        AudioPlayerManager.resume()
    }

    private fun updateProgressText() {
        // For example "3/10" on the third of ten questions.
        titleBar?.setRightText("$questionIndex/$totalCount")
    }

    @SuppressLint("SetTextI18n")
    private fun setupOptions(test: String) {
        // With no option list the previous question's choices and option texts are left as they
        // were.
        if (TextUtils.isEmpty(test)) return
        choices.clear()
        // Three other words picked by voice id, plus the current word at a random slot
        val distractorIds = test.split(",")
        wordList?.forEach { word ->
            if (distractorIds.contains(word.voiceId)) choices.add(word)
        }
        // Options are shown only when exactly three words match. nextInt(4) gives 0 to 3, so the
        // current word can land in any slot; index 2 puts it at C, with the three matches at A, B
        // and D.
        if (CollectionUtils.isNotEmpty(choices) && choices.size == 3) {
            val index = Random().nextInt(4)
            currentWord?.let { choices.add(index, it) }
            mBinding.tvA.text = "A.   ${choices[0].chinese}"
            mBinding.tvB.text = "B.   ${choices[1].chinese}"
            mBinding.tvC.text = "C.   ${choices[2].chinese}"
            mBinding.tvD.text = "D.   ${choices[3].chinese}"
        }
    }

    private fun loadUnitWords() {
        // Opens the book's word file from assets; null when there is no book or no file name, and
        // is passed to the parser as is.
        val xmlStream = bookInfo?.wordFile?.let { resources.assets.open(it) }
        unitWords = UnitXmlParser.parseUnitWordsByUnit(xmlStream, unitId.toString()) as ArrayList<UnitWordEntity>?
        if (CollectionUtils.isNotEmpty(unitWords)) {
            totalCount = unitWords?.size ?: 0
            updateProgressText()
            showNextQuestion()
        }
    }

    /**
     * Keeps a comma-separated list of "testType/unitId" entries per book and appends the current
     * entry only if it is missing. Stored "1/1,1/2" with test type 1 and unit 3 becomes
     * "1/1,1/2,1/3"; finishing unit 2 again leaves it unchanged.
     */
    private fun recordUnitProgress() {
        val unitTestCount = AppConfig.getUnitTestCount(this, bookInfo?.id ?: 0)
        val cur = "$testType/$unitId"
        if (!TextUtils.isEmpty(unitTestCount)) {
            val testArr = unitTestCount?.split(",")
            if (testArr != null && !testArr.contains(cur)) {
                val testStr = "$unitTestCount,$cur"
                AppConfig.setUnitTestCount(this, testStr, bookInfo?.id ?: 0)
            }
        } else {
            AppConfig.setUnitTestCount(this, cur, bookInfo?.id ?: 0)
        }
    }

    private fun updateWrongCountTitle() {
        // Refreshed after every wrong pick and on each advance.
        titleBar?.setTitleText(ResourceCache.getFormattedString(R.string.unit_test_wrong_count, wrongCount))
    }

    private fun loadBookInfo() {
        // Runs only when the route gave no book. It scans the course list and keeps the last entry
        // whose id equals the stored choice; with no match bookInfo stays null.
        if (bookInfo == null) {
            val courseList = AssetCourseLoader.loadCourseList("books.json", this)
            val userChooseBook = AppConfig.getChooseBook(contextCompat)
            if (courseList != null && CollectionUtils.isNotEmpty(courseList.list)) {
                courseList.list.forEach {
                    if (it.id == userChooseBook) {
                        bookInfo = it
                    }
                }
            }
        }
    }

    private fun showNextQuestion() {
        // Past the last word nothing changes, which keeps get() within range.
        if (questionIndex > (unitWords?.size ?: 0)) return
        currentWord = unitWords?.get(questionIndex - 1)
        if (currentWord != null) {
            mBinding.tvWordSymbol.text = currentWord?.symbol
        }
        // The voice starts 500 ms later through the shared runnable, the one onDestroy cancels.
        MainThreadHandler.getInstance().postDelayed(playWordRunnable, 500)
        val test = currentWord?.test ?: ""
        setupOptions(test)
    }

    private fun playWordVoice() {
        currentWord?.let {
            // Book 5 builds a path under fileDir inside the assets; other books build it under the
            // directory FileUtils derives from localPath and visitorName. Both end in wordPrefix,
            // voiceId and ".mp3".
            val filePath = if (bookInfo?.id == 5) {
                "${bookInfo?.fileDir}/${bookInfo?.wordPrefix}${it.voiceId}.mp3"
            } else {
                val dirPath = FileUtils.getFilePath(bookInfo?.localPath, bookInfo?.visitorName)
                "$dirPath/${bookInfo?.wordPrefix}${it.voiceId}.mp3"
            }
            playAudioFile(filePath)
        }
    }

    private fun playAudioFile(filePath: String) {
        // Book 5 plays its audio from the app's assets
        if (bookInfo?.id == 5) {
            // The path built in playWordVoice for book 5 is opened as an asset descriptor.
            val assetFileDescriptor = assets.openFd(filePath)
            playSound(assetFileDescriptor, filePath)
        } else {
            playSound(null, filePath)
        }
    }

    /**
     * Hands AudioPlayerManager either the asset descriptor or null together with the path, plus
     * the prepared and completion callbacks, both of which do nothing here.
     */
    private fun playSound(afd: AssetFileDescriptor?, filePath: String) {
        AudioPlayerManager.play(
            afd,
            filePath,
            { onPlayerPrepared(it) },
            { onPlayerCompleted(it) }
        )
    }

    private fun onPlayerPrepared(mediaPlayer: MediaPlayer) {
        // no-op
    }

    private fun onPlayerCompleted(mediaPlayer: MediaPlayer) {
        // no-op
    }
}
