/*
 * Runs each of the four unit tests for unit 1 of book 5 from the unit test menu, answering every
 * question. Each run then checks the grade screen and the test count stored in AppConfig. The
 * helpers find the word on screen in unit1, which is parsed from the shipped words.xml. checkGrade
 * checks the score, the counts and the try again intent. The grades of four answers show that unit
 * 1 has four words.
 */
package com.valsavel.english

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.util.AppConfig
import com.valsavel.english.AppTestSupport.opened
import app.util.UnitXmlParser
import com.valsavel.english.function.activity.UnitTestActivity
import com.valsavel.english.function.activity.UnitTestChineseChoiceActivity
import com.valsavel.english.function.activity.UnitTestEnglishChoiceActivity
import com.valsavel.english.function.activity.UnitTestGradeActivity
import com.valsavel.english.function.activity.UnitTestListenDistinguishingActivity
import com.valsavel.english.function.activity.UnitTestWordSpellingActivity
import com.valsavel.english.function.entity.UnitWordEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UnitTestKindsTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var home: ActivityController<MainActivity>
    private lateinit var menu: UnitTestActivity
    private val unit1 = UnitXmlParser.parseUnitWordsByUnit(context.assets.open("book5/words.xml"), "1")!!
    /**
     * Each option's text view is paired with the layout tapped to choose it, from a to d.
     */
    private val options = listOf(R.id.tv_a to R.id.cl_a, R.id.tv_b to R.id.cl_b, R.id.tv_c to R.id.cl_c, R.id.tv_d to R.id.cl_d)

    @Before
    fun setUp() {
        AppTestSupport.server()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        home = Robolectric.buildActivity(MainActivity::class.java).setup()
        home.get().findViewById<View>(R.id.cl_unit_learn)!!.performClick()
        menu = opened(UnitTestActivity::class.java)
    }


    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id)!!.text.toString()

    /**
     * The next button takes one tap a second (real time), as a user taps it.
     */
    private fun next(screen: Activity) {
        Thread.sleep(1000)
        ShadowLooper.idleMainLooper()
        screen.findViewById<View>(R.id.tv_next_or_finish)!!.performClick()
    }

    /**
     * Answers every question of a choice test, wrongly at the given question numbers; checks each
     * question offers the right answer and its three distractors.
     */
    private fun runChoiceTest(screen: Activity, shown: (UnitWordEntity) -> String, answer: (UnitWordEntity) -> String, wrong: Set<Int>) {
        for (question in unit1.indices) {
            // The listening test shows the phonetic symbol in tv_word_symbol while the others show
            // their prompt in tv_english, so the view read depends on whether the shown field is
            // the symbol.
            val word = unit1.first { shown(it) == text(screen, if (shown(it) == it.symbol) R.id.tv_word_symbol else R.id.tv_english) }
            val offered = options.map { text(screen, it.first).substring(5) }
            // The options must be the words named by the word's test ids plus the word itself,
            // compared sorted so their order on screen does not matter.
            val expected = unit1.filter { it.voiceId in word.test.split(",") } + word
            assertEquals(expected.map(answer).sorted(), offered.sorted())
            // The comparison works as an exclusive or: for a question outside wrong it picks the
            // option equal to the answer, for one inside wrong the first option that is not.
            val pick = options.first { (offered[options.indexOf(it)] == answer(word)) != (question in wrong) }
            screen.findViewById<View>(pick.second)!!.performClick()
            next(screen)
        }
    }

    private fun checkGrade(right: Int, wrong: Int, type: Int) {
        val grade = opened(UnitTestGradeActivity::class.java)
        // With 3 right and 1 wrong this is 100 / 4 * 3 = 75.0 at one decimal; 2 and 2 give 50.0.
        assertEquals(String.format("%.1f", 100f / (right + wrong) * right), text(grade, R.id.tv_grade))
        assertEquals("本次共答对${right}道题", text(grade, R.id.tv_error_num))
        assertEquals("答错${wrong}道题", text(grade, R.id.tv_right_num))
        grade.findViewById<View>(R.id.tv_try_again)!!.performClick()
        // Try again finishes the grade screen and starts the same test type for unit 1 again.
        assertTrue(grade.isFinishing)
        val again = shadowOf(context).nextStartedActivity
        assertEquals(type, again.getIntExtra("test_type", 0))
        assertEquals(1, again.getIntExtra("unit_id", 0))
    }

    private fun homeProgress(): String {
        home.pause().resume()
        return text(home.get(), R.id.tv_unit_finish_progress)
    }

    @Test
    fun englishChoice() {
        menu.findViewById<View>(R.id.cl_unit_test_english)!!.performClick()
        runChoiceTest(opened(UnitTestEnglishChoiceActivity::class.java), { it.english }, { it.chinese }, setOf(1))
        checkGrade(3, 1, 1)
        // The number before the slash follows the type of the last test taken, 1 to 4 here, and
        // the one after stays 1.
        assertEquals("1/1", AppConfig.getUnitTestCount(context, 5))
        assertEquals("完成进度8%", homeProgress())
    }

    @Test
    fun listenAndChoose() {
        menu.findViewById<View>(R.id.cl_unit_test_listen)!!.performClick()
        runChoiceTest(opened(UnitTestListenDistinguishingActivity::class.java), { it.symbol }, { it.chinese }, setOf(0, 3))
        checkGrade(2, 2, 2)
        assertEquals("2/1", AppConfig.getUnitTestCount(context, 5))
    }

    @Test
    fun chineseChoiceTwiceCountsOnce() {
        repeat(2) {
            menu.findViewById<View>(R.id.cl_unit_test_chinese)!!.performClick()
            val screen = opened(UnitTestChineseChoiceActivity::class.java)
            assertEquals("答错0题", shadowOf(screen).let { text(screen, R.id.tv_title) })
            runChoiceTest(screen, { it.chinese }, { it.english }, setOf(2))
            checkGrade(3, 1, 3)
        }
        // Taking the Chinese choice test twice leaves the same value as taking it once.
        assertEquals("3/1", AppConfig.getUnitTestCount(context, 5))
        assertEquals("完成进度8%", homeProgress())
    }

    @Test
    fun spellingRefusesAnEmptyAnswer() {
        menu.findViewById<View>(R.id.cl_unit_test_write)!!.performClick()
        val screen = opened(UnitTestWordSpellingActivity::class.java)
        screen.findViewById<View>(R.id.tv_next_or_finish)!!.performClick()
        assertEquals("请先作答", AppTestSupport.toastText())
        for (question in unit1.indices) {
            val word = unit1.first { it.symbol == text(screen, R.id.tv_word_symbol) }
            // Only the first question gets a misspelling, an added x, giving 3 right and 1 wrong.
            screen.findViewById<EditText>(R.id.et_word)!!.setText(if (question == 0) word.english + "x" else word.english)
            // Each question takes two taps of next before the following word shows.
            next(screen)
            next(screen)
        }
        checkGrade(3, 1, 4)
        assertEquals("4/1", AppConfig.getUnitTestCount(context, 5))
    }
}
