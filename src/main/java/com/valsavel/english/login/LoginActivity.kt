/*
 * Drives WeChat sign-in from the login button. ShareSDK reports through a listener, and each
 * result is posted to the main thread. There LoginViewModel exchanges the WeChat user id and token
 * for the app's user. That user's id, token and nickname are stored in AppConfig before the event
 * is posted and the screen closes. Any failure, either from WeChat or from the server, shows a
 * toast, while a cancel does nothing.
 */
package com.valsavel.english.login

import androidx.lifecycle.ViewModelProvider
import app.config.LoginSuccessEvent
import app.event.EventBusHelper
import app.util.AppConfig
import app.util.MainThreadHandler
import app.util.PreferencesManager
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import click.clickWithTrigger
import com.valsavel.english.R
import com.valsavel.english.base.BaseTitleBindingActivity
import com.valsavel.english.databinding.ActivityLoginBinding
import com.valsavel.english.dialog.LoginPrivacyDialog
import com.valsavel.english.login.viewmodel.LoginViewModel

/**
 * WeChat sign-in. The user must accept the agreement first; the signed-in user's id and token are
 * kept, and the rest of the app hears of it through LoginSuccessEvent.
 */
class LoginActivity : BaseTitleBindingActivity<ActivityLoginBinding>() {

    override fun getBindingLayoutId() = R.layout.activity_login

    override fun init() {
        setLeftImageResource(R.drawable.ic_back_black)
        titleBar?.setTitleText("登录")
    }

    override fun initListeners() {
        binding.llLogin.clickWithTrigger {
            // When the box is unticked the privacy dialog shows, and agreeing only ticks the box,
            // so the user must tap again to sign in.
            if (binding.checkboxAgree.isChecked) {
                signInWithWechat()
            } else {
                LoginPrivacyDialog(this).apply {
                    setListener(object : LoginPrivacyDialog.AgreeListener {
                        override fun onAgree() {
                            this@LoginActivity.binding.checkboxAgree.isChecked = true
                        }
                    })
                }.show()
            }
        }
    }

    override fun initData() {
        // The box starts ticked only when the stored flag is false, while a missing flag reads as
        // true and missing preferences compare as null, and both leave it unticked.
        binding.checkboxAgree.isChecked =
            PreferencesManager.getInstance().preferences?.getBoolean("LOGIN_SHARED_READ_USER_FIRST_ENTER_AGREEMENT", true) == false
    }

    private fun signInWithWechat() {
        val wechat = ShareSDK.getPlatform(Wechat.NAME)
        wechat.setPlatformActionListener(object : PlatformActionListener {
            override fun onComplete(platform: Platform, action: Int, result: HashMap<String, Any>) {
                // Posted to the main thread because login observes LiveData and finishes the
                // activity.
                MainThreadHandler.getInstance().post { login(platform.db.userId, platform.db.token) }
            }

            override fun onError(platform: Platform, action: Int, error: Throwable) {
                MainThreadHandler.getInstance().post { showToast(error.message) }
            }

            // Cancelling leaves the screen open for another try.
            override fun onCancel(platform: Platform, action: Int) {
            }
        })
        // The answer arrives through the listener set above.
        wechat.showUser(null)
    }

    private fun login(openId: String, token: String) {
        ViewModelProvider(this).get(LoginViewModel::class.java).login(openId, token).observe(this) {
            val user = it.getData()
            // A success with no user data falls to the toast branch and shows the response's
            // message.
            if (it.isSuccess() && user != null) {
                AppConfig.setUserId(contextCompat, user.userId)
                AppConfig.setUserToken(contextCompat, user.token)
                AppConfig.setUserName(contextCompat, user.nickName)
                // Posted after the user is stored, so listeners that read AppConfig see the new
                // user.
                EventBusHelper.post(LoginSuccessEvent())
                finish()
            } else {
                showToast(it.getMessage())
            }
        }
    }
}
