package app.util;

import android.app.Activity;

import com.valsavel.english.R;
import com.valsavel.english.function.activity.CourseDetailActivity;
import com.valsavel.english.function.entity.BookInfoEntity;
import com.valsavel.english.function.entity.UnitWordEntity;

import java.util.ArrayList;

public class RouteNavigator {

    /**
     * Each route path and extra key must match what the target screen reads.
     */
    public static void openHtmlPage(String title, String url) {
        AppLog.d("dev.log", "url = " + url);
        q0.a_2.c()
                .a("/base/BaseHtmlActivity")
                .Q("title", title)
                .Q("url", url)
                .z();
    }

    public static void openCourseDetail(BookInfoEntity bookInfo, int page, int courseType, String section) {
        // Closes earlier course detail screens first, so only one remains; only activities pushed
        // to ActivityStack are found.
        ActivityStack.getInstance().finishAllOfClass(CourseDetailActivity.class);
        q0.a_2.c()
                .a("/base/CourseDetailActivity")
                .N("bookInfo", bookInfo)
                .Q("pageStr", section)
                .L("page", page)
                .L("total_page", courseType)
                .R(R.anim.slide_right_in, R.anim.slide_left_out)
                .z();
    }

    public static void openFeedback() {
        q0.a_2.c().a("/base/FeedBackActivity").z();
    }

    public static void openOrderList() {
        q0.a_2.c().a("/base/OrderListActivity").z();
    }

    public static void openUnitPhrases(BookInfoEntity bookInfo) {
        q0.a_2.c()
                .a("/base/UnitPhrasesActivity")
                .N("bookInfo", bookInfo)
                .z();
    }

    /**
     * The three choice and listening tests share the keys bookInfo, unit_test_word_list, unit_id
     * and test_type.
     */
    public static void openUnitTestChineseChoice(BookInfoEntity bookInfo, ArrayList<UnitWordEntity> wordList, int unitId, int testType) {
        q0.a_2.c()
                .a("/base/UnitTestChineseChoiceActivity")
                .N("bookInfo", bookInfo)
                .O("unit_test_word_list", wordList)
                .L("unit_id", unitId)
                .L("test_type", testType)
                .z();
    }

    public static void openUnitTestEnglishChoice(BookInfoEntity bookInfo, ArrayList<UnitWordEntity> wordList, int unitId, int testType) {
        q0.a_2.c()
                .a("/base/UnitTestEnglishChoiceActivity")
                .N("bookInfo", bookInfo)
                .O("unit_test_word_list", wordList)
                .L("unit_id", unitId)
                .L("test_type", testType)
                .z();
    }

    /**
     * The counts are passed as given; nothing checks that right and error add up to total.
     */
    public static void openUnitTestGrade(int totalNum, int rightNum, int errorNum, int testType) {
        q0.a_2.c()
                .a("/base/UnitTestGradeActivity")
                .L("unit_total_num", totalNum)
                .L("right_num", rightNum)
                .L("error_num", errorNum)
                .L("test_type", testType)
                .z();
    }

    public static void openUnitTestListenDistinguishing(BookInfoEntity bookInfo, ArrayList<UnitWordEntity> wordList, int unitId, int testType) {
        q0.a_2.c()
                .a("/base/UnitTestListenDistinguishingActivity")
                .N("bookInfo", bookInfo)
                .O("unit_test_word_list", wordList)
                .L("unit_id", unitId)
                .L("test_type", testType)
                .z();
    }

    /**
     * Unlike the other unit tests, no word list is passed.
     */
    public static void openUnitTestWordSpelling(BookInfoEntity bookInfo, int unitId, int testType) {
        q0.a_2.c()
                .a("/base/UnitTestWordSpellingActivity")
                .N("bookInfo", bookInfo)
                .L("unit_id", unitId)
                .L("test_type", testType)
                .z();
    }

    public static void openChangeCourse(Activity activity, int requestCode) {
        // The only route that hands over the calling activity and a requestCode.
        q0.a_2.c().a("/base/ChangeCourseActivity").C(activity, requestCode);
    }

    public static void openLogin() {
        q0.a_2.c().a("/base/LoginActivity").z();
    }


    public static void openUnitContents(int courseType) {
        // courseType is stored under "total_page", the same key openCourseDetail uses.
        q0.a_2.c()
                .a("/base/UnitContentsActivity")
                .L("total_page", courseType)
                .R(R.anim.slide_right_in, R.anim.slide_left_out)
                .z();
    }

    public static void openUnitTest(BookInfoEntity mBookInfo) {
        q0.a_2.c()
                .a("/base/UnitTestActivity")
                .N("bookInfo", mBookInfo)
                .z();
    }

    public static void openUnitWord(BookInfoEntity bookInfo) {
        q0.a_2.c()
                .a("/base/UnitWordActivity")
                .N("bookInfo", bookInfo)
                .z();
    }

    public static void openVip() {
        q0.a_2.c().a("/base/VIPMemberActivity").z();
    }
}
