/*
 * Runs a spelling test over one unit's words. It loads the book, parses that unit's words from an
 * asset XML file, shows each word's symbol and plays its audio. A single button alternates between
 * checking the typed answer and moving to the next word. The isAnswering flag and the 1-based
 * currentIndex share that state. Wrong answers are shown in the title and progress in the right
 * text, and after the last word the completed test is recorded before the grade screen opens.
 */
package com.valsavel.english.function.activity

import android.annotation.SuppressLint
import android.content.res.AssetFileDescriptor
import android.text.TextUtils
import android.view.View
import click.click
import app.bootstrap.AppBootstrap
import app.update.FileUtils
import app.util.AppConfig
import app.util.AssetCourseLoader
import app.util.AudioPlayerManager
import app.util.CollectionUtils
import app.util.MainThreadHandler
import app.util.ResourceCache
import app.util.RouteNavigator
import app.util.UnitXmlParser
import com.valsavel.english.R
import com.valsavel.english.base.BaseTitleBindingActivity
import com.valsavel.english.databinding.ActivityUnitTestWordSpellingBinding
import com.valsavel.english.function.entity.BookInfoEntity
import com.valsavel.english.function.entity.UnitWordEntity
import java.io.InputStream

/**
 * 单元测试-抄写单词
 */
class UnitTestWordSpellingActivity : BaseTitleBindingActivity<ActivityUnitTestWordSpellingBinding>() {
    private var wrongCount = 0 //答错数量
    private var wordTotal = 0 //单词总数
    /**
     * This index is 1-based: showNextWord reads wordList[currentIndex - 1], and the test ends when
     * the index equals wordTotal.
     */
    private var currentIndex = 1 //题目进度
    /**
     * True while waiting for an answer; false once the answer is revealed and the button means
     * next question.
     */
    private var isAnswering = true
    private var currentWord: UnitWordEntity? = null
    private var wordList: ArrayList<UnitWordEntity>? = null

    /**
     * The defaults unitId 1 and testType 1 stay in effect when the intent carries no such extras.
     */
    @JvmField
    var unitId: Int = 1

    @JvmField
    var bookInfo: BookInfoEntity? = null

    @JvmField
    var testType: Int = 1

    override fun initViews() {
        updateWrongCountTitle()
        setRoundedBackground(
            R.color.color_1fb1ff,
            R.color.color_1fb1ff,
            mBinding.tvNextOrFinish,
            20F
        )
    }

    /**
     * The order matters because loadWords takes its word file from bookInfo, which loadBookInfo
     * may have just filled.
     */
    override fun initData() {
        loadBookInfo()
        loadWords()
    }

    @SuppressLint("SetTextI18n")
    override fun initListeners() {
        //同一按钮依次用于提交答案和进入下一题，最后一题完成时查看成绩
        mBinding.tvNextOrFinish.click {
            if (isAnswering) {
                if (hasInput()) {
                    isAnswering = false
                    mBinding.tvNextOrFinish.text = ResourceCache.getString(R.string.next_question)
                    val input = mBinding.etWord.text.toString()
                    mBinding.tvEnglish.visibility = View.VISIBLE
                    mBinding.tvEnglish.text = "${currentWord?.english}  ${currentWord?.chinese}"
                    //判断对错
                    mBinding.ivResult.visibility = View.VISIBLE
                    // The comparison is exact and untrimmed, so "Apple" against "apple", or a
                    // trailing space, counts as wrong.
                    if (input == currentWord?.english) {
                        playAssetSound("yes.mp3")
                        mBinding.ivResult.setBackgroundResource(R.drawable.ic_unit_test_right)
                    } else {
                        playAssetSound("error.mp3")
                        mBinding.ivResult.setBackgroundResource(R.drawable.ic_unit_test_wrong)
                        //答错+1
                        wrongCount++
                        updateWrongCountTitle()
                    }
                } else {
                    showToast(ResourceCache.getString(R.string.please_answer))
                }
            } else {
                mBinding.etWord.setText("")
                mBinding.ivResult.visibility = View.INVISIBLE
                mBinding.tvEnglish.visibility = View.INVISIBLE
                // For example, with wordTotal 10 and 3 wrong, the press after the tenth answer
                // opens the grade screen with 10, 7 and 3.
                if (currentIndex == wordTotal) {//测试完成了
                    mBinding.tvNextOrFinish.text = "查看成绩"
                    // 这里保存进度
                    saveProgress()
                    RouteNavigator.openUnitTestGrade(
                        wordTotal,
                        wordTotal - wrongCount,
                        wrongCount,
                        testType
                    )
                    // Finishing keeps the test screen off the back stack behind the grade screen.
                    finish()
                } else {
                    isAnswering = true //进入新的一题
                    currentIndex++
                    showNextWord() //显示后面部分
                    mBinding.tvNextOrFinish.text = ResourceCache.getString(R.string.request_result)
                    updateProgressText() //更新题目进度
                    updateWrongCountTitle() //更新答错题数
                }
            }
        }
        mBinding.ivPay.click { playWordVoice() }
    }

    private fun loadBookInfo() {
        // The fallback runs only when no book came through the intent. It scans books.json for the
        // id chosen in settings, and if ids repeat, the last match wins.
        if (bookInfo == null) {
            val courseListEntity =
                AssetCourseLoader.loadCourseList(
                    "books.json",
                    this
                )
            val id = AppConfig.getChooseBook(contextCompat)
            if (courseListEntity != null && CollectionUtils.isNotEmpty(courseListEntity.list)) {
                for (item in courseListEntity.list) {
                    if (item.id == id) {
                        bookInfo = item
                    }
                }
            }
        }
    }

    /**
     * The time is recorded on every pause, keyed by the book id, or 0 when there is no book.
     */
    override fun onPause() {
        super.onPause()
        // 记录单元测试时间
        AppConfig.setUnitTestTime(
            this,
            System.currentTimeMillis(),
            bookInfo?.id ?: 0
        )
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

    private fun hasInput(): Boolean {
        return !TextUtils.isEmpty(mBinding.etWord.text.toString())
    }

    private fun loadWords() {
        // With no book or no word file, a null stream is handed to the parser.
        val inputStream: InputStream? = bookInfo?.wordFile?.let { resources.assets.open(it) }
        wordList = UnitXmlParser.parseUnitWordsByUnit(inputStream, unitId.toString()) as ArrayList<UnitWordEntity>?
        if (CollectionUtils.isNotEmpty(wordList)) {
            wordTotal = wordList?.size ?: 0
            updateProgressText()
            showNextWord()
        }
    }

    private fun showNextWord() {
        // This guard stops a read past the end of the list.
        if (currentIndex > wordList?.size ?: 0) {
            return
        }
        currentWord = wordList?.get(currentIndex - 1)
        currentWord?.let {
            mBinding.tvWordSymbol.text = it.symbol
        }
        // The voice plays 500 ms after the symbol appears, posted through the main-thread handler.
        MainThreadHandler.getInstance().postDelayed({
            playWordVoice()
        }, 500)
    }

    private fun playWordVoice() {
        val currentEntity = currentWord ?: return
        val path: String
        // Book 5 plays audio from the assets under fileDir, while other books use the local
        // directory built from localPath and visitorName. For example, fileDir "a", wordPrefix "w"
        // and voiceId 3 give "a/w3.mp3".
        if (bookInfo?.id == 5) {
            path = bookInfo?.fileDir + "/" + bookInfo?.wordPrefix +
                    currentEntity.voiceId + ".mp3"
        } else {
            val filePath: String =
                FileUtils.getFilePath(
                    bookInfo?.localPath,
                    bookInfo?.visitorName
                )
            path = filePath + "/" + bookInfo?.wordPrefix + currentEntity.voiceId + ".mp3"
        }
        playAudio(path)
    }

    /**
     * 播放音频
     */
    private fun playAudio(path: String) {
        // This check must match the one in playWordVoice, because only book 5 paths are asset
        // paths that can be opened as file descriptors.
        if (bookInfo?.id == 5) {
            val afd = assets.openFd(path)
            playMedia(afd, path)
        } else {
            playMedia(null, path)
        }
    }

    /**
     * 播放音频
     *
     * @param afd  assets 中音频的文件描述符，非 assets 音频时为 null
     * @param path 音频路径
     */
    private fun playMedia(afd: AssetFileDescriptor?, path: String) {
        // Both callback lambdas are empty, so playback results trigger nothing here.
        AudioPlayerManager.play(afd, path, {

        }, {

        })
    }

    /**
     * 更新标题栏右侧的题目进度
     */
    private fun updateProgressText() {
        getTitleBar()?.rightText = "$currentIndex/$wordTotal"
    }

    private fun updateWrongCountTitle() {
        getTitleBar()?.titleText = ResourceCache.getFormattedString(
            R.string.unit_test_wrong_count,
            wrongCount
        )
    }

    // 保存进度
    private fun saveProgress() {
        // Each book stores a comma-separated list of "testType/unitId" entries. For example, an
        // existing "1/2" with a new test 2/3 becomes "1/2,2/3", and an entry already present is
        // not appended again.
        val unitTestCount =
            AppConfig.getUnitTestCount(this, bookInfo?.id ?: 0)
        val newCount = "$testType/$unitId"
        if (!TextUtils.isEmpty(unitTestCount)) { // 已经有单元测试
            if (!unitTestCount!!.split(",")
                    .contains(newCount)
            ) { // 此单元测试是新增的
                AppConfig.setUnitTestCount(
                    this,
                    "$unitTestCount,$newCount",
                    bookInfo?.id ?: 0
                )
            }
        } else {
            AppConfig.setUnitTestCount(this, newCount, bookInfo?.id ?: 0)
        }
    }

    override fun init() {
        AppBootstrap.inject(this)
    }

    override fun getBindingLayoutId() = R.layout.activity_unit_test_word_spelling
}
