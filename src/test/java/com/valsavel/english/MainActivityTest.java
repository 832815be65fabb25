/*
 * Robolectric tests of the home screen's summary of the chosen book. The summary covers the title,
 * cover, module counts, progress percentages and last study times, and those are read from what
 * AppConfig stores for book 5. Further tests cover the back key's double press to exit, and the
 * start-up check of the chosen book's files. A chosen book with no files is reset to book 5, while
 * one whose archive is on disk is unpacked before it is shown. setUp resets the process state each
 * test shares and starts the server once.
 */
package com.valsavel.english;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.util.AppConfig;

import static com.valsavel.english.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int progress(MainActivity activity, int id) {
        return ((ProgressBar) activity.findViewById(id)).getProgress();
    }

    @Test
    public void showsTheDefaultBookAndItsModuleCounts() {
        // Nothing is stored, so every module shows its total and zero progress, and the last study
        // time is empty.
        MainActivity activity = start();
        assertEquals("英语三起点\n(三上册)", text(activity, R.id.tv_book_title));
        assertEquals(R.drawable.book5_cover, shadowOf(activity.findViewById(R.id.iv_book).getBackground()).getCreatedFromResId());
        assertEquals("共7页，还未开始学习", text(activity, R.id.tv_learn_txt_last_tips));
        assertEquals("共12个单词，还未开始学习", text(activity, R.id.tv_word_last_tips));
        assertEquals("共6条短语，还未开始学习", text(activity, R.id.tv_phrase_last_tips));
        assertEquals("共12次测试，还未开始测试", text(activity, R.id.tv_unit_last_tips));
        assertEquals("完成进度0%", text(activity, R.id.tv_finish_progress));
        assertEquals("", text(activity, R.id.tv_last_time));
    }

    @Test
    public void showsStoredProgressAsPercentagesAndLastStudyTimes() {
        // Each module stores its own time. The offsets fall into each band of
        // TimeUtils.formatDuration: 5 minutes, 3 hours, 2 days, and 40 days, which is past the
        // 30-day limit and so shows a date.
        long now = System.currentTimeMillis();
        AppConfig.setLearnTxtPage(context, "2,3", 5);
        AppConfig.setWordLearnCount(context, "1,2,3", 5);
        AppConfig.setPhrasesLearnCount(context, "101,102,103", 5);
        AppConfig.setUnitTestCount(context, "1/1,2/1,3/1,4/1,1/2,2/2", 5);
        AppConfig.setLearnTxtTime(context, now - 5 * 60000L, 5);
        AppConfig.setWordTime(context, now - 3 * 3600000L, 5);
        AppConfig.setPhrasesTime(context, now - 2 * 86400000L, 5);
        AppConfig.setUnitTestTime(context, now - 40 * 86400000L, 5);
        MainActivity activity = start();
        // 42 matches the mean of the four module shares: pages 3/7 ≈ 42.9%, words 3/12 = 25%,
        // phrases 3/6 = 50%, tests 6/12 = 50%, averaging about 41.96.
        assertEquals("完成进度42%", text(activity, R.id.tv_finish_progress));
        assertEquals(42, progress(activity, R.id.v_progress));
        assertEquals("共7页，已学习3页", text(activity, R.id.tv_learn_txt_last_tips));
        assertEquals("完成进度25%", text(activity, R.id.tv_word_finish_progress));
        assertEquals("共12个单词，已学习3个", text(activity, R.id.tv_word_last_tips));
        assertEquals("完成进度50%", text(activity, R.id.tv_phrase_finish_progress));
        assertEquals(50, progress(activity, R.id.pb_unit_progress));
        assertEquals("共12次测试，已完成6次", text(activity, R.id.tv_unit_last_tips));
        assertEquals("5分钟前", text(activity, R.id.tv_last_time));
        assertEquals("3小时前", text(activity, R.id.tv_word_last_time));
        assertEquals("2天前", text(activity, R.id.tv_phrase_last_time));
        // The pattern matches the one formatDuration uses for moments 30 days or more ago.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(now - 40 * 86400000L)),
                text(activity, R.id.tv_unit_last_time));
    }

    @Test
    public void backOnceWarnsAndTwiceWithinTwoSecondsClosesTheApp() {
        MainActivity activity = start();
        // The two presses follow each other at once, well inside two seconds.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        assertEquals("再按一次退出程序", AppTestSupport.toastText());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aChosenBookWhoseFilesAreMissingFallsBackToBook5() {
        // Book 7 is chosen but its archive was never put on disk.
        AppConfig.setChooseBook(context, 7);
        MainActivity activity = start();
        assertEquals("英语三起点\n(三上册)", text(activity, R.id.tv_book_title));
        assertEquals(5, AppConfig.getChooseBook(context));
        // The counts shown are book 5's, not book 7's.
        assertEquals("共12次测试，还未开始测试", text(activity, R.id.tv_unit_last_tips));
    }

    @Test
    public void aChosenBookWhoseArchiveIsOnDiskIsUnpackedAndShown() throws Exception {
        // The archive is built from the server's book 7 files, and the count is kept to compare
        // against what is unpacked.
        int files = AppTestSupport.putBookArchive(context, 7);
        AppConfig.setChooseBook(context, 7);
        MainActivity activity = start();
        // Unpacking happens in the background, so the title changes only once it is done.
        waitFor(() -> text(activity, R.id.tv_book_title).equals("英语三起点\n(四上册)"));
        assertEquals(files, new File(context.getFilesDir(), "com.valsavel.english/resource/book7/book7").list().length);
        assertEquals("共8个单词，还未开始学习", text(activity, R.id.tv_word_last_tips));
    }
}
