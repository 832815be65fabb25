/*
 * Home screen that shows study progress for the chosen textbook and links to each study mode.
 * initData registers for bus events and loads the book list from a bundled JSON asset.
 * refreshCurrentBook then picks the saved book, falls back to book 5 when the book's resource file
 * is missing, or unzips it on a background executor before binding it. initData also checks for
 * updates, refreshes the user's goods and fetches a notice banner. ViewModel requests return
 * LiveData observed against this activity, and the menu popup, login, payment and download events
 * feed back into the same refresh methods. courseId, currentBook and the four totals are shared
 * state: refreshCurrentBook sets them, and the progress and time methods read them on every bind
 * and resume.
 */
package com.valsavel.english

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import app.config.ApkDownloadedEvent
import app.config.LoginSuccessEvent
import app.config.PaySuccessEvent
import app.executor.ExecutorUtil
import app.network.Resource
import app.update.FileUtils
import app.update.UpdateInstaller
import app.util.ActivityStack
import app.util.AppConfig
import app.util.AppLog
import app.util.AppVersion
import app.util.AssetCourseLoader
import app.util.CollectionUtils
import app.util.MainThreadHandler
import app.util.PreferencesManager
import app.util.ResourceCache
import app.util.RouteNavigator
import app.util.ScreenUtils
import util.TimeUtils
import app.util.ToastUtils
import click.clickWithTrigger
import com.valsavel.english.base.BaseTitleBindingActivity
import com.valsavel.english.databinding.ActivityBookMainBinding
import com.valsavel.english.dialog.PrivacyDialog
import com.valsavel.english.dialog.UserUnRegisterDialog
import com.valsavel.english.function.entity.BookInfoEntity
import com.valsavel.english.function.viewmodel.HomeViewModel
import com.valsavel.english.pay.entity.UserGoodsInfoEntity
import com.valsavel.english.update.entity.UpdateEntity
import com.valsavel.english.update.viewmodel.UpdateViewModel
import com.valsavel.english.widget.dialog.HomeMenuPopup
import com.valsavel.english.widget.dialog.LoadingDialog
import com.umeng.analytics.MobclickAgent
import app.event.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.UserManager
import java.io.File

/**
 * 应用主页
 * 主要是学习数据的展示
 */
class MainActivity : BaseTitleBindingActivity<ActivityBookMainBinding>(), HomeMenuPopup.PopupListener {
    /**
     * Assigned in init; as lateinit properties they throw if any request method runs before that
     * assignment.
     */
    private lateinit var mUpdateViewModel: UpdateViewModel
    private lateinit var mHomeViewModel: HomeViewModel
    /**
     * Filled in initData only when the asset list is non-empty; refreshCurrentBook searches it by
     * book id.
     */
    private var bookList: ArrayList<BookInfoEntity>? = null
    /**
     * Null until refreshCurrentBook finds a book whose id matches courseId; the progress methods
     * compute percentages only while it is set.
     */
    private var currentBook: BookInfoEntity? = null
    /**
     * Id of the shown book, read from AppConfig in refreshCurrentBook; 5 is both the initial value
     * and the fallback when another book's resource file is absent. Every per-book progress and
     * time lookup is keyed by it.
     */
    private var courseId = 5
    /**
     * These four totals are copied from the matched book and serve as the divisors and totals in
     * the progress texts; bookPageSize is also passed when opening unit contents.
     */
    private var bookPageSize = 0
    private var wordCount = 0
    private var unitCount = 0
    private var phraseCount = 0
    /**
     * Rebuilt on each tap of the left title image; kept so logout can dismiss it and the goods
     * result can refresh its user info.
     */
    private var menuPopup: HomeMenuPopup? = null

    override fun getBindingLayoutId() = R.layout.activity_book_main

    private fun onCourseSelectionDone() {}

    /**
     * Clears the stored token and user id with empty strings, closes the menu if open, then
     * refetches user goods with the cleared values.
     */
    override fun onLogout() {
        AppConfig.setUserToken(contextCompat, "")
        AppConfig.setUserId(contextCompat, "")
        menuPopup?.dismiss()
        refreshUserGoods()
    }

    /**
     * Only the dialog's confirm button sends the request; requestUnRegister runs onLogout when the
     * server reports success.
     */
    override fun onUnregister() {
        val unRegisterDialog = UserUnRegisterDialog(this)
        unRegisterDialog.setConfirmListener(object : UserUnRegisterDialog.OnConfirmListener {
            override fun onConfirm() {
                unRegisterDialog.dismiss()
                requestUnRegister()
            }

        })
        unRegisterDialog.show()
    }

    /**
     * The loading dialog is dismissed in onUpdateCheckResult; this manual check passes
     * showProgress true, while the startup check in initData passes false.
     */
    override fun onUpdate() {
        LoadingDialog.show(this)
        checkAppUpdate(true)
    }

    override fun init() {
        titleBar?.setLeftImage(R.drawable.ic_main_menu) {
            // Passing this as listener routes the menu's logout, unregister and update actions to
            // the overrides above.
            menuPopup = HomeMenuPopup.Builder(activity2).setListener(this).build()
            menuPopup?.showAsDropDown(it, ScreenUtils.dipToPx(-0f), ScreenUtils.dipToPx(-0f), 0)
            menuPopup?.setOnDismissListener {

            }
        }
        titleBar?.setRightTextColor(ResourceCache.getColor(R.color.color_1fb1ff))
        titleBar?.setTitleText(ResourceCache.getString(R.string.app_name))
        // The change-course screen returns to onActivityResult under code 256, which re-reads the
        // chosen book.
        titleBar?.setRightText(ResourceCache.getString(R.string.change_course_title)) {
            //256：切换课程界面的请求码
            RouteNavigator.openChangeCourse(this, 256)
        }
        mUpdateViewModel = ViewModelProviders.of(this).get(UpdateViewModel::class.java)
        mHomeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        // Runs 500 ms after init; the privacy dialog shows when the stored flag is true, when it
        // was never written (default true), or when no preferences object is available.
        titleBar?.postDelayed({
            val preferences = PreferencesManager.getInstance().getPreferences()
            var showPrivacy = true
            if (preferences != null) {
                showPrivacy = preferences.getBoolean("SHARED_READ_USER_FIRST_ENTER_AGREEMENT", true)
            }
            if (showPrivacy) {
                val privacyDialog = PrivacyDialog(contextCompat)
                privacyDialog.setAgreementListener(object : PrivacyDialog.AgreementListener {
                    override fun onAgree() {
                        // Agreement handling is delegated to the application object.
                        BaseApplication.getInstance().showAgreementDialog()
                    }

                })
                privacyDialog.show()
            }
        }, 500)
    }

    /**
     * 页面中控件的事件监听
     */
    override fun initListeners() {
        // Hiding the banner and logging an analytics event are all the close button does; the
        // banner returns only if requestHomeNotify succeeds again.
        binding.ivNotifyClose.clickWithTrigger {
            binding.clNotify.visibility = View.GONE
            MobclickAgent.onEvent(contextCompat, ResourceCache.getString(R.string.home_notify_close))
        }
        binding.clNotify.clickWithTrigger {
            val userId = AppConfig.getUserId(contextCompat)
            val token = AppConfig.getUserToken(contextCompat)
            MobclickAgent.onEvent(contextCompat, ResourceCache.getString(R.string.home_notify_click))
            // Only when both id and token are empty does the tap open login; a non-empty value in
            // either counts as logged in and opens the VIP screen.
            if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(token)) {
                RouteNavigator.openLogin()
                return@clickWithTrigger
            }
            RouteNavigator.openVip()
        }
        // Same target as the book card below, but without the analytics event.
        binding.clTextLearn.clickWithTrigger {
            RouteNavigator.openUnitContents(bookPageSize)
        }

        //文章学习
        binding.clBookLearn.clickWithTrigger {
            MobclickAgent.onEvent(contextCompat, ResourceCache.getString(R.string.home_book_learn_click))
            RouteNavigator.openUnitContents(bookPageSize)
        }
        //短语学习
        binding.clPhraseLearn.clickWithTrigger {
            MobclickAgent.onEvent(contextCompat, ResourceCache.getString(R.string.home_phrase_learn_click))
            RouteNavigator.openUnitPhrases(currentBook)
        }
        binding.clWordLearn.clickWithTrigger {
            MobclickAgent.onEvent(contextCompat, ResourceCache.getString(R.string.home_word_learn_click))
            RouteNavigator.openUnitWord(currentBook)
        }
        binding.clUnitLearn.clickWithTrigger {
            MobclickAgent.onEvent(contextCompat, ResourceCache.getString(R.string.home_unit_learn_click))
            RouteNavigator.openUnitTest(currentBook)
        }
    }

    /**
     * 接受其他界面返回的数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //切换课程界面的结果
        when (requestCode) {
            256 -> {
                refreshCurrentBook()
            }
            257 -> {
                onCourseSelectionDone()
            }
        }
    }

    /**
     * Time of the last back press that showed the exit toast; 0 means none yet.
     */
    private var lastBackPressTime: Long = 0

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call at the start of initData.
        EventBusHelper.unregister(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first down event of a back press is handled; key repeats and other keys go to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && event.repeatCount == REPEAT_ZERO) {
            // Example: presses at 0 ms and 1500 ms close every activity, since 1500 is not above
            // 2000; a second press at 2500 ms only shows the toast again and restarts the window.
            if (System.currentTimeMillis() - lastBackPressTime > DOUBLE_CLICK_INTERVAL) {
                showToast(getString(R.string.double_click_exit))
                lastBackPressTime = System.currentTimeMillis()
            } else {
                ActivityStack.getInstance().finishAll()
            }
            return true
        }
        @Suppress("DEPRECATION") return super.onKeyDown(keyCode, event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        // Delivered on the main thread, so the refresh can touch views directly.
        refreshUserGoods()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: PaySuccessEvent) {
        //支付成功更新状态
        MainThreadHandler.getInstance().postDelayed({
            refreshUserGoods()
        }, 1000)
    }

    override fun onResume() {
        super.onResume()
        // Also redraws the progress bars, so study done in other screens shows on return.
        refreshLastTimes()
    }

    /**
     * UI的初始化
     */
    override fun initViews() {
        //设置各学习模块的背景
        setRoundedBackground(
            R.color.color_45_4532B7FF,
            R.color.color_45_4532B7FF, binding.clBookLearn, 6F
        )
        // Labels use radius 7 and progress containers 5, each with the same color passed for both
        // color arguments.
        setRoundedBackground(R.color.color_fff5e9, R.color.color_fff5e9, binding.tvLearnBook, 7F)
        setRoundedBackground(R.color.color_efa86e, R.color.color_efa86e, binding.clTextLearnProgress, 5F)
        setRoundedBackground(R.color.color_e9ffec, R.color.color_e9ffec, binding.tvWordLearn, 7F)
        setRoundedBackground(R.color.color_96cb67, R.color.color_96cb67, binding.clWordLearnProgress, 5F)
        setRoundedBackground(R.color.color_f5edff, R.color.color_f5edff, binding.tvPhraseLearn, 7F)
        setRoundedBackground(
            R.color.color_fc9dd5, R.color.color_fc9dd5, binding.clPhraseLearnProgress, 5F
        )
        setRoundedBackground(R.color.color_f5edff, R.color.color_f5edff, binding.tvUnitLearn, 7F)
        setRoundedBackground(
            R.color.color_e17af3, R.color.color_e17af3, binding.clUnitLearnProgress, 5F
        )
    }

    /**
     * 相关数据的初始化，读取网络数据或者相关配置的文件等等
     */
    override fun initData() {
        // Registration comes before any request, so events posted while startup requests run are
        // received.
        EventBusHelper.register(this)
        onCourseSelectionDone()

        //读取Asset目录下的图书信息
        val courseEntity = AssetCourseLoader.loadCourseList("books.json", this)
        if (courseEntity != null && CollectionUtils.isNotEmpty(courseEntity.list)) {
            bookList = courseEntity.list
            refreshCurrentBook()
        }

        //检查更新
        checkAppUpdate(false)

        //更新用户信息
        refreshUserGoods()

        //更新今日轮播
        requestHomeNotify()
    }

    private fun checkAppUpdate(showProgress: Boolean) {
        val versionName = AppVersion.getAppVersionName()
        // Each call observes a fresh LiveData tied to this activity's lifecycle; the result is
        // handled by onUpdateCheckResult.
        mUpdateViewModel.checkUpdate(versionName)
            .observe(this) {
                onUpdateCheckResult(this, showProgress, it)
            }
    }

    private fun requestHomeNotify() {
        val userId = AppConfig.getUserId(contextCompat)
        val token = AppConfig.getUserToken(contextCompat)
        // The banner is shown only on success with non-empty text; otherwise its visibility is
        // left as it was.
        mHomeViewModel.fetchHomeNotify(userId!!, token!!).observe(this) {
            if (it.isSuccess() && !TextUtils.isEmpty(it.getData())) {
                binding.clNotify.visibility = View.VISIBLE
                binding.tvNotifyTxt.text = it.getData()
                // Android TextView needs the selected state for marquee scrolling.
                binding.tvNotifyTxt.isSelected = true
            }
        }
    }


    private fun requestUnRegister() {
        val userId = AppConfig.getUserId(contextCompat)
        mHomeViewModel.unRegister(userId!!).observe(this) {
            // On failure nothing is shown and local credentials are kept.
            if (it.isSuccess()) {
                onLogout()
                ToastUtils.showShort(this, "您的账户已注销成功")
            }
        }
    }

    /**
     * 更新用户信息
     */
    private fun refreshUserGoods() {
        // Called on startup, logout, login and payment success; the result is cached through
        // UserManager and pushed into the menu popup.
        val userId = AppConfig.getUserId(contextCompat)
        val token = AppConfig.getUserToken(contextCompat)
        mHomeViewModel.fetchUserGoodsInfo(userId!!, token!!).observe(this) {
            onUserGoodsResult(this, it)
        }
    }

    /**
     * 更新课本信息
     */
    private fun refreshCurrentBook() {
        //拿到选择的课本ID
        courseId = AppConfig.getChooseBook(contextCompat)
        //遍历课本列表，找到对应的数据
        bookList!!.forEach {
            // Every entry is checked; with duplicate ids each match is applied in turn and the
            // last one wins.
            if (it.id == courseId) {
                //找到对应的课本更新界面
                currentBook = it
                bookPageSize = it.bookPageSize
                wordCount = it.words
                phraseCount = it.phrases
                unitCount = it.unit_count
                // Book 5 is bound with no file check; any other book needs its resource archive
                // under the app's files directory.
                if (courseId != 5) {
                    //检查文件是否下载，没下载的话，默认显示ID为5的课本
                    val dirPath =
                        "${BaseApplication.context.getFilesDir().path}${File.separator}${FileUtils.appDirName}${File.separator}"
                    // localPath and resourceName are appended with no separator between them, so
                    // localPath has to carry its own trailing separator for the path to resolve.
                    val curFilePath = "${dirPath}${it.localPath}${it.resourceName}"
                    val curVisitorFilePath = "${dirPath}${it.localPath}${it.visitorName}"
                    val exist = FileUtils.fileExists(curFilePath)
                    // Extraction counts as complete only when the file count in the visitor
                    // directory equals the book's count field.
                    val visitorCount = FileUtils.countFiles(curVisitorFilePath)
                    if (exist) {
                        //文件存在，判断解压的文件完整性
                        if (visitorCount == it.count) {
                            //文件解压完，直接展示
                            bindBookInfo(it)
                        } else {
                            //文件没有解压，去解压文件
                            ExecutorUtil.execute {
                                unzipAndRefresh(
                                    curFilePath,
                                    curVisitorFilePath,
                                    this,
                                    it
                                )
                            }
                        }
                    } else {
                        //文件不存在,课本设置为ID为5的课本
                        courseId = 5
                        // Saving 5 means the next start binds book 5 without repeating the failed
                        // file check.
                        AppConfig.setChooseBook(contextCompat, courseId)
                        bookList!!.forEach { curBook ->
                            if (curBook.id == courseId) {
                                currentBook = curBook
                                bookPageSize = curBook.bookPageSize
                                wordCount = curBook.words
                                phraseCount = curBook.phrases
                                unitCount = curBook.unit_count
                                bindBookInfo(curBook)
                            }
                        }
                    }
                } else {
                    bindBookInfo(it)
                }
            }
        }
    }


    /**
     * 设置课本图片
     * @param image 图片名称
     * @param view  控件
     */
    private fun setBookImage(image: String, view: ImageView?) {
        // getIdentifier returns 0 when no drawable has that name; the view is then left unchanged,
        // and a null view is ignored.
        val imageId = this.getDrawableId(image)
        if (imageId != 0) {
            view?.setBackgroundResource(imageId)
        }
    }

    /**
     * 设置书籍信息
     *
     * @param book 图书信息
     */
    @SuppressLint("SetTextI18n")
    private fun bindBookInfo(book: BookInfoEntity) {
        setBookImage(book.imageName, binding.ivBook)
        // Even ids map to the second volume (下册), odd ids to the first (上册); with gradeName "三年级"
        // and id 6 the title reads 英语三起点 then (三下册).
        val bookNumFix: String = if (book.id % 2 == 0) "下册" else "上册"
        var gradeFix = ""
        if (!TextUtils.isEmpty(book.gradeName)) {
            gradeFix = book.gradeName.substring(0, 1)
        }
        binding.tvBookTitle.text = "英语三起点\n(${gradeFix}$bookNumFix)"
        updatePageProgress()
        updateWordProgress()
        updatePhraseProgress()
        updateUnitProgress()
    }


    //根据学习记录更新短语学习
    @SuppressLint("SetTextI18n")
    private fun updatePhraseProgress() {
        val learnTxtPages = AppConfig.getPhrasesLearnCount(this, courseId)
        if (TextUtils.isEmpty(learnTxtPages)) {
            binding.tvPhraseLastTips.text = "共${phraseCount}条短语，还未开始学习"
            binding.tvPhraseFinishProgress.text = "完成进度0%"
            binding.vPhraseProgress.progress = 0
        } else {
            // A non-empty string always yields at least one entry; "1,2,3" gives 3, and a trailing
            // comma adds one empty entry to the count.
            val pages = learnTxtPages!!.split(",")
            currentBook?.let {
                // Example: 3 entries with phraseCount 40 gives 300 / 40 = 7, truncated from 7.5.
                val progress = (pages.size) * 100 / phraseCount
                AppLog.debug("计算${progress}  learnTxtPages =${learnTxtPages}")
                binding.tvPhraseFinishProgress.text = "完成进度${progress}%"
                binding.vPhraseProgress.progress = progress
            }
            // The tip text is updated even when currentBook is null and the percentage is skipped.
            binding.tvPhraseLastTips.text = "共${phraseCount}条短语，已学习${pages.size}条"
        }
    }

    //根据学习记录更新书籍
    @SuppressLint("SetTextI18n")
    private fun updatePageProgress() {
        val learnTxtPages = AppConfig.getLearnTxtPage(this, courseId)
        if (TextUtils.isEmpty(learnTxtPages)) {
            binding.tvFinishProgress.text = ""
            binding.tvLearnTxtLastTips.text = "共${bookPageSize}页，还未开始学习"
            binding.tvFinishProgress.text = "完成进度0%"
            binding.vProgress.progress = 0
        } else {
            val pages = learnTxtPages!!.split(",")
            currentBook?.let {
                // Example: "1,2" with bookPageSize 30 gives (2 + 1) * 100 / 30 = 10, and the tip
                // reports 3 pages learned.
                val progress = (pages.size + 1) * 100 / bookPageSize
                AppLog.debug("计算${progress}  learnTxtPages =${learnTxtPages}")
                binding.tvFinishProgress.text = "完成进度${progress}%"
                binding.vProgress.progress = progress
            }
            binding.tvLearnTxtLastTips.text = "共${bookPageSize}页，已学习${pages.size + 1}页"
        }
    }

    //根据学习记录更新词句
    @SuppressLint("SetTextI18n")
    private fun updateWordProgress() {
        val learnWords = AppConfig.getWordLearnCount(this, courseId)
        if (TextUtils.isEmpty(learnWords)) {
            binding.tvWordLastTips.text = "共${wordCount}个单词，还未开始学习"
            binding.tvWordFinishProgress.text = "完成进度0%"
            binding.vWordProgress.progress = 0
        } else {
            val pages = learnWords!!.split(",")
            currentBook?.let {
                val progress = (pages.size) * 100 / wordCount
                AppLog.debug("计算${progress}  learnWords =${learnWords}")
                binding.tvWordFinishProgress.text = "完成进度${progress}%"
                binding.vWordProgress.progress = progress
            }
            binding.tvWordLastTips.text = "共${wordCount}个单词，已学习${pages.size}个"
        }
    }

    //根据测试记录更新单元测试
    @SuppressLint("SetTextI18n")
    private fun updateUnitProgress() {
        val learnUnits = AppConfig.getUnitTestCount(this, courseId)
        if (TextUtils.isEmpty(learnUnits)) {
            binding.tvUnitLastTips.text = "共${unitCount}次测试，还未开始测试"
            binding.tvUnitFinishProgress.text = "完成进度0%"
            binding.pbUnitProgress.progress = 0
        } else {
            val pages = learnUnits!!.split(",")
            currentBook?.let {
                val progress = (pages.size) * 100 / unitCount
                binding.tvUnitFinishProgress.text = "完成进度${progress}%"
                binding.pbUnitProgress.progress = progress
            }
            binding.tvUnitLastTips.text = "共${unitCount}次测试，已完成${pages.size}次"
        }
    }

    /**
     * 更新学习时间
     */
    private fun refreshLastTimes() {
        // Each stored time of 0 means no record and clears its label; any other value is formatted
        // by TimeUtils.formatDuration.
        val learnTxtTime = AppConfig.getLearnTxtTime(this, courseId)
        val phrasesTime = AppConfig.getPhrasesTime(this, courseId)
        val wordTime = AppConfig.getWordTime(this, courseId)
        val unitTestTime = AppConfig.getUnitTestTime(this, courseId)
        //更新文字学习时间
        if (learnTxtTime != 0L) {
            binding.tvLastTime.text = TimeUtils.formatDuration(learnTxtTime)
        } else {
            binding.tvLastTime.text = ""
        }
        //更新短语学习时间
        if (phrasesTime != 0L) {
            binding.tvPhraseLastTime.text = TimeUtils.formatDuration(phrasesTime)
        } else {
            binding.tvPhraseLastTime.text = ""
        }
        //更新词句学习时间
        if (wordTime != 0L) {
            binding.tvWordLastTime.text = TimeUtils.formatDuration(wordTime)
        } else {
            binding.tvWordLastTime.text = ""
        }
        //更新单元测试时间
        if (unitTestTime != 0L) {
            binding.tvUnitLastTime.text = TimeUtils.formatDuration(unitTestTime)
        } else {
            binding.tvUnitLastTime.text = ""
        }

        //更新学习进度
        currentBook?.let {
            updatePageProgress()
            updateWordProgress()
            updatePhraseProgress()
            updateUnitProgress()
        }
    }

    /**
     * 显示更新的弹窗
     */
    private fun showUpdateDialog(updateEntity: UpdateEntity?, showProgress: Boolean) {
        // Does nothing for a null entity or an empty download URL.
        updateEntity?.let {
            if (TextUtils.isEmpty(it.downloadUrl)) {
                return
            }
            // The file name is the last "/" segment of the URL, e.g. a/b/app.apk gives app.apk; a
            // URL with no slash yields itself.
            val split = it.downloadUrl?.split("/")
            AppLog.debug("downInfo${it.downloadUrl}")
            val updateInstaller = UpdateInstaller(this)
            // The remote lastVersion, the local version code and the file name are passed to
            // UpdateInstaller.checkUpdate with the whole entity.
            updateInstaller.checkUpdate(
                showProgress, it.lastVersion,
                AppVersion.getVersionCode(), split?.get(split.size - 1), it
            )
        }
    }

    /**
     * 通过图片名称获取图片id
     */
    @SuppressLint("DiscouragedApi")
    private fun getDrawableId(image: String): Int {
        // Looks the name up only among this package's drawables; an unknown name yields 0.
        return resources.getIdentifier(image, "drawable", baseContext.packageName)
    }

    /**
     * A new UpdateInstaller is created for the install rather than reusing the one made in
     * showUpdateDialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInstallEvent(event: ApkDownloadedEvent?) {
        // A null event is ignored, so the downloaded package is installed only when an event is
        // delivered.
        event?.let {
            val updateInstaller = UpdateInstaller(this)
            updateInstaller.installDownloadedApk()
        }
    }

    /**
     * Helpers take the activity as a parameter, since companion members have no instance of their
     * own.
     */
    companion object {
        /**
         * Milliseconds allowed between the two back presses that exit.
         */
        private const val DOUBLE_CLICK_INTERVAL = 2000
        /**
         * A repeat count of 0 marks the first event of a key press rather than a held-key repeat.
         */
        private const val REPEAT_ZERO = 0

        private fun onUpdateCheckResult(
            activity: MainActivity,
            showProgress: Boolean,
            result: Resource<UpdateEntity>?
        ) {
            // The dismiss runs for every result, including failures and the startup check, which
            // showed no dialog; only a successful result reaches showUpdateDialog.
            LoadingDialog.dismiss(activity)
            if (result?.isSuccess() == true) {
                activity.showUpdateDialog(result.getData(), showProgress)
            }
        }

        private fun onUserGoodsResult(
            activity: MainActivity,
            it: Resource<UserGoodsInfoEntity>?
        ) {
            // Only success with non-null data is cached; the popup's user info is refreshed only
            // if the menu was opened at least once.
            if (it?.isSuccess() == true) {
                it.getData()?.let { it1 ->
                    UserManager.saveUserGoods(it1)
                    activity.menuPopup?.updateUserInfo(AppConfig.getUserId(activity.contextCompat))
                }
            }
        }

        /**
         * Runs on the executor thread, so binding is posted to the main thread where views may be
         * touched; a failed unzip posts nothing.
         */
        private fun unzipAndRefresh(
            curFilePath: String,
            curVisitorFilePath: String,
            activity: MainActivity,
            book: BookInfoEntity
        ) {
            val unzip = FileUtils.unzip(curFilePath, curVisitorFilePath)
            if (unzip) {
                MainThreadHandler.getInstance().post {
                    //解压成功后回到主线程刷新界面
                    refreshBookUi(activity, book)
                }
            }
        }

        private fun refreshBookUi(activity: MainActivity, book: BookInfoEntity) {
            activity.bindBookInfo(book)
        }
    }

}
