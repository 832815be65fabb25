/*
 * Lets the user pick a grade from a side list and then one of that grade's two books, shown as an
 * upper and a lower card. The full book list is loaded once from an asset in initData; each grade
 * change filters it into gradeBooks, and both card click handlers read that list by index 0 and 1.
 * A tap either records the book at once when its files are already on disk, unzips an archive that
 * is already downloaded on a worker thread, or offers a download gated by how many books are
 * downloaded, login and VIP state. Every path that records a book stores its id in AppConfig, sets
 * RESULT_OK and finishes the activity.
 */
package com.valsavel.english.function.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import click.clickWithTrigger
import com.valsavel.english.BaseApplication
import com.valsavel.english.R
import com.valsavel.english.base.BaseTitleBindingActivity
import com.valsavel.english.databinding.ActivityChangeCourseBinding
import com.valsavel.english.dialog.DownloadResourceDialog
import com.valsavel.english.dialog.VipTipsDialog
import com.valsavel.english.framework.network.fileLoad.download.entity.DownloadInfo
import com.valsavel.english.function.adapter.ChangeCourseLeftAdapter
import com.valsavel.english.function.entity.BookInfoEntity
import com.valsavel.english.function.entity.ChangeCourseLeftEntity
import com.valsavel.english.widget.dialog.LoadingDialog
import app.commondialog.CommonDialog
import app.executor.ExecutorUtil
import app.update.FileUtils
import app.util.AppConfig
import app.util.AppLog
import app.util.AssetCourseLoader
import app.util.CollectionUtils
import app.util.DownloadHelper
import app.util.MainThreadHandler
import app.util.ResourceCache
import app.util.RouteNavigator
import com.umeng.analytics.MobclickAgent
import java.io.File
import user.UserManager

class ChangeCourseActivity : BaseTitleBindingActivity<ActivityChangeCourseBinding>() {

    /**
     * Grade list adapter; initListeners attaches the selection listener, and setupGradeList fills
     * it and marks the stored grade.
     */
    private val leftAdapter = ChangeCourseLeftAdapter()
    /**
     * Every book from books.json, across all grades; loadGradeBooks replaces it, and
     * countDownloadedBooks scans all of it, not just the current grade.
     */
    private var books = ArrayList<BookInfoEntity>()
    /**
     * Books of the current grade in file order: index 0 feeds the upper card and index 1 the lower
     * card. The grade listener clears and refills it, while loadGradeBooks only appends, so it
     * starts empty.
     */
    private var gradeBooks = ArrayList<BookInfoEntity>()

    override fun init() {
        titleBar?.setTitleText(ResourceCache.getString(R.string.change_course_title))
        setLeftImageResource(R.drawable.ic_back_black)
    }

    override fun initListeners() {
        binding.rvLeft.layoutManager = LinearLayoutManager(contextCompat).apply { orientation = LinearLayoutManager.VERTICAL }
        binding.rvLeft.adapter = leftAdapter
        leftAdapter.setListener(object : ChangeCourseLeftAdapter.OnGradeSelectListener {
            override fun onGradeSelected(gradeId: Int) {
                // The grade is saved before filtering, so setupGradeList and loadGradeBooks
                // restore it the next time the screen opens.
                AppConfig.setChooseGrade(contextCompat, gradeId)
                gradeBooks.clear()
                books.forEach { if (it.gradeID == gradeId) gradeBooks.add(it) }
                // If no book matches the new grade, the cards keep the previous grade's text and
                // images, but gradeBooks is empty, so both card click handlers return early.
                if (CollectionUtils.isNotEmpty(gradeBooks)) {
                    val upBook = gradeBooks[0]
                    val downBook = gradeBooks[1]
                    setBookImage(upBook.imageName, binding.ivBookUp)
                    setBookImage(downBook.imageName, binding.ivBookDown)
                    binding.tvTitleUp.text = upBook.name
                    binding.tvGradeUp.text = upBook.gradeName
                    binding.tvTitleDown.text = downBook.name
                    binding.tvGradeDown.text = downBook.gradeName
                    updateDownloadIcons(upBook, downBook)
                }
            }
        })
        binding.clUp.clickWithTrigger {
            if (!CollectionUtils.isNotEmpty(gradeBooks)) return@clickWithTrigger
            val upBook = gradeBooks[0]
            // The event map has one entry, keyed by the book id as text with the grade name as
            // value; for example, id 12 gives the key "12".
            val map: MutableMap<String?, String?> = HashMap()
            map.put(upBook.id.toString(), upBook.gradeName)
            MobclickAgent.onEvent(contextCompat, ResourceCache.getString(R.string.choose_book), map)
            // On the upper card, book id 5 skips the file checks and any download and is recorded
            // at once; updateDownloadIcons hides its download icon to match.
            if (upBook.id == 5) {
                AppConfig.setChooseBook(contextCompat, upBook.id)
                setResultOk()
                finish()
            } else {
                selectBook(upBook)
            }
        }
        binding.clDown.clickWithTrigger {
            // The lower card reads index 1, so it needs at least two books for the grade.
            if (gradeBooks.size < 2) return@clickWithTrigger
            val downBook = gradeBooks[1]
            val map: MutableMap<String?, String?> = HashMap()
            map.put(downBook.id.toString(), downBook.gradeName)
            MobclickAgent.onEvent(contextCompat, ResourceCache.getString(R.string.choose_book), map)
            selectBook(downBook)
        }
    }

    override fun initViews() {
        setRoundedBackground(R.color.color_9cdcff, R.color.color_9cdcff, binding.clUp, 8f)
        setRoundedBackground(R.color.color_9cdcff, R.color.color_9cdcff, binding.clDown, 8f)
    }

    override fun initData() {
        // Both steps read the chosen grade from AppConfig, so the list highlight and the cards
        // start on the same grade.
        setupGradeList()
        loadGradeBooks()
    }

    override fun getBindingLayoutId(): Int = R.layout.activity_change_course

    private fun loadGradeBooks() {
        books = AssetCourseLoader.loadCourseList("books.json", this).list
        books.forEach { if (it.gradeID == AppConfig.getChooseGrade(contextCompat)) gradeBooks.add(it) }
        if (CollectionUtils.isNotEmpty(gradeBooks)) {
            gradeBooks?.get(0)?.imageName?.let { setBookImage(it, binding.ivBookUp) }
            gradeBooks?.get(1)?.imageName?.let { setBookImage(it, binding.ivBookDown) }
            val upBook = gradeBooks[0]
            val downBook = gradeBooks[1]
            binding.tvTitleUp.text = upBook.name
            binding.tvGradeUp.text = upBook.gradeName
            binding.tvTitleDown.text = downBook.name
            binding.tvGradeDown.text = downBook.gradeName
            updateDownloadIcons(upBook, downBook)
        }
    }

    /**
     * The archive path is basePath + localPath + resourceName, and the extraction target is the
     * same folder plus visitorName; with localPath "a/" and resourceName "b.zip", the archive is
     * checked at files/<appDirName>/a/b.zip.
     */
    private fun selectBook(book: BookInfoEntity) {
        val basePath = BaseApplication.getInstance().filesDir.path + File.separator + FileUtils.appDirName + File.separator
        val curFilePath = basePath + book.localPath + book.resourceName
        val curVisitorFilePath = basePath + book.localPath + book.visitorName
        // Both the archive and its extracted files exist, so the book is recorded without any
        // further work.
        if (FileUtils.fileExists(curFilePath)) {
            if (FileUtils.fileExists(curVisitorFilePath)) {
                AppConfig.setChooseBook(contextCompat, book.id)
                setResultOk()
                finish()
            } else {
                // The loading dialog goes up before the unzip starts on the worker thread, and
                // chooseBookAndFinish dismisses it on the main thread.
                MainThreadHandler.getInstance().post { showLoading(this) }
                ExecutorUtil.execute { unzipAndChooseBook(curFilePath, curVisitorFilePath, this, book) }
            }
        } else {
            if (CollectionUtils.isNotEmpty(gradeBooks)) {
                // The count is taken before the dialog is shown, so the download gate uses the
                // files present at the time of the tap.
                val downloadedCount = countDownloadedBooks()
                val downloadDialog: CommonDialog? = CommonDialog.Builder(this)
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setTitle(ResourceCache.getString(R.string.dialog_warm_tips))
                        .setMessage(ResourceCache.getString(R.string.down_load_resource_tips))
                        .setLeftButton(R.string.btn_cancel_txt) { dialog: CommonDialog, which: Int ->
                            dialog.dismiss()
                        }
                        .setRightButton(R.string.update_download) { dialog: CommonDialog, which: Int ->
                            dialog.dismiss()
                            // With fewer than two books downloaded, no login or VIP check is needed
                            if (downloadedCount < 2) {
                                startDownload(book, basePath, curFilePath, curVisitorFilePath)
                            } else {
                                // A login counts only when both the stored user id and the token
                                // are non-empty; otherwise the login screen opens and nothing is
                                // downloaded.
                                val savedUserId = AppConfig.getUserId(contextCompat)
                                val savedToken = AppConfig.getUserToken(contextCompat)
                                if (!TextUtils.isEmpty(savedUserId) && !TextUtils.isEmpty(savedToken)) {
                                    // A logged-in user who is not VIP only sees the tips dialog;
                                    // no download starts.
                                    if (!UserManager.isVip()) {
                                        VipTipsDialog(contextCompat).apply {
                                            setCanceledOnTouchOutside(false)
                                            setCancelable(false)
                                            show()
                                            showTips(R.string.vip_tips_down_load)
                                        }
                                    } else {
                                        startDownload(book, basePath, curFilePath, curVisitorFilePath)
                                    }
                                } else {
                                    RouteNavigator.openLogin()
                                }
                            }
                        }
                        .create()
                downloadDialog?.show()
            }
        }
    }

    /**
     * Counts books in every grade whose archive file exists under the app folder; whether the
     * archive was extracted does not matter. With two archives present the result is 2, so the
     * next download needs a login and VIP.
     */
    private fun countDownloadedBooks(): Int {
        var count = 0
        val basePath = BaseApplication.getInstance().filesDir.path + File.separator + FileUtils.appDirName + File.separator
        if (CollectionUtils.isNotEmpty(books)) {
            books?.forEach { book ->
                val bookPath = basePath + book.localPath
                if (FileUtils.fileExists(bookPath + book.resourceName)) {
                    count++
                }
            }
        }
        return count
    }

    private fun startDownload(book: BookInfoEntity, basePath: String, curFilePath: String, curVisitorFilePath: String) {
        // A fresh helper is made for each download, and the callback below keeps track of its own
        // book and paths.
        val downloadHelper = DownloadHelper()
        // The archive URL is serverUrl + downPath + ".zip". It is saved as resourceName inside
        // basePath + localPath, which is the path curFilePath checks.
        val downInfo: DownloadInfo = downloadHelper.createDownloadInfo(
                UserManager.getServerUrl() + book.downPath + ".zip",
                book.resourceName,
                basePath + book.localPath)
        // The progress dialog cannot be cancelled by the user; only onSuccess or onFailure of the
        // callback closes it.
        val resourceDialog = DownloadResourceDialog(contextCompat)
        resourceDialog.setCanceledOnTouchOutside(false)
        resourceDialog.setCancelable(false)
        resourceDialog.show()
        downloadHelper.download(downInfo, DownloadCallback(resourceDialog, curFilePath, this, curVisitorFilePath, book))
    }

    /**
     * A resource id of 0 means no drawable has that name, and the view then keeps its current
     * background.
     */
    private fun setBookImage(imageName: String, imageView: ImageView?) {
        val resId = getDrawableId(imageName)
        if (resId != 0 && imageView != null) {
            imageView.setBackgroundResource(resId)
        }
    }

    @SuppressLint("DiscouragedApi")
    private fun getDrawableId(imageName: String): Int {
        // getIdentifier looks the name up in the app's drawable resources and returns 0 when there
        // is no match.
        return resources.getIdentifier(imageName, "drawable", baseContext.packageName)
    }

    /**
     * The side list always offers the same four grades, with ids 3 to 6, matching the gradeID
     * values of the books.
     */
    private fun setupGradeList() {
        val grade3 = ChangeCourseLeftEntity(3, "三年级")
        val grade4 = ChangeCourseLeftEntity(4, "四年级")
        val grade5 = ChangeCourseLeftEntity(5, "五年级")
        val grade6 = ChangeCourseLeftEntity(6, "六年级")
        val list = ArrayList<ChangeCourseLeftEntity>()
        list.add(grade3)
        list.add(grade4)
        list.add(grade5)
        list.add(grade6)
        val selectedGrade = AppConfig.getChooseGrade(contextCompat)
        // The stored grade is set on the adapter before the items are handed over, so it is
        // already in place when the list is filled.
        leftAdapter.selectedId = selectedGrade
        leftAdapter.resetItems(list)
    }

    private fun setResultOk() {
        val intent = Intent()
        // The result intent has no extras; the caller learns only that a book was chosen, and
        // reads which one from AppConfig.
        setResult(RESULT_OK, intent)
    }

    /**
     * Receives the download events for one book. After a successful download it starts the same
     * unzip and choose sequence that selectBook uses for an archive that is already downloaded.
     */
    class DownloadCallback(private val dialog: DownloadResourceDialog?, private val curFilePath: String, private val activity: ChangeCourseActivity, private val curVisitorFilePath: String, private val entity: BookInfoEntity) : DownloadHelper.DownloadCallback {
        override fun onFailure(error: String) {
            dialog?.dismiss()
            activity.showToast(error)
            AppLog.debug("onFailed() $error")
        }

        override fun onProgress(filePath: String, progress: Long, total: Long, done: Boolean) {
            dialog?.updateProgress(progress, total)
            AppLog.debug("onProgress() 当前进度 = $progress  ，总的进度 = $total")
        }

        override fun onSuccess(filePath: String) {
            AppLog.debug("onSuccess() $filePath")
            dialog?.dismiss()
            // If the archive is not found at curFilePath after a successful download, the dialog
            // is closed and no book is recorded.
            if (FileUtils.fileExists(curFilePath)) {
                MainThreadHandler.getInstance().post { showLoading(activity) }
                ExecutorUtil.execute { unzipAndChooseBook(curFilePath, curVisitorFilePath, activity, entity) }
            }
        }
    }

    /**
     * A download icon is shown on a card only when that book's archive file is missing. The upper
     * card's icon is always hidden for book id 5, and the lower card has no such exception.
     */
    private fun updateDownloadIcons(upBook: BookInfoEntity, downBook: BookInfoEntity) {
        val basePath = BaseApplication.getInstance().filesDir.path + File.separator + FileUtils.appDirName + File.separator
        val upPath = basePath + upBook.localPath
        if (upBook.id != 5) {
            val upExists = FileUtils.fileExists(upPath + upBook.resourceName)
            binding.ivDownloadUp.visibility = if (upExists) View.GONE else View.VISIBLE
        } else {
            binding.ivDownloadUp.visibility = View.GONE
        }
        val downPath = basePath + downBook.localPath
        val downExists = FileUtils.fileExists(downPath + downBook.resourceName)
        binding.ivDownloadDown.visibility = if (downExists) View.GONE else View.VISIBLE
    }

    companion object {
        // Runs off the main thread; selects the book on the main thread once the visitor files are in place
        private fun unzipAndChooseBook(curFilePath: String, curVisitorFilePath: String, activity: ChangeCourseActivity, entity: BookInfoEntity) {
            // The book is chosen only when unzip returns true. Otherwise the partly extracted files
            // are removed, so that a later tap does not take them for the book, and only the
            // loading dialog is closed on the main thread.
            if (FileUtils.unzip(curFilePath, curVisitorFilePath)) {
                MainThreadHandler.getInstance().post { chooseBookAndFinish(activity, entity) }
            } else {
                // Deleting the partly extracted folder means selectBook sees no visitor files on
                // the next tap and runs the unzip again.
                File(curVisitorFilePath).deleteRecursively()
                MainThreadHandler.getInstance().post { hideLoading(activity) }
            }
        }

        /**
         * Runs on the main thread through the post above; it closes the loading dialog before
         * finishing, so the dialog is not left open over a finished activity.
         */
        private fun chooseBookAndFinish(activity: ChangeCourseActivity, entity: BookInfoEntity) {
            hideLoading(activity)
            AppConfig.setChooseBook(activity.contextCompat, entity.id)
            activity.setResultOk()
            activity.finish()
        }

        /**
         * Both helpers pass the activity's context to LoadingDialog, so showLoading and
         * hideLoading act on the dialog for the same context.
         */
        private fun hideLoading(activity: ChangeCourseActivity) { LoadingDialog.dismiss(activity.contextCompat) }

        private fun showLoading(activity: ChangeCourseActivity) { LoadingDialog.show(activity.contextCompat) }
    }
}
