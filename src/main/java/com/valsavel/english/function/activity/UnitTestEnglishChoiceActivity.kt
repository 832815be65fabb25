/*
 * Runs a four-option vocabulary quiz over one unit: each question shows an English word and its
 * phonetic symbol, and the user picks its Chinese meaning. initData resolves the course, either
 * injected from the intent or looked up by the chosen book id, then parses that unit's words from
 * the course's XML asset and shows question 1. A tap on an option locks the question through
 * `answered`, marks right or wrong icons, plays a sound and may raise wrongCount. The next button
 * advances only after an answer. After the last question it records the "testType/unitId" pair and
 * opens the grade screen. The three wrong options come from the intent word list, matched by
 * voiceId against the current word's comma-separated test field.
 */
package com.valsavel.english.function.activity

import android.annotation.SuppressLint
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View
import click.click
import click.clickWithTrigger
import com.valsavel.english.R
import com.valsavel.english.base.BaseTitleBindingActivity
import com.valsavel.english.databinding.ActivityUnitTestEnglishChoiceBinding
import com.valsavel.english.function.entity.BookInfoEntity
import com.valsavel.english.function.entity.UnitWordEntity
import app.bootstrap.AppBootstrap
import app.update.FileUtils
import app.util.AppConfig
import app.util.AssetCourseLoader
import app.util.AudioPlayerManager
import app.util.CollectionUtils
import app.util.ResourceCache
import app.util.RouteNavigator
import app.util.UnitXmlParser
import java.util.Random

class UnitTestEnglishChoiceActivity :
    BaseTitleBindingActivity<ActivityUnitTestEnglishChoiceBinding>() {

    /** 答错总数 */
    private var wrongCount = 0

    /** 总体总数 */
    private var totalCount = 0

    /** 当前展示单词 */
    private var currentWord: UnitWordEntity? = null

    /** 是否答题 */
    private var answered = false

    /** 单元id */
    @JvmField
    var unitId = 1

    /** 测试类型 */
    @JvmField
    var testType = 1

    /** 匹配的题目和答案 */
    private var choices = arrayListOf<UnitWordEntity>()

    /** 课程信息 */
    @JvmField
    var bookInfo: BookInfoEntity? = null

    /** 单词集合 */
    private var unitWords: ArrayList<UnitWordEntity>? = null

    /** 当前题目序号 */
    private var questionIndex = 1

    /**
     * Candidate wrong options from the "unit_test_word_list" extra; when it is null, showChoices
     * finds no matches and leaves the option texts unchanged.
     */
    private var intentWords: ArrayList<UnitWordEntity>? = null

    override fun getBindingLayoutId() = R.layout.activity_unit_test_english_choice

    /**
     * bookInfo, unitId and testType keep their defaults (null, 1, 1) unless an injector sets them
     * from the intent extras.
     */
    override fun init() {
        AppBootstrap.inject(this)
    }

    /**
     * The title starts as the formatted wrong-count string, which is zero here, and is refreshed
     * after every wrong answer.
     */
    override fun initViews() {
        updateTitle()
        setRoundedBackground(
            R.color.color_1fb1ff,
            R.color.color_1fb1ff,
            binding.tvNextOrFinish,
            20f
        )
        setRoundedBackground(R.color.color_white, R.color.color_white, binding.tvA, 10f)
        setRoundedBackground(R.color.color_white, R.color.color_white, binding.tvB, 10f)
        setRoundedBackground(R.color.color_white, R.color.color_white, binding.tvC, 10f)
        setRoundedBackground(R.color.color_white, R.color.color_white, binding.tvD, 10f)
    }

    override fun initData() {
        // Unchecked cast; the result is null when the extra is absent.
        intentWords = intent?.getSerializableExtra("unit_test_word_list") as ArrayList<UnitWordEntity>?
        loadBookInfo()
        // Must run after loadBookInfo, because the word file is taken from bookInfo.
        loadWords()
    }

    override fun initListeners() {
        // Acts as "next" while questions remain and as "finish" on the last one; it does nothing
        // but toast until the current question is answered.
        binding.tvNextOrFinish.clickWithTrigger {
            if (!answered) {
                showToast(ResourceCache.getString(R.string.please_answer))
                return@clickWithTrigger
            }
            // Clears the right/wrong marks so the previous question's icons do not show on the
            // next one.
            binding.ivA.visibility = View.INVISIBLE
            binding.ivB.visibility = View.INVISIBLE
            binding.ivC.visibility = View.INVISIBLE
            binding.ivD.visibility = View.INVISIBLE
            // questionIndex is 1-based, so with 10 words this branch runs after question 10 is
            // answered.
            if (questionIndex == totalCount) {
                //检测完毕
                binding.tvNextOrFinish.text = "查看成绩"
                // Saved before finish() so that the unit counts as tested even if the grade screen
                // is left at once.
                saveProgress()
                // Passes total, right and wrong counts: 10 questions with 3 misses gives (10, 7,
                // 3, testType).
                RouteNavigator.openUnitTestGrade(totalCount, totalCount - wrongCount, wrongCount, testType)
                finish()
            } else {
                // Unlocks the options for the new question before its words are shown.
                answered = false
                questionIndex++
                showCurrentWord()
                binding.tvNextOrFinish.text = ResourceCache.getString(R.string.next_question)
                updateProgress()
                updateTitle()
            }
        }
        // An option is correct when its displayed text equals the "A.   " prefix plus the current
        // word's Chinese, so an option whose distractor has the same Chinese text also counts as
        // correct.
        binding.clA.click {
            if (isAnswerLocked()) return@click
            binding.ivA.visibility = View.VISIBLE
            if (binding.tvA.text.toString() == "A.   " + currentWord?.chinese) {
                binding.ivA.setBackgroundResource(R.drawable.ic_unit_test_right)
                playAssetSound("yes.mp3")
            } else {
                // Raised at most once per question, because answered blocks any further option
                // taps.
                wrongCount++
                playAssetSound("error.mp3")
                updateTitle()
                binding.ivA.setBackgroundResource(R.drawable.ic_unit_test_wrong)
                for (c in choices) {
                    // Marks whichever other option carries the correct meaning, so the user sees
                    // the right answer after a miss.
                    if (binding.tvB.text.toString() == "B.   " + currentWord?.chinese) {
                        binding.ivB.visibility = View.VISIBLE
                        binding.ivB.setBackgroundResource(R.drawable.ic_unit_test_right)
                    } else if (binding.tvC.text.toString() == "C.   " + currentWord?.chinese) {
                        binding.ivC.visibility = View.VISIBLE
                        binding.ivC.setBackgroundResource(R.drawable.ic_unit_test_right)
                    } else if (binding.tvD.text.toString() == "D.   " + currentWord?.chinese) {
                        binding.ivD.visibility = View.VISIBLE
                        binding.ivD.setBackgroundResource(R.drawable.ic_unit_test_right)
                    }
                }
            }
            // Locks the remaining options and lets the next button advance.
            answered = true
        }
        // Same flow as option A, with B as the tapped option and A, C and D checked for the right
        // answer.
        binding.clB.click {
            if (isAnswerLocked()) return@click
            binding.ivB.visibility = View.VISIBLE
            if (binding.tvB.text.toString() == "B.   " + currentWord?.chinese) {
                playAssetSound("yes.mp3")
                binding.ivB.setBackgroundResource(R.drawable.ic_unit_test_right)
            } else {
                wrongCount++
                updateTitle()
                playAssetSound("error.mp3")
                binding.ivB.setBackgroundResource(R.drawable.ic_unit_test_wrong)
                for (c in choices) {
                    if (binding.tvA.text.toString() == "A.   " + currentWord?.chinese) {
                        binding.ivA.visibility = View.VISIBLE
                        binding.ivA.setBackgroundResource(R.drawable.ic_unit_test_right)
                    } else if (binding.tvC.text.toString() == "C.   " + currentWord?.chinese) {
                        binding.ivC.visibility = View.VISIBLE
                        binding.ivC.setBackgroundResource(R.drawable.ic_unit_test_right)
                    } else if (binding.tvD.text.toString() == "D.   " + currentWord?.chinese) {
                        binding.ivD.visibility = View.VISIBLE
                        binding.ivD.setBackgroundResource(R.drawable.ic_unit_test_right)
                    }
                }
            }
            answered = true
        }
        // Same flow as option A, with C as the tapped option and A, B and D checked for the right
        // answer.
        binding.clC.click {
            if (isAnswerLocked()) return@click
            binding.ivC.visibility = View.VISIBLE
            if (binding.tvC.text.toString() == "C.   " + currentWord?.chinese) {
                playAssetSound("yes.mp3")
                binding.ivC.setBackgroundResource(R.drawable.ic_unit_test_right)
            } else {
                wrongCount++
                updateTitle()
                playAssetSound("error.mp3")
                binding.ivC.setBackgroundResource(R.drawable.ic_unit_test_wrong)
                for (c in choices) {
                    if (binding.tvA.text.toString() == "A.   " + currentWord?.chinese) {
                        binding.ivA.visibility = View.VISIBLE
                        binding.ivA.setBackgroundResource(R.drawable.ic_unit_test_right)
                    } else if (binding.tvB.text.toString() == "B.   " + currentWord?.chinese) {
                        binding.ivB.visibility = View.VISIBLE
                        binding.ivB.setBackgroundResource(R.drawable.ic_unit_test_right)
                    } else if (binding.tvD.text.toString() == "D.   " + currentWord?.chinese) {
                        binding.ivD.visibility = View.VISIBLE
                        binding.ivD.setBackgroundResource(R.drawable.ic_unit_test_right)
                    }
                }
            }
            answered = true
        }
        // Same flow as option A, with D as the tapped option and A, B and C checked for the right
        // answer.
        binding.clD.click {
            if (isAnswerLocked()) return@click
            binding.ivD.visibility = View.VISIBLE
            if (binding.tvD.text.toString() == "D.   " + currentWord?.chinese) {
                playAssetSound("yes.mp3")
                binding.ivD.setBackgroundResource(R.drawable.ic_unit_test_right)
            } else {
                wrongCount++
                updateTitle()
                playAssetSound("error.mp3")
                binding.ivD.setBackgroundResource(R.drawable.ic_unit_test_wrong)
                for (c in choices) {
                    if (binding.tvA.text.toString() == "A.   " + currentWord?.chinese) {
                        binding.ivA.visibility = View.VISIBLE
                        binding.ivA.setBackgroundResource(R.drawable.ic_unit_test_right)
                    } else if (binding.tvB.text.toString() == "B.   " + currentWord?.chinese) {
                        binding.ivB.visibility = View.VISIBLE
                        binding.ivB.setBackgroundResource(R.drawable.ic_unit_test_right)
                    } else if (binding.tvC.text.toString() == "C.   " + currentWord?.chinese) {
                        binding.ivC.visibility = View.VISIBLE
                        binding.ivC.setBackgroundResource(R.drawable.ic_unit_test_right)
                    }
                }
            }
            answered = true
        }
        // Builds the word's audio path from wordPrefix and voiceId, for example prefix "w" and
        // voiceId "12" give ".../w12.mp3". For book id 5 the folder is fileDir, read as an asset;
        // otherwise it is the file path that FileUtils builds from localPath and visitorName.
        binding.ivPay.clickWithTrigger {
            currentWord?.let { word ->
                val path = if (bookInfo?.id == 5) {
                    "${bookInfo?.fileDir}/${bookInfo?.wordPrefix}${word.voiceId}.mp3"
                } else {
                    "${FileUtils.getFilePath(bookInfo?.localPath, bookInfo?.visitorName)}/${bookInfo?.wordPrefix}${word.voiceId}.mp3"
                }
                playWordAudio(path)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the shared player when the quiz screen goes away.
        AudioPlayerManager.release()
    }

    override fun onPause() {
        super.onPause()
        // Records the pause time under the current book id, or under 0 when no book was resolved.
        AppConfig.setUnitTestTime(this, System.currentTimeMillis(), bookInfo?.id ?: 0)
        AudioPlayerManager.pause()
    }

    override fun onResume() {
        super.onResume()
        AudioPlayerManager.resume()
    }

    /**
     * 锁定答案
     */
    private fun isAnswerLocked(): Boolean {
        // Equivalent to returning answered; true means this question has already been answered.
        if (answered) return true
        return false
    }

    /**
     * 音频准备完毕
     */
    private fun onAudioPrepared(mp: MediaPlayer?) {

    }

    /**
     * 音频播放完成
     * @param mp MediaPlayer?
     */
    private fun onAudioCompleted(mp: MediaPlayer?) {

    }

    private fun updateTitle() {
        // Shows the running number of wrong answers as the title.
        titleBar?.setTitleText(ResourceCache.getFormattedString(R.string.unit_test_wrong_count, wrongCount))
    }


    /**
     * 加载课程信息
     */
    private fun loadBookInfo() {
        // Runs only when no book came with the intent. It takes the course from books.json whose
        // id matches the chosen book; if several match, the last one wins, and if none match,
        // bookInfo stays null.
        if (bookInfo == null) {
            //没有传对象
            val courseList = AssetCourseLoader.loadCourseList("books.json", this)
            val bookId = AppConfig.getChooseBook(contextCompat)
            courseList?.let {
                if (CollectionUtils.isNotEmpty(courseList.list)) {
                    for (book in it.list) {
                        if (book.id == bookId) {
                            bookInfo = book
                        }
                    }
                }
            }
        }
    }

    /**
     * 加载Xml解析单词
     */
    private fun loadWords() {
        // Without a book or a word file, a null stream is handed to the parser.
        val inputStream = if (bookInfo != null && bookInfo?.wordFile != null) {
            resources.assets.open(bookInfo?.wordFile!!)
        } else {
            null
        }
        // Unit ids are matched as strings, so unit 3 is looked up as "3".
        unitWords = UnitXmlParser.parseUnitWordsByUnit(inputStream, unitId.toString()) as ArrayList<UnitWordEntity>?
        if (CollectionUtils.isNotEmpty(unitWords)) {
            // Fixed at the unit's word count; with no words nothing is shown, totalCount stays 0,
            // and the next button keeps toasting.
            totalCount = unitWords?.size ?: 0
            updateProgress()
            showCurrentWord()
        }
    }

    private fun showCurrentWord() {
        // Guards against an index past the list, for example question 11 of 10 words.
        if (questionIndex > (unitWords?.size ?: 0)) return
        // Converts the 1-based question number into a 0-based list index.
        currentWord = unitWords?.get(questionIndex - 1)
        currentWord?.let {
            binding.tvEnglish.text = it.english
            binding.tvWordSymbol.text = it.symbol
        }
        // With an empty test field, showChoices returns at once and the previous question's option
        // texts stay on screen.
        val test = currentWord?.test ?: ""
        showChoices(test)
    }

    @SuppressLint("SetTextI18n")
    private fun showChoices(test: String) {
        if (TextUtils.isEmpty(test)) return
        choices.clear()
        // For a test field of "3,7,9", the intent words whose voiceId is 3, 7 or 9 become the
        // wrong options, kept in intent-list order.
        val testArray = test.split(",")
        intentWords?.forEach {
            if (testArray.contains(it.voiceId)) {
                choices.add(it)
            }
        }
        // Requires exactly three wrong options; with any other count the four option texts are
        // left as they were.
        if (CollectionUtils.isNotEmpty(choices) && choices.size == 3) {
            // The correct word is inserted at a random slot from 0 to 3. For example, slot 2 puts
            // it at C and moves the former third option to D.
            val rightIndex = Random().nextInt(4)
            currentWord?.let { choices.add(rightIndex, it) }
            binding.tvA.text = "A.   " + choices[0].chinese
            binding.tvB.text = "B.   " + choices[1].chinese
            binding.tvC.text = "C.   " + choices[2].chinese
            binding.tvD.text = "D.   " + choices[3].chinese
        }
    }

    /**
     * 播放音频
     * @param afd 资源文件描述符，可为空
     */
    private fun playMedia(afd: AssetFileDescriptor?, path: String) {
        // The prepared and completed callbacks are routed to this activity's handlers.
        AudioPlayerManager.play(afd, path, {
            this.onAudioPrepared(it)
        }, {
            this.onAudioCompleted(it)
        })
    }

    private fun playWordAudio(path: String) {
        // Book 5 audio is opened from the APK assets through a file descriptor; other books play
        // from the path alone with a null descriptor.
        if (bookInfo?.id == 5) {
            val afd = assets.openFd(path)
            playMedia(afd, path)
        } else {
            playMedia(null, path)
        }
    }

    /**
     * 更新进度
     */
    private fun updateProgress() {
        // Shows the question position as "current/total", for example "3/10".
        titleBar?.setRightText("$questionIndex/$totalCount")
    }

    private fun saveProgress() {
        // The stored value is a comma-separated list of "testType/unitId" entries per book; a pair
        // is appended only if absent, so "1/1,1/2" plus type 1 unit 3 becomes "1/1,1/2,1/3".
        val unitTestCount = AppConfig.getUnitTestCount(this, bookInfo?.id ?: 0)
        val countStr = testType.toString() + "/" + unitId // 1/1  1/2 1/3
        if (!TextUtils.isEmpty(unitTestCount)) {
            if (!unitTestCount!!.split(",").contains(countStr)) {
                AppConfig.setUnitTestCount(this, "$unitTestCount,$countStr", bookInfo?.id ?: 0)
            }
        } else {
            AppConfig.setUnitTestCount(this, countStr, bookInfo?.id ?: 0)
        }
    }
}
