/*
 * Shows the home menu popup, which reflects the stored login and VIP state and routes each entry
 * to a screen, a share sheet, a web page, the listener or a cache wipe. A Builder collects the
 * activity and an optional PopupListener. initViews binds the views, paints the user state through
 * updateUserInfo and registers click handlers, several of which record an analytics event first.
 * Logout, unregister and update are only forwarded to the listener. Clearing the cache deletes a
 * resource folder on a background thread, then dismisses the loading dialog and kills the process
 * on the main thread.
 */
package com.valsavel.english.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import click.clickWithTrigger
import com.valsavel.english.R
import com.valsavel.english.login.ShareEntity
import com.valsavel.english.login.ShareTools
import com.umeng.analytics.MobclickAgent
import app.executor.ExecutorUtil
import app.update.FileUtils
import user.UserManager
import app.util.AppConfig
import app.util.MainThreadHandler
import app.util.ResourceCache
import app.util.RouteNavigator
import java.io.File

class HomeMenuPopup(
    private val builder: Builder,
    private var listener: PopupListener?,
) : BaseViewBindingDialog(builder.activity) {
    private var loginText: TextView? = null
    private var loginLine: View? = null
    private var userInfoLayout: LinearLayout? = null
    private var vipIcon: ImageView? = null
    private var userInfoText: TextView? = null
    private var userIdText: TextView? = null
    private var dateText: TextView? = null
    private var logoutText: TextView? = null
    private var unregisterText: TextView? = null
    private var orderText: TextView? = null
    private var shareText: TextView? = null
    private var vipMemberText: TextView? = null
    private var updateText: TextView? = null
    private var disclaimerText: TextView? = null
    private var privacyText: TextView? = null
    private var contactUsText: TextView? = null
    private var clearCacheText: TextView? = null
    private var contactUsLine: View? = null
    private var logoutLine: View? = null
    /**
     * Copied from the constructor's listener when the popup is created. With no listener set, the
     * unregister, update and logout taps do nothing.
     */
    private var activeListener = listener

    override fun initViews() {
        // The as cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        val view = contentView as ConstraintLayout
        loginText = view.findViewById(R.id.tv_login)
        loginLine = view.findViewById(R.id.v_login_line)
        userInfoLayout = view.findViewById(R.id.ll_user_info)
        vipIcon = view.findViewById(R.id.iv_top_vip)
        userInfoText = view.findViewById(R.id.tv_user_info)
        userIdText = view.findViewById(R.id.tv_user_id)
        dateText = view.findViewById(R.id.tv_date)
        logoutText = view.findViewById(R.id.tv_login_out)
        logoutLine = view.findViewById(R.id.v_login_out_line)
        unregisterText = view.findViewById(R.id.tv_un_register)
        orderText = view.findViewById(R.id.tv_order)
        shareText = view.findViewById(R.id.tv_share)
        vipMemberText = view.findViewById(R.id.tv_vip_member)
        updateText = view.findViewById(R.id.tv_update)
        privacyText = view.findViewById(R.id.tv_privacy_agreement)
        disclaimerText = view.findViewById(R.id.tv_disclaimer)
        contactUsText = view.findViewById(R.id.tv_contact_us)
        contactUsLine = view.findViewById(R.id.v_contact_us_line)
        clearCacheText = view.findViewById(R.id.tv_delete)

        // Must run after every findViewById above. updateUserInfo writes through safe calls, so
        // fields that were still null would be skipped silently.
        updateUserInfo(AppConfig.getUserId(view.context))

        orderText?.clickWithTrigger(timeMillis = 500L) {
            MobclickAgent.onEvent(view.context, ResourceCache.getString(R.string.home_order_click))
            RouteNavigator.openOrderList()
        }

        loginText?.clickWithTrigger(timeMillis = 500L) {
            MobclickAgent.onEvent(view.context, ResourceCache.getString(R.string.home_login_click))
            RouteNavigator.openLogin()
        }

        // Unregistering is left entirely to the listener; the popup changes no state of its own
        // here.
        unregisterText?.clickWithTrigger(timeMillis = 500L) {
            activeListener?.onUnregister()
        }

        shareText?.clickWithTrigger(timeMillis = 500L) {
            MobclickAgent.onEvent(view.context, ResourceCache.getString(R.string.home_share_click))
            val share =
                ShareEntity
                    .ShareBuilder()
                    .withTitle("客官，赶紧叫您孩子来学英语啦")
                    .withContent("这里有小学英语全册的教学内容，助你孩子快速提高英语成绩")
                    .withLink("https://h5coml.vivo.com.cn/h5coml/appdetail_h5/browser_v2/index.html?appId=YOUR_APP_ID&resource=301&source=2")
                    .build()
            ShareTools(view.context).share(share)
        }

        // Both the token and the user id must be non-empty to reach the VIP page.
        // TextUtils.isEmpty is true for null or "", so either one missing sends the user to login
        // instead.
        vipMemberText?.clickWithTrigger(timeMillis = 500L) {
            MobclickAgent.onEvent(view.context, ResourceCache.getString(R.string.home_vip_click))
            val token = AppConfig.getUserToken(view.context)
            val userId = AppConfig.getUserId(view.context)
            if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userId)) {
                RouteNavigator.openLogin()
            } else {
                RouteNavigator.openVip()
            }
        }

        updateText?.clickWithTrigger(timeMillis = 500L) {
            MobclickAgent.onEvent(view.context, ResourceCache.getString(R.string.home_update_click))
            activeListener?.onUpdate()
        }

        disclaimerText?.clickWithTrigger(timeMillis = 500L) {
            RouteNavigator.openHtmlPage(
                ResourceCache.getString(R.string.user_disclaimer),
                "http://api.app.example/userProtocol.html",
            )
        }

        privacyText?.clickWithTrigger(timeMillis = 500L) {
            RouteNavigator.openHtmlPage(
                ResourceCache.getString(R.string.user_privacy_statement),
                "http://api.app.example/privacyA.html",
            )
        }

        contactUsText?.clickWithTrigger(timeMillis = 500L) {
            RouteNavigator.openFeedback()
        }

        logoutText?.clickWithTrigger(timeMillis = 500L) {
            activeListener?.onLogout()
        }

        // The wiped folder is filesDir/appDirName/resource. The following setChooseBook call runs
        // straight away, before the background deletion finishes.
        clearCacheText?.clickWithTrigger(timeMillis = 500L) {
            clearDirectory(
                File(view.context.filesDir.path + File.separator + FileUtils.appDirName + File.separator + "resource"),
            )
            AppConfig.setChooseBook(view.context, 5)
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateUserInfo(userId: String?) {
        if (!TextUtils.isEmpty(userId)) {
            userInfoLayout?.visibility = View.VISIBLE
            logoutText?.visibility = View.VISIBLE
            unregisterText?.visibility = View.VISIBLE
            logoutLine?.visibility = View.VISIBLE
            contactUsLine?.visibility = View.VISIBLE
            hideLogin()
            val userName = AppConfig.getUserName(activity)
            // The ID label is filled with the stored user name from AppConfig, not with the userId
            // argument.
            userIdText?.text = "ID:" + userName
            if (UserManager.isVip()) {
                vipIcon?.visibility = View.VISIBLE
                userInfoText?.text = "VIP会员，您好"
                if (!TextUtils.isEmpty(UserManager.getExpireDate())) {
                    dateText?.text = "有效至" + UserManager.getExpireDate()
                    dateText?.visibility = View.VISIBLE
                } else {
                    dateText?.visibility = View.GONE
                }
                userInfoText?.setTextColor(ResourceCache.getColor(R.color.color_efa86e))
            } else {
                // The VIP icon becomes INVISIBLE, so it still takes up space, while the date row
                // becomes GONE and takes none.
                vipIcon?.visibility = View.INVISIBLE
                dateText?.visibility = View.GONE
                userInfoText?.text = "普通会员"
                userInfoText?.setTextColor(ResourceCache.getColor(R.color.color_333333))
            }
        } else {
            userInfoLayout?.visibility = View.GONE
            logoutText?.visibility = View.GONE
            unregisterText?.visibility = View.GONE
            logoutLine?.visibility = View.GONE
            contactUsLine?.visibility = View.GONE
            showLogin()
        }
    }

    override fun getLayoutId(): Int = R.layout.home_dialog_item

    override fun getWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    fun hideLogin() {
        loginText?.visibility = View.GONE
    }

    fun showLogin() {
        loginText?.visibility = View.VISIBLE
    }

    class Builder(
        val activity: Activity,
    ) {
        private var listener: PopupListener? = null

        fun setListener(listener: PopupListener): Builder {
            this.listener = listener
            return this
        }

        /**
         * The builder itself is passed along because the constructor takes the activity from it
         * for the dialog base class.
         */
        fun build(): HomeMenuPopup = HomeMenuPopup(this, listener)
    }

    /**
     * Acts only on an existing directory; for a missing path or a plain file, no loading dialog
     * appears and nothing is deleted. The dialog shown here is dismissed only in deleteRecursive,
     * after the deletion.
     */
    private fun clearDirectory(file: File?) {
        if (file != null && file.exists() && file.isDirectory) {
            LoadingDialog.show(activity)
            ExecutorUtil.execute(Runnable { deleteRecursive(file) })
        }
    }

    /**
     * The popup's only channel for actions it does not handle itself.
     */
    interface PopupListener {
        fun onLogout()

        fun onUnregister()

        fun onUpdate()
    }

    // Deletes the directory with everything in it.
    // Once done, the process is restarted by killing it.
    private fun deleteRecursive(dir: File) {
        dir.deleteRecursively()

        // Runs on the executor thread, so dismissing the dialog is posted to the main thread.
        // Killing the process comes last, after the dismiss, and happens whatever
        // deleteRecursively reported.
        MainThreadHandler.getInstance().post(Runnable {
            LoadingDialog.dismiss(activity)
            Process.killProcess(Process.myPid())
        })
    }
}
