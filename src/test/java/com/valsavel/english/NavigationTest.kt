/*
 * Drives the app's navigation under Robolectric and checks the extras each opened screen receives.
 * Each test starts from a freshly built home activity. Some tests tap the home module views and
 * others call RouteNavigator directly, then use opened to get the started screen and read its
 * fields. Book 5 is the book in use unless a test chooses another, so most assertions expect a
 * book id of 5.
 */
package com.valsavel.english

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import app.util.AppConfig
import app.util.AssetCourseLoader
import app.util.RouteNavigator
import com.valsavel.english.AppTestSupport.opened
import com.valsavel.english.AppTestSupport.waitFor
import com.valsavel.english.base.BaseHtmlActivity
import com.valsavel.english.function.activity.ChangeCourseActivity
import com.valsavel.english.function.activity.CourseDetailActivity
import com.valsavel.english.function.activity.FeedBackActivity
import com.valsavel.english.function.activity.MineOrderActivity
import com.valsavel.english.function.activity.UnitContentsActivity
import com.valsavel.english.function.activity.UnitPhrasesActivity
import com.valsavel.english.function.activity.UnitTestActivity
import com.valsavel.english.function.activity.UnitTestChineseChoiceActivity
import com.valsavel.english.function.activity.UnitTestEnglishChoiceActivity
import com.valsavel.english.function.activity.UnitTestGradeActivity
import com.valsavel.english.function.activity.UnitTestListenDistinguishingActivity
import com.valsavel.english.function.activity.UnitTestWordSpellingActivity
import com.valsavel.english.function.activity.UnitWordActivity
import com.valsavel.english.function.entity.UnitWordEntity
import com.valsavel.english.pay.PayActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var home: MainActivity

    @Before
    fun setUp() {
        AppTestSupport.server()
        // setup() runs create, start and resume, so the home views can be clicked as soon as setUp
        // returns.
        home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }


    /**
     * The !! fails the test at once with a NullPointerException if the id is not in the home
     * layout.
     */
    private fun click(id: Int) = home.findViewById<View>(id)!!.performClick()

    /**
     * Reads the books.json asset on every call and returns the entry with the given id; first
     * throws NoSuchElementException when no entry matches.
     */
    private fun book(id: Int) = AssetCourseLoader.loadCourseList("books.json", context).list.first { it.id == id }

    @Test
    fun theHomeModulesOpenTheirScreensWithTheCurrentBook() {
        // Each tap is followed by opened for the matching class, so tap and check must stay paired
        // in this order; the contents screen is checked by its page count of 7 and the others by
        // the id of the book they got.
        click(R.id.cl_text_learn)
        assertEquals(7, opened(UnitContentsActivity::class.java).totalPage)
        click(R.id.cl_phrase_learn)
        assertEquals(5, opened(UnitPhrasesActivity::class.java).bookInfo!!.id)
        click(R.id.cl_word_learn)
        assertEquals(5, opened(UnitWordActivity::class.java).bookInfo!!.id)
        click(R.id.cl_unit_learn)
        assertEquals(5, opened(UnitTestActivity::class.java).bookInfo!!.id)
    }

    @Test
    fun changeCourseOpensForAResultAndTheHomeScreenShowsTheChosenBook() {
        click(R.id.rl_operation)
        // The shadow records the request code with the intent because the change screen is started
        // for a result.
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(ChangeCourseActivity::class.java.name, started.intent.component!!.className)
        assertEquals(256, started.requestCode)
        // The chosen book is written to AppConfig before the result arrives, and the result
        // carries an empty Intent, so the home title can only come from the stored choice of book
        // 6.
        AppTestSupport.putBookArchive(context, 6)
        AppConfig.setChooseBook(context, 6)
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        waitFor { home.findViewById<TextView>(R.id.tv_book_title)!!.text.toString() == "英语三起点\n(三下册)" }
    }

    @Test
    fun theNoticeBannerOpensTheVipScreenForASignedInUser() {
        AppConfig.setUserId(context, "1")
        AppConfig.setUserToken(context, "t")
        val notice = home.findViewById<View>(R.id.cl_notify)!!
        waitFor { notice.visibility == View.VISIBLE }
        notice.performClick()
        opened(PayActivity::class.java)
    }

    @Test
    fun courseDetailGetsItsPageRangeBookAndUnitPages() {
        // The arguments are the book, current page 4, total of 7 pages and the unit pages "2,4,6",
        // each read back from the detail screen below.
        RouteNavigator.openCourseDetail(book(5), 4, 7, "2,4,6")
        val detail = opened(CourseDetailActivity::class.java)
        assertEquals(4, detail.currentPage)
        assertEquals(7, detail.totalPages)
        assertEquals(5, detail.bookInfo!!.id)
        assertEquals("2,4,6", detail.pageStr)
    }

    @Test
    fun theFourTestsGetTheirBookUnitTypeAndWords() {
        val words = arrayListOf(UnitWordEntity("尺子", "ruler", "/ˈruːlə/", "2,3,4", "2", "1", ""))
        // The last two arguments are unit id and test type: English choice gets unit 2 and type 1,
        // listening unit 3 and type 2, Chinese choice unit 2 and type 3 with book 6, and spelling,
        // which takes no word list, unit 2 and type 4. Each check packs unit id, type and book id
        // into one list in that order.
        RouteNavigator.openUnitTestEnglishChoice(book(5), words, 2, 1)
        val english = opened(UnitTestEnglishChoiceActivity::class.java)
        assertEquals(listOf(2, 1, 5), listOf(english.unitId, english.testType, english.bookInfo!!.id))
        assertEquals(words, english.intent.getSerializableExtra("unit_test_word_list"))
        RouteNavigator.openUnitTestListenDistinguishing(book(5), words, 3, 2)
        val listen = opened(UnitTestListenDistinguishingActivity::class.java)
        assertEquals(listOf(3, 2, 5), listOf(listen.unitId, listen.testType, listen.bookInfo!!.id))
        RouteNavigator.openUnitTestChineseChoice(book(6), words, 2, 3)
        val chinese = opened(UnitTestChineseChoiceActivity::class.java)
        assertEquals(listOf(2, 3, 6), listOf(chinese.unitId, chinese.testType, chinese.bookInfo!!.id))
        RouteNavigator.openUnitTestWordSpelling(book(5), 2, 4)
        val spelling = opened(UnitTestWordSpellingActivity::class.java)
        assertEquals(listOf(2, 4, 5), listOf(spelling.unitId, spelling.testType, spelling.bookInfo!!.id))
    }

    @Test
    fun theGradeScreenGetsItsCounts() {
        // The numbers are total, right, error and test type, in the order of the fields compared
        // below: 4 questions, 3 right, 1 wrong, type 2.
        RouteNavigator.openUnitTestGrade(4, 3, 1, 2)
        val grade = opened(UnitTestGradeActivity::class.java)
        assertEquals(listOf(4, 3, 1, 2), listOf(grade.totalNum, grade.rightNum, grade.errorNum, grade.testType))
    }

    @Test
    fun theMenuRoutesOpenTheWebPageOrdersFeedbackAndVipScreens() {
        RouteNavigator.openHtmlPage("隐私政策", "http://api.app.example/privacyA.html")
        val page = opened(BaseHtmlActivity::class.java)
        // The WebView is taken as the first child of the fl_webview container, and its shadow's
        // lastLoadedUrl shows which address it was told to load.
        val webView = page.findViewById<FrameLayout>(R.id.fl_webview)!!.getChildAt(0) as WebView
        assertEquals("http://api.app.example/privacyA.html", shadowOf(webView).lastLoadedUrl)
        assertEquals("隐私政策", page.titleBar.titleText)
        // These routes take no arguments, so each is checked only by the class of the activity
        // that opened.
        RouteNavigator.openOrderList()
        opened(MineOrderActivity::class.java)
        RouteNavigator.openFeedback()
        opened(FeedBackActivity::class.java)
        RouteNavigator.openVip()
        opened(PayActivity::class.java)
    }
}
