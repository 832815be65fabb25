/*
 * Opens screens by ARouter path. Each method builds a route, attaches extras under fixed string
 * keys and calls navigation. The paths and keys exist here only as literals, so they must match
 * what the target activities register and read. openCourseDetail first clears earlier course
 * detail screens through ActivityStack. openChangeCourse is the one route started with a request
 * code, so a result comes back to the calling activity.
 */
package app.util;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.valsavel.english.R;
import com.valsavel.english.function.activity.CourseDetailActivity;
import com.valsavel.english.function.entity.BookInfoEntity;
import com.valsavel.english.function.entity.UnitWordEntity;

import java.util.ArrayList;

public class RouteNavigator {

    public static void openHtmlPage(String title, String url) {
        // Logs the URL under the "dev.log" tag before navigating.
        AppLog.debugTagged("dev.log", "url = " + url);
        ARouter.getInstance()
                .build("/base/BaseHtmlActivity")
                .withString("title", title)
                .withString("url", url)
                .navigation();
    }

    public static void openCourseDetail(BookInfoEntity bookInfo, int page, int totalPages, String section) {
        // Finishes and unlists every CourseDetailActivity, subclasses included, that ActivityStack
        // holds, so those instances are gone before the new one starts.
        ActivityStack.getInstance().finishAllOfClass(CourseDetailActivity.class);
        // section travels under "pageStr", page under "page" and totalPages under "total_page".
        ARouter.getInstance()
                .build("/base/CourseDetailActivity")
                .withSerializable("bookInfo", bookInfo)
                .withString("pageStr", section)
                .withInt("page", page)
                .withInt("total_page", totalPages)
                .withTransition(R.anim.slide_right_in, R.anim.slide_left_out)
                .navigation();
    }

    public static void openFeedback() {
        ARouter.getInstance().build("/base/FeedBackActivity").navigation();
    }

    public static void openOrderList() {
        ARouter.getInstance().build("/base/OrderListActivity").navigation();
    }

    public static void openUnitPhrases(BookInfoEntity bookInfo) {
        ARouter.getInstance()
                .build("/base/UnitPhrasesActivity")
                .withSerializable("bookInfo", bookInfo)
                .navigation();
    }

    /**
     * The Chinese choice, English choice and listen-distinguishing routes all send the same four
     * extras. The word list is typed as ArrayList because withSerializable needs a Serializable
     * value.
     */
    public static void openUnitTestChineseChoice(BookInfoEntity bookInfo, ArrayList<UnitWordEntity> wordList, int unitId, int testType) {
        ARouter.getInstance()
                .build("/base/UnitTestChineseChoiceActivity")
                .withSerializable("bookInfo", bookInfo)
                .withSerializable("unit_test_word_list", wordList)
                .withInt("unit_id", unitId)
                .withInt("test_type", testType)
                .navigation();
    }

    public static void openUnitTestEnglishChoice(BookInfoEntity bookInfo, ArrayList<UnitWordEntity> wordList, int unitId, int testType) {
        ARouter.getInstance()
                .build("/base/UnitTestEnglishChoiceActivity")
                .withSerializable("bookInfo", bookInfo)
                .withSerializable("unit_test_word_list", wordList)
                .withInt("unit_id", unitId)
                .withInt("test_type", testType)
                .navigation();
    }

    /**
     * Sends only the result counts and test type, with totalNum under the key "unit_total_num".
     */
    public static void openUnitTestGrade(int totalNum, int rightNum, int errorNum, int testType) {
        ARouter.getInstance()
                .build("/base/UnitTestGradeActivity")
                .withInt("unit_total_num", totalNum)
                .withInt("right_num", rightNum)
                .withInt("error_num", errorNum)
                .withInt("test_type", testType)
                .navigation();
    }

    public static void openUnitTestListenDistinguishing(BookInfoEntity bookInfo, ArrayList<UnitWordEntity> wordList, int unitId, int testType) {
        ARouter.getInstance()
                .build("/base/UnitTestListenDistinguishingActivity")
                .withSerializable("bookInfo", bookInfo)
                .withSerializable("unit_test_word_list", wordList)
                .withInt("unit_id", unitId)
                .withInt("test_type", testType)
                .navigation();
    }

    /**
     * Unlike the other three test routes, the spelling test gets no word list, only the book, unit
     * id and test type.
     */
    public static void openUnitTestWordSpelling(BookInfoEntity bookInfo, int unitId, int testType) {
        ARouter.getInstance()
                .build("/base/UnitTestWordSpellingActivity")
                .withSerializable("bookInfo", bookInfo)
                .withInt("unit_id", unitId)
                .withInt("test_type", testType)
                .navigation();
    }

    public static void openChangeCourse(Activity activity, int requestCode) {
        // ARouter starts this route for a result, so the outcome returns to the given activity's
        // onActivityResult with requestCode.
        ARouter.getInstance().build("/base/ChangeCourseActivity").navigation(activity, requestCode);
    }

    public static void openLogin() {
        ARouter.getInstance().build("/base/LoginActivity").navigation();
    }


    public static void openUnitContents(int totalPages) {
        // totalPages is stored under "total_page", the same key openCourseDetail uses.
        ARouter.getInstance()
                .build("/base/UnitContentsActivity")
                .withInt("total_page", totalPages)
                .withTransition(R.anim.slide_right_in, R.anim.slide_left_out)
                .navigation();
    }

    /**
     * The parameter name differs from the other methods, but the extra key is still "bookInfo".
     */
    public static void openUnitTest(BookInfoEntity mBookInfo) {
        ARouter.getInstance()
                .build("/base/UnitTestActivity")
                .withSerializable("bookInfo", mBookInfo)
                .navigation();
    }

    public static void openUnitWord(BookInfoEntity bookInfo) {
        ARouter.getInstance()
                .build("/base/UnitWordActivity")
                .withSerializable("bookInfo", bookInfo)
                .navigation();
    }

    public static void openVip() {
        ARouter.getInstance().build("/base/VIPMemberActivity").navigation();
    }
}
