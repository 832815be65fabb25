/*
 * Shows one page of a course book as a background image with a tappable rectangle over each
 * sentence; tapping one highlights it, shows its Chinese text and plays its mp3. Items for
 * currentPage are parsed from the book's course file in assets and mapped from a 650 by 1122
 * design space onto the screen. Auto play (playState 1, 2 or 3) chains sentences: each audio
 * completion posts playRunnable after playDelaySeconds, which plays the next sentence, replays the
 * page repeatCount times, or in modes 2 and 3 turns the page. When auto play is off, horizontal
 * swipes turn pages. Each page turn reloads data, redraws the overlays and records the page as
 * visited.
 */
package com.valsavel.english.function.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.graphics.RectF
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.bootstrap.AppBootstrap
import app.update.FileUtils
import app.util.AppConfig
import app.util.AppLog
import app.util.AssetCourseLoader
import app.util.AudioPlayerManager
import app.util.CollectionUtils
import app.util.FloatMath
import app.util.MainThreadHandler
import app.util.RouteNavigator
import app.util.ScreenUtils
import app.util.UnitXmlParser
import click.clickWithTrigger
import com.valsavel.english.R
import com.valsavel.english.base.BaseBindingActivity
import com.valsavel.english.databinding.CourseDetailActivityBinding
import com.valsavel.english.dialog.VipTipsDialog
import com.valsavel.english.function.entity.BookInfoEntity
import com.valsavel.english.function.entity.CourseDetailInfoEntity
import com.valsavel.english.widget.CourseDetailChoosedPaintView
import com.valsavel.english.widget.CourseDetailDefaultPaintView
import com.valsavel.english.widget.dialog.PlaySettingViewDialog
import java.io.File
import kotlin.math.abs
import com.gyf.immersionbar.ImmersionBar
import user.UserManager

/**
 * Implements the settings dialog listener, so the dialog's choices for auto play, Chinese display,
 * repeat count and delay land in the fields below.
 */
class CourseDetailActivity : BaseBindingActivity<CourseDetailActivityBinding>(),
    PlaySettingViewDialog.OnSettingChangeListener {

    /**
     * Screen pixels per design unit, from screen width over 650 (height over 1122 for scaleY);
     * zero until computeScaleThenDraw measures the screen.
     */
    private var scaleX = 0f

    private var scaleY = 0f
    /**
     * Zero means not yet measured, which makes computeScaleThenDraw wait before drawing.
     */
    private var screenWidth = 0
    private var screenHeight = 0

    /**
     * Items of the current page. The code indexes this list and rectList with the same position,
     * so the two are expected to line up one to one.
     */
    private var courseDetailList: ArrayList<CourseDetailInfoEntity>? = null
    /**
     * Sentence being played; playCurrentSentence resets it to 0 and the play runnable advances it.
     */
    private var currentIndex = 0
    /**
     * Remaining replays of the whole page once its last sentence ends; set by the dialog and
     * counted down by the play runnable.
     */
    private var repeatCount = 0
    private var playDelaySeconds = 0
    // 1、2、3 为自动播放模式，其余为未自动播放
    private var playState = -1
    private var showChinese = true
    @JvmField var bookInfo: BookInfoEntity? = null
    @JvmField var pageStr: String? = null
    private val playHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Keeps one stable Runnable instance, so the same object that is posted to playHandler can
     * later be removed from it.
     */
    private val playRunnable = Runnable { createPlayRunnable().invoke() }
    private var downX = 0f
    private var downY = 0f
    private var moveX = 0f
    private var moveY = 0f

    /**
     * Defaults used when no extras are injected; canGoPrevPage treats page 2 as the first page.
     */
    @JvmField var currentPage = 2
    @JvmField var totalPages = 75

    /**
     * Set by hitTestRect to the rectangle that was hit; left unchanged when no rectangle is hit.
     */
    private var touchedRectIndex = -1
    private val rectList = ArrayList<RectF>()
    /**
     * Filled from pageStr in initData; findPageIndex looks pages up in it.
     */
    private val pageNumbers = ArrayList<Int>()


    /**
     * 1-based position of currentPage in pageNumbers, or -1 if the page is not listed; recomputed
     * on every page change.
     */
    var pageListIndex = 1
        private set
    private var choosedPaintView: CourseDetailChoosedPaintView? = null
    private var isScrolling = false

    /**
     * Rebuilds rectList and adds one default overlay per item on currentPage, with design
     * coordinates scaled by scaleX and scaleY. It does not remove old overlays, so page changes
     * clear flPoint before calling it.
     */
    private fun drawCurrentPageRects() {
        rectList.clear()
        courseDetailList?.forEach { item ->
            if (item.page == currentPage) {
                val left = FloatMath.multiply2(item.x, scaleX)
                val top = FloatMath.multiply2(item.y, scaleY)
                val right = FloatMath.multiply2((item.x + item.width), scaleX)
                val bottom = FloatMath.multiply2((item.y + item.height), scaleY)
                val rect = RectF(left, top, right, bottom)
                rectList.add(rect)
                drawDefaultRect(rect)
            }
        }
    }

    /**
     * Gate for turning pages forward: a missing user id or token opens login; a logged-in user
     * passes; otherwise a non-cancelable VIP dialog shows and the page stays.
     */
    private fun canPlayCourse(): Boolean {
        val userId = AppConfig.getUserId(contextCompat)
        val userToken = AppConfig.getUserToken(contextCompat)
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userToken)) {
            RouteNavigator.openLogin()
            return false
        }

        if (UserManager.isLogin()) {
            return true
        }

        VipTipsDialog(contextCompat).run {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            show()
        }
        return false
    }

    /**
     * When already on the last page, or when the gate refuses, it ends auto play and hides the
     * label. Otherwise it advances, records the page, stops audio and clears overlays before
     * refreshPage redraws them.
     */
    private fun nextPage() {
        if (!isNotLastPage()) {
            playState = 0
            playHandler.removeCallbacks(playRunnable)
            binding.tvUnitState.visibility = View.INVISIBLE
            return
        }

        if (!canPlayCourse()) {
            playState = 0
            playHandler.removeCallbacks(playRunnable)
            binding.tvUnitState.visibility = View.INVISIBLE
            return
        }
        currentPage++
        pageListIndex = findPageIndex(currentPage)
        saveVisitedPage()
        AudioPlayerManager.stop()
        binding.tvChinese.visibility = View.INVISIBLE
        binding.flPoint.removeAllViews()
        refreshPage()
    }

    /**
     * Going back skips the canPlayCourse gate and does not record the page as visited.
     */
    private fun prevPage() {
        if (!canGoPrevPage()) return
        AudioPlayerManager.stop()
        binding.tvChinese.visibility = View.INVISIBLE
        currentPage--
        pageListIndex = findPageIndex(currentPage)
        binding.flPoint.removeAllViews()
        refreshPage()
    }

    /**
     * Runs only when no book was injected. It picks the entry in books.json whose id equals the
     * chosen book id; if several match, the last one wins, and if none match, bookInfo stays null.
     */
    private fun loadBookInfo() {
        if (bookInfo == null) {
            val context = getContextCompat()
            val data = AssetCourseLoader.loadCourseList("books.json", this)
            val chooseBookId = AppConfig.getChooseBook(context)
            if (data != null && CollectionUtils.isNotEmpty(data.list)) {
                data.list.forEach { e ->
                    if (e.id == chooseBookId) {
                        bookInfo = e
                    }
                }
            }
        }
    }

    /**
     * Parses the course file for the current page, passing the page number as a string; with no
     * book or no courseFile, the parser receives a null stream.
     */
    private fun loadCourseData() {
        courseDetailList = UnitXmlParser.parsePageItems(
            bookInfo?.courseFile?.let { resources.assets.open(it) }, "$currentPage"
        ) as ArrayList<CourseDetailInfoEntity>?
    }

    /**
     * The first call measures the screen after 200 ms and caches the result; later calls draw at
     * once. For example, a 1080 px wide screen gives a scaleX of about 1.66.
     */
    private fun computeScaleThenDraw() {
        if (screenWidth != 0 && screenHeight != 0) {
            drawCurrentPageRects()
            return
        }

        MainThreadHandler.getInstance().postDelayed(
            {
                screenWidth = ScreenUtils.getScreenWidth(contextCompat)
                screenHeight = ScreenUtils.getUsableHeight(contextCompat)
                scaleX = FloatMath.divideRounded(screenWidth, 650f)
                scaleY = FloatMath.divideRounded(screenHeight, 1122f)
                drawCurrentPageRects()
            }, 200
        )
    }

    /**
     * Returns a 1-based position, e.g. pageNumbers [2, 5, 9] with page 5 gives 2, and page 6 gives
     * -1.
     */
    private fun findPageIndex(page: Int): Int {
        if (CollectionUtils.isNotEmpty(pageNumbers)) {
            pageNumbers.forEachIndexed {
                    index, pageNumber -> if (page == pageNumber) {
                        return index + 1
                    }
            }
        }
        return -1
    }

    override fun getBindingLayoutId(): Int = R.layout.course_detail_activity

    /**
     * Returns 0 when no drawable of that name exists; loadBackground checks for this.
     */
    private fun getDrawableId(drawableName: String?): Int {
        return resources.getIdentifier(drawableName, "drawable", baseContext.packageName)
    }

    /**
     * Course data must be loaded before the rectangles are computed from it.
     */
    private fun refreshPage() {
        loadCourseData()
        computeScaleThenDraw()
        loadBackground()
    }

    /**
     * If rectangles overlap, the first one in rectList that contains the point wins.
     */
    private fun hitTestRect(x: Float, y: Float): Boolean {
        rectList.forEachIndexed { index, rectF ->
            if (rectF.contains(x, y)) {
                touchedRectIndex = index
                return true
            }
        }
        return false
    }

    private fun isAutoPlaying(): Boolean = playState == 1 || playState == 2 || playState == 3


    /**
     * Runs after each sentence's audio ends during auto play. On the page's last sentence, modes 2
     * and 3 turn the page while currentPage is at most book_auto_play, and auto play ends beyond
     * that. Any other mode replays the page while repeatCount is above zero, then ends. Before the
     * last sentence, it moves to the next one and plays it.
     */
    private fun createPlayRunnable(): () -> Unit = {
        if (currentIndex == rectList.size - 1) {
            if (playState == 2 || playState == 3) {
                // unit级别自动播放，遇到自动播放结束自动跳到下一课
                val bookAutoPage = bookInfo?.book_auto_play ?: 0
                // 最多自动播放到第几页
                if (currentPage <= bookAutoPage) {
                    if (playState == 2) {
                        // Mode 2 stops where the next page has a higher listed position. E.g. with
                        // pageNumbers [2, 3], page 2 has index 1 and page 3 has index 2, so 1 < 2
                        // stops. When the next page is unlisted (-1), the page turns.
                        if (pageListIndex < findPageIndex(currentPage + 1)) {
                            playState = 0
                            binding.tvUnitState.visibility = View.INVISIBLE
                        } else {
                            nextPage()
                            // nextPage ends auto play when it refuses to turn the page.
                            if (isAutoPlaying()) playCurrentSentence()
                        }
                    } else {
                        nextPage()
                        if (isAutoPlaying()) playCurrentSentence()
                    }
                } else {
                    playState = 0
                    binding.tvUnitState.visibility = View.INVISIBLE
                }
            } else if (repeatCount > 0) {
                // Each repeat restarts the page from its first sentence.
                repeatCount--
                playCurrentSentence()
            } else {
                playState = 0
                binding.tvUnitState.visibility = View.INVISIBLE
            }
        } else {
            currentIndex++
            courseDetailList?.let { list ->
                highlightRect(rectList[currentIndex])
                if (showChinese) {
                    binding.tvChinese.visibility = View.VISIBLE
                    binding.tvChinese.text = list[currentIndex].chinese
                } else {
                    binding.tvChinese.visibility = View.INVISIBLE
                }
                // Book 5 reads audio under its fileDir inside assets; other books read from the
                // directory FileUtils builds from localPath and visitorName. Both name the file by
                // the item's btnid.
                val audioPath: String = if (bookInfo?.id == 5) {
                    "${bookInfo?.fileDir}/${list[currentIndex].btnid}.mp3"
                } else {
                    FileUtils.getFilePath(
                        bookInfo?.localPath, bookInfo?.visitorName
                    ) + "/${list[currentIndex].btnid}.mp3"
                }
                playAudio(audioPath)
            }
        }
    }

    /**
     * Keeps a comma-separated list of visited pages per book id. E.g. a stored "2,3" with
     * currentPage 5 becomes "2,3,5", while page 3 leaves it unchanged.
     */
    private fun saveVisitedPage() {
        var pageContent = AppConfig.getLearnTxtPage(this, bookInfo?.id ?: 0) ?: ""
        if (!TextUtils.isEmpty(pageContent)) {
            if (!pageContent.split(",").contains("$currentPage")) {
                pageContent += ",$currentPage"
                AppConfig.setLearnTxtPage(this, pageContent, bookInfo?.id ?: 0)
            }
        } else {
            AppConfig.setLearnTxtPage(this, "$currentPage", bookInfo?.id ?: 0)
        }
    }

    private fun initStatusBar() {
        val immersionBar = ImmersionBar.with(this)
        this.immersionBar = immersionBar
        immersionBar.statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).init()
        immersionBar.statusBarColor(R.color.transparent)
    }

    /**
     * Book 5 uses a drawable named imagePrefix plus the page number, and keeps the old background
     * if that drawable is missing. Other books load imagePrefix + page + ".webp" from the download
     * directory.
     */
    private fun loadBackground() {
        bookInfo?.let { book ->
            if (book.id == 5) {
                val drawableName = "${book.imagePrefix}$currentPage"
                val drawableId = getDrawableId(drawableName)
                if (drawableId != 0) {
                    binding.ivCourseBg.setBackgroundResource(drawableId)
                }
            } else {
                val dirPath = FileUtils.getFilePath(book.localPath, book.visitorName)
                val uri = Uri.fromFile(File("${dirPath}/${book.imagePrefix}${currentPage}.webp"))
                binding.ivCourseBg.setImageURI(uri)
            }
        }
    }

    /**
     * For book 5, the path is opened as an asset file descriptor; other paths are passed on with
     * no descriptor.
     */
    private fun playAudio(path: String) {
        if (bookInfo?.id == 5) {
            val descriptor = assets.openFd(path)
            preparePlayer(descriptor, path)
        } else {
            preparePlayer(null, path)
        }
    }

    /**
     * When playback completes during auto play, the next step is posted after playDelaySeconds,
     * e.g. 3 gives 3000 ms. During manual play, completion instead cancels pending steps and hides
     * the auto-play label.
     */
    private fun preparePlayer(descriptor: AssetFileDescriptor?, path: String) {
        AudioPlayerManager.play(descriptor, path, onPrepared = {
        }, onComplete = {
            if (isAutoPlaying()) {
                playHandler.postDelayed(
                    playRunnable,
                    playDelaySeconds * 1000L
                )
            } else {
                playHandler.removeCallbacks(playRunnable)
                binding.tvUnitState.visibility = View.INVISIBLE
            }
        })
    }

    /**
     * Reuses a single highlight view and removes it before adding it again, so it is never
     * attached twice. Being added last, it sits above the default overlays.
     */
    private fun highlightRect(rect: RectF) {
        binding.flPoint.removeView(choosedPaintView)
        if (choosedPaintView == null) {
            choosedPaintView = CourseDetailChoosedPaintView(this)
        }
        choosedPaintView?.setRect(rect.left, rect.top, rect.right, rect.bottom)
        binding.flPoint.addView(choosedPaintView)
    }

    /**
     * Creates a new overlay view for each rectangle; these pile up until flPoint is cleared.
     */
    private fun drawDefaultRect(rect: RectF) {
        val paintView = CourseDetailDefaultPaintView(this)
        paintView.setRect(rect.left, rect.top, rect.right, rect.bottom)
        binding.flPoint.addView(paintView)
    }

    /**
     * Restarts the page from sentence 0 and first cancels any pending step. On a page without
     * rectangles, it plays nothing.
     */
    private fun playCurrentSentence(): Boolean {
        if (isAutoPlaying()) playHandler.removeCallbacks(playRunnable)
        currentIndex = 0
        // A page without reading areas has no first sentence to play.
        courseDetailList?.takeIf { rectList.isNotEmpty() }?.let { list ->
            highlightRect(rectList[currentIndex])
            if (showChinese) {
                binding.tvChinese.visibility = View.VISIBLE
                binding.tvChinese.text = list[currentIndex].chinese
            } else {
                binding.tvChinese.visibility = View.INVISIBLE
            }
            val path: String = if (bookInfo?.id == 5) {
                "${bookInfo?.fileDir}/${list[currentIndex].btnid}.mp3"
            } else {
                FileUtils.getFilePath(
                    bookInfo?.localPath, bookInfo?.visitorName
                ) + "/${list[currentIndex].btnid}.mp3"
            }
            playAudio(path)
        }
        return false
    }

    /**
     * The last page is totalPages; nextPage ends auto play there.
     */
    private fun isNotLastPage(): Boolean = currentPage != totalPages

    private fun canGoPrevPage(): Boolean = currentPage != 2

    /**
     * Does nothing when auto is 0 or less, or when the page is past book_auto_play. Otherwise it
     * starts auto play from the first sentence and shows the stop label after 2 s.
     */
    override fun onAutoChanged(auto: Int) {
        // 本节课自动播放
        if (auto > 0) {
            val bookAutoPage: Int = bookInfo?.book_auto_play ?: 0
            if (bookAutoPage < currentPage) {
                return
            }
            playState = auto
            playHandler.postDelayed({
                binding.tvUnitState.visibility = View.VISIBLE
            }, 2000)
            playCurrentSentence()
        }
    }

    /**
     * The flag always updates, but the visibility changes only while the page is within
     * book_auto_play.
     */
    override fun onShowChanged(show: Boolean) {
        showChinese = show
        val bookAutoPage: Int = bookInfo?.book_auto_play ?: 0
        if (bookAutoPage < currentPage) {
            return
        }
        binding.tvChinese.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onRepeatChanged(count: Int) {
        repeatCount = count
    }

    override fun onSecondChanged(seconds: Int) {
        playDelaySeconds = seconds
    }

    override fun init() {
        AppBootstrap.inject(this)

        initStatusBar()
    }

    override fun initViews() {}

    @SuppressLint("ClickableViewAccessibility")
    override fun initListeners() {

        binding.clBack.clickWithTrigger {
            finish()
        }

        // Passes the current settings into the dialog, so it opens showing them.
        binding.clUnitSetting.clickWithTrigger {
            PlaySettingViewDialog(
                this,
                this,
                repeatCount,
                playDelaySeconds,
                playState,
                showChinese
            ).show()
        }

        // The auto-play label also works as a stop button: it ends auto play, drops pending
        // repeats and cancels the queued step.
        binding.tvUnitState.clickWithTrigger {
            playState = 0
            repeatCount = 0
            playHandler.removeCallbacks(playRunnable)
            binding.tvUnitState.visibility = View.INVISIBLE
        }
        // 单元内容
        binding.clUnitContents.clickWithTrigger {
            // The unit contents stay blocked while the auto-play label is visible.
            if (binding.tvUnitState.visibility == View.VISIBLE) {
                showToastById(R.string.please_close_auto_play)
            } else {
                RouteNavigator.openUnitContents(totalPages)
            }

        }

        // Tracks each gesture: movement past the touch slop marks it as a swipe, otherwise the
        // release counts as a tap. The listener always returns false.
        binding.clContent.setOnTouchListener { _, event ->
            event?.let {
                when (it.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = it.x
                        downY = it.y
                        isScrolling = false
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val touchSlop = ViewConfiguration.get(contextCompat).scaledTouchSlop
                        moveX = it.x
                        moveY = it.y
                        if (!isScrolling) {
                            val distanceX = abs(downX - it.x)
                            val distanceY = abs(downY - it.y)
                            if (distanceX > touchSlop || distanceY > touchSlop) {
                                isScrolling = true
                            }
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        // All gestures are ignored during auto play.
                        if (isAutoPlaying()) return@setOnTouchListener false
                        if (isScrolling) {
                            // Horizontal swipes over 25 px turn pages, measured from the down
                            // point to the last move point. A right swipe goes back and a left
                            // swipe goes forward, e.g. down at 300 and last move at 200 gives -100
                            // and calls nextPage. Vertical swipes do nothing.
                            if (moveX - downX > 0f && abs(moveX - downX) > 25) {
                                prevPage()
                            } else if (moveX - downX < 0f && abs(moveX - downX) > 25) {
                                nextPage()
                            } else if (moveY - downY > 0f && abs(moveY - downY) > 25) {
                                // down
                            } else if (moveY - downY < 0f && abs(moveY - downY) > 25) {
                                // up
                            }
                        } else {
                            // A tap plays only the touched sentence and leaves currentIndex
                            // unchanged.
                            if (hitTestRect(it.x, it.y)) {
                                val index = touchedRectIndex
                                courseDetailList?.let { list ->
                                    highlightRect(rectList[index])
                                    if (showChinese) {
                                        binding.tvChinese.visibility = View.VISIBLE
                                        binding.tvChinese.text = list[index].chinese
                                    } else {
                                        binding.tvChinese.visibility = View.INVISIBLE
                                    }
                                    val path: String = if (bookInfo?.id == 5) {
                                        "${bookInfo?.fileDir}/${list[index].btnid}.mp3"
                                    } else {
                                        FileUtils.getFilePath(
                                            bookInfo?.localPath, bookInfo?.visitorName
                                        ) + "/${list[index].btnid}.mp3"
                                    }
                                    playAudio(path)
                                }
                            }
                        }
                    }
                }
            }
            false
        }
    }

    /**
     * The book must load first, because saving visited pages and loading the page both use its id
     * and files. pageListIndex is computed only after pageNumbers is filled.
     */
    override fun initData() {
        loadBookInfo()
        saveVisitedPage()
        refreshPage()
        setRoundedBackground(
            R.color.color_90_00ff55,
            R.color.color_90_00ff55,
            binding.tvChinese,
            8f
        )

        pageStr?.let {
            // pageStr must hold comma-separated integers such as "2,5,9"; a non-numeric entry
            // makes toInt throw.
            val pageStrArr = it.split(",")
            if (CollectionUtils.isNotEmpty(pageStrArr)) {
                pageStrArr.forEach { e ->
                    pageNumbers.add(e.toInt())
                }
            }
        }
        pageListIndex = findPageIndex(currentPage)


        AppLog.debug("hhhhh${pageListIndex}")

    }

    override fun onResume() {
        super.onResume()
        AudioPlayerManager.resume()
    }

    /**
     * Records the last study time for the book and pauses audio, which onResume resumes.
     */
    override fun onPause() {
        super.onPause()
        val time = System.currentTimeMillis()
        val bookId = bookInfo?.id ?: 0
        AppConfig.setLearnTxtTime(this, time, bookId)
        AudioPlayerManager.pause()
    }

    /**
     * Removes every pending play step, so none runs after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        playHandler.removeCallbacksAndMessages(null)
        AudioPlayerManager.release()
    }

    /**
     * Opening a new page clears the overlays, releases the player and reloads the page. A missing
     * "page" extra falls back to 2, and a null intent keeps the current page.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        binding.flPoint.removeAllViews()
        if (intent != null) {
            currentPage = intent.getIntExtra("page", 2)
        }
        pageListIndex = findPageIndex(currentPage)
        AudioPlayerManager.release()
        refreshPage()
        saveVisitedPage()
    }

}
