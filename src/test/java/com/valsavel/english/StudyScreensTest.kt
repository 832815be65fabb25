/*
 * Drives the study screens from the home screen and checks what shows, what plays and what
 * progress is stored. These screens are course pages, words and phrases. MediaPlayer is shadowed
 * so every source lasts 100 ms, and each created player is collected so the newest one can be
 * inspected. Page areas are compared with what UnitXmlParser reads from the shipped book 5 assets
 * or the downloaded book 9. Progress is read back through AppConfig and the home texts after a
 * pause and resume.
 */
package com.valsavel.english

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.AppConfig
import com.valsavel.english.AppTestSupport.opened
import app.util.UnitXmlParser
import com.valsavel.english.AppTestSupport.itemAt
import com.valsavel.english.function.activity.CourseDetailActivity
import com.valsavel.english.function.activity.UnitContentsActivity
import com.valsavel.english.function.activity.UnitPhrasesActivity
import com.valsavel.english.function.activity.UnitWordActivity
import com.valsavel.english.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StudyScreensTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var home: ActivityController<MainActivity>
    /**
     * Filled by the create listener in creation order, so the last entry belongs to the latest
     * sentence or word played.
     */
    private val players = ArrayList<ShadowMediaPlayer>()

    @Before
    fun setUp() {
        AppTestSupport.server()
        // MediaInfo(100, 0) gives every source a 100 ms duration and no preparation delay, so
        // playback ends well inside the 2 second idles used below.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        ShadowMediaPlayer.setCreateListener { _, player -> players.add(player) }
        // The controller is kept instead of the activity so homeText can pause and resume it.
        home = Robolectric.buildActivity(MainActivity::class.java).setup()
    }


    private fun open(moduleId: Int) = home.get().findViewById<View>(moduleId)!!.performClick()

    /**
     * The home screen as the user comes back to it.
     */
    private fun homeText(id: Int): String {
        home.pause().resume()
        return home.get().findViewById<TextView>(id)!!.text.toString()
    }

    private fun played(): Boolean {
        // Queued looper work runs first so the tap's playback can reach STARTED; players.last()
        // throws if no player was made.
        ShadowLooper.idleMainLooper()
        return players.last().state == ShadowMediaPlayer.State.STARTED
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }

    private fun pickUnit(screen: Activity, position: Int) {
        screen.findViewById<View>(R.id.ll_choose_unit)!!.performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.rv_unit)!!.visibility)
        itemAt(screen.findViewById(R.id.rv_unit)!!, position).performClick()
    }

    @Test
    fun aFreeUnitOpensItsPageWhoseAreasReadAndWhoseSwipeTurnsThePage() {
        AppTestSupport.signIn(context, "reader")
        open(R.id.cl_text_learn)
        val contents = opened(UnitContentsActivity::class.java)
        // With units on pages 2, 4 and 6, the second item opens page 4.
        itemAt(contents.findViewById(R.id.rv_unit_contents)!!, 1).performClick()
        val detail = opened(CourseDetailActivity::class.java)
        assertEquals(4, detail.currentPage)
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        val page = UnitXmlParser.parsePageItems(context.assets.open("book5/course.xml"), "4")!!
        assertEquals(page.size, detail.findViewById<FrameLayout>(R.id.fl_point)!!.childCount)
        assertEquals(R.drawable.book5_page_4, shadowOf(detail.findViewById<View>(R.id.iv_course_bg)!!.background).createdFromResId)
        val content = detail.findViewById<View>(R.id.cl_content)!!
        // Area coordinates in course.xml are on a 650 unit wide page scaled to the screen width:
        // an area at x 100 and width 50 is centred at 125, which becomes 125 times widthPixels
        // over 650, and the tap goes 10 units below its top.
        val scale = context.resources.displayMetrics.widthPixels / 650f
        val x = (page[0].x + page[0].width / 2) * scale
        touch(content, MotionEvent.ACTION_DOWN, x, (page[0].y + 10) * scale)
        touch(content, MotionEvent.ACTION_UP, x, (page[0].y + 10) * scale)
        assertEquals(page[0].chinese, detail.findViewById<TextView>(R.id.tv_chinese)!!.text.toString())
        assertTrue(played())
        // A 200 pixel drag to the left turns to page 5, which joins page 4 in the learned pages
        // stored for book 5.
        touch(content, MotionEvent.ACTION_DOWN, 300f, 300f)
        touch(content, MotionEvent.ACTION_MOVE, 100f, 300f)
        touch(content, MotionEvent.ACTION_UP, 100f, 300f)
        assertEquals(5, detail.currentPage)
        assertEquals("4,5", AppConfig.getLearnTxtPage(context, 5))
        assertEquals("完成进度42%", homeText(R.id.tv_finish_progress))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aDownloadedBooksPageShowsItsImageAndReadsFromTheBooksFolder() {
        // Native graphics mode lets decodeFile give the real image width compared below.
        AppTestSupport.downloadBook(home.get(), 2, R.id.cl_up)
        open(R.id.cl_text_learn)
        val contents = opened(UnitContentsActivity::class.java)
        itemAt(contents.findViewById(R.id.rv_unit_contents)!!, 0).performClick()
        val detail = opened(CourseDetailActivity::class.java)
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        // The downloaded book lives here under filesDir; the page image must match page_2.webp and
        // the sound must be p2_2.mp3 from this folder.
        val folder = File(context.filesDir, "com.valsavel.english/resource/book9/book9")
        val image = detail.findViewById<ImageView>(R.id.iv_course_bg)!!.drawable
        assertEquals(BitmapFactory.decodeFile(File(folder, "page_2.webp").path).width, image.intrinsicWidth)
        val page = UnitXmlParser.parsePageItems(context.assets.open("book9/course.xml"), "2")!!
        // The tap point comes from the laid-out second area view rather than from scaled
        // coordinates, so it matches page[1] of the parsed page.
        val area = detail.findViewById<FrameLayout>(R.id.fl_point)!!.getChildAt(1)
        val content = detail.findViewById<View>(R.id.cl_content)!!
        val x = area.x + area.width / 2
        val y = area.y + area.height / 2
        touch(content, MotionEvent.ACTION_DOWN, x, y)
        touch(content, MotionEvent.ACTION_UP, x, y)
        assertEquals(page[1].chinese, detail.findViewById<TextView>(R.id.tv_chinese)!!.text.toString())
        assertTrue(played())
        assertEquals(DataSource.toDataSource(File(folder, "p2_2.mp3").path), players.last().dataSource)
    }

    @Test
    fun autoPlayPausesWithTheScreenAndStopsWhereTurningThePageIsRefused() {
        open(R.id.cl_text_learn)
        itemAt(opened(UnitContentsActivity::class.java).findViewById(R.id.rv_unit_contents)!!, 1).performClick()
        // Built through a controller instead of opened, so this screen can be paused and resumed.
        val screen = Robolectric.buildActivity(CourseDetailActivity::class.java, shadowOf(context).nextStartedActivity).setup()
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        screen.get().findViewById<View>(R.id.cl_unit_setting)!!.performClick()
        val settings = ShadowDialog.getLatestDialog()
        settings.findViewById<View>(R.id.tv_auto_book)!!.performClick()
        settings.dismiss()
        // Counted after auto play made its first player, so the later count shows how many more
        // were made.
        val first = players.size
        assertTrue(played())
        screen.pause()
        assertEquals(ShadowMediaPlayer.State.PAUSED, players.last().state)
        screen.resume()
        repeat(4) { ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) }
        // Page 4's three sentences play; page 5 needs a login, and nothing plays again.
        opened(LoginActivity::class.java)
        // Two players beyond the first, one for each remaining sentence of page 4, and none after
        // page 5 is refused.
        assertEquals(first + 2, players.size)
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, players.last().state)
    }

    @Test
    fun aLockedUnitAsksALoggedOutUserToLogIn() {
        open(R.id.cl_text_learn)
        val contents = opened(UnitContentsActivity::class.java)
        itemAt(contents.findViewById(R.id.rv_unit_contents)!!, 2).performClick()
        opened(LoginActivity::class.java)
    }

    @Test
    fun aTappedWordOfUnit2PlaysAndCountsOnce() {
        open(R.id.cl_word_learn)
        val words = opened(UnitWordActivity::class.java)
        // Position 1 in the chooser is unit 2, whose parsed words give the expected list size.
        pickUnit(words, 1)
        val unit2 = UnitXmlParser.parseUnitWordsByUnit(context.assets.open("book5/words.xml"), "2")!!
        val list = words.findViewById<RecyclerView>(R.id.rv_unit_contents)!!
        assertEquals(unit2.size, list.adapter!!.itemCount)
        itemAt(list, 0).performClick()
        assertTrue(played())
        // The 2 seconds let the 100 ms playback finish before the same word is tapped again, and
        // the stored value stays that word's voiceId.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        itemAt(list, 0).performClick()
        assertEquals(unit2[0].voiceId, AppConfig.getWordLearnCount(context, 5))
        // One word learned of the book's 12 is 1/12, about 8.3%, shown as 8%.
        assertEquals("共12个单词，已学习1个", homeText(R.id.tv_word_last_tips))
        assertEquals("完成进度8%", homeText(R.id.tv_word_finish_progress))
    }

    @Test
    fun aTappedPhraseOfUnit2PlaysAndCounts() {
        open(R.id.cl_phrase_learn)
        val phrases = opened(UnitPhrasesActivity::class.java)
        pickUnit(phrases, 1)
        val unit2 = UnitXmlParser.parseUnitPhrases(context.assets.open("book5/words.xml"), "2")!!
        itemAt(phrases.findViewById(R.id.rv_unit_contents)!!, 1).performClick()
        assertTrue(played())
        assertEquals(unit2[1].voiceId, AppConfig.getPhrasesLearnCount(context, 5))
        assertEquals("完成进度16%", homeText(R.id.tv_phrase_finish_progress))
    }

    @Test
    fun theParserReadsTheShippedBookFiles() {
        val units = UnitXmlParser.parseUnits(context.assets.open("book5/units.xml"))
        assertEquals(listOf(2, 4, 6), units.map { it.page })
        val words = UnitXmlParser.parseUnitWords(context.assets.open("book5/words.xml"))
        assertEquals(12, words.size)
        val ids = words.map { it.voiceId }.toSet()
        // Each word's test field lists comma-separated ids, and exactly three must be other words
        // of the book, the choices the tests offer beside the answer.
        words.forEach { word -> assertEquals(3, word.test.split(",").count { it in ids && it != word.voiceId }) }
        assertEquals(4, UnitXmlParser.parseUnitWordsByUnit(context.assets.open("book5/words.xml"), "3")!!.size)
        assertEquals(2, UnitXmlParser.parseUnitPhrases(context.assets.open("book5/words.xml"), "3")!!.size)
        assertTrue(UnitXmlParser.parsePageItems(context.assets.open("book5/course.xml"), "7")!!.all { it.page == 7 })
        // A null stream gives null from parseUnitWordsByUnit but an empty list from parseUnits.
        assertNull(UnitXmlParser.parseUnitWordsByUnit(null, "1"))
        assertTrue(UnitXmlParser.parseUnits(null).isEmpty())
    }
}
