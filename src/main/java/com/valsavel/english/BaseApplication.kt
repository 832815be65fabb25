/*
 * Keeps a static handle to the application, tracks activities and foreground state, and runs setup
 * only in the main process. onCreate sets the instance and registers lifecycle callbacks before
 * super.onCreate, then compares the current process name with the package name. When they match,
 * initMainProcess sets up screen, resources, libraries, preferences, HTTP and toasts. The
 * callbacks push and remove activities on ActivityStack and count started activities to update
 * isBackground.
 */
package com.valsavel.english

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Process
import app.bootstrap.AppBootstrap
import app.network.ApiClientConfig
import app.network2.HttpFacade
import app.update.FileUtils
import app.util.ActivityStack
import app.util.SharedPrefsWrapper
import app.util.PreferencesManager
import app.util.ResourceCache
import app.util.ScreenUtils
import app.util.ToastUtils

class BaseApplication : Application() {
	/**
	 * Activities started but not yet stopped; moving from 0 to 1 means foreground, and moving from
	 * 1 to 0 means background.
	 */
	private var startedActivityCount: Int = 0
	protected override fun attachBaseContext(base: Context) {
		super.attachBaseContext(base)
	}

	override fun onCreate() {
		// Set first so getInstance and context work during the rest of startup, including
		// initHttp.
		instance = this
		registerLifecycleCallbacks()
		super.onCreate()
		if (isMainProcess(this)) {
			initMainProcess()
		}
	}

	private fun getProcessName(context: Context, pID: Int): String? {
		val am = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
		val runningApps: List<ActivityManager.RunningAppProcessInfo>? = am.runningAppProcesses
		// If the process list is unavailable, the process is treated as not main and
		// initMainProcess is skipped.
		if (runningApps == null) {
			return null
		}
		for (procInfo in runningApps) {
			if (procInfo.pid == pID) {
				return procInfo.processName
			}
		}
		return null
	}

	private fun isMainProcess(context: Context): Boolean {
		// A secondary process named with a suffix after the package name fails this comparison.
		val processName = getProcessName(context, Process.myPid())
		return if (processName == null) {
			false
		} else processName == context.packageName
	}

	protected fun initMainProcess() {
		ScreenUtils.setAppContext(this)
		ResourceCache.setResources(this.getResources())
		this.initLibraries()
		// Must run before the preferences are read below.
		PreferencesManager.getInstance().init(this)
		this.initHttp()

		ToastUtils.init(this)

		val sharedPreferences: SharedPrefsWrapper? = PreferencesManager.getInstance().preferences
		sharedPreferences?.let {
			// The default is true, so the agreement dialog is shown only when the key is
			// explicitly stored as false.
			if(!sharedPreferences.getBoolean("SHARED_READ_USER_FIRST_ENTER_AGREEMENT", true)) {
				showAgreementDialog();
			}
		}
		FileUtils.setAppDirName(getPackageName());
	}

	fun showAgreementDialog() {

	}

	private fun initLibraries() {
		AppBootstrap.initialize(this)
	}

	private fun initHttp() {
		HttpFacade.init(getInstance(), ApiClientConfig())
	}

	private fun registerLifecycleCallbacks() {
		this.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
			override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
				ActivityStack.getInstance().push(activity)
			}

			override fun onActivityDestroyed(activity: Activity) {
				ActivityStack.getInstance().finishActivity(activity)
			}

			override fun onActivityPaused(activity: Activity) {

			}

			override fun onActivityResumed(activity: Activity) {

			}

			override fun onActivityStarted(activity: Activity) {
				startedActivityCount++
				if (startedActivityCount == 1) {
					isBackground = false
					onEnterForeground()
				}
			}

			override fun onActivityStopped(activity: Activity) {
				startedActivityCount--
				if (startedActivityCount == 0) {
					isBackground = true
					onEnterBackground()
				}
			}

			override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

			}
		})
	}

	protected fun onEnterBackground() {

	}

	protected fun onEnterForeground() {

	}

	companion object {
		/**
		 * Reading this before onCreate assigns it throws UninitializedPropertyAccessException, and
		 * the same holds for getInstance and context.
		 */
		lateinit private var instance: BaseApplication
		var isBackground: Boolean = false;

		fun getInstance(): BaseApplication {
			return instance
		}

		val isDebuggable: Boolean
			get() = BuildConfig.DEBUG

		val context: Context
			get() = getInstance().applicationContext
	}
}
