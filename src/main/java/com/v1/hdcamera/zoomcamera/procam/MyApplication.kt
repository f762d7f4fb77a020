/*
 * Sets up the application process. On creation it prepares the default shared preferences for
 * ViewUtils, starts Koin with the app, view-model, feature and database modules, zeroes a stored
 * photo counter and initializes the Audience Network ad SDK. onActivityResumed keeps track of the
 * last resumed activity, and showWelcomeBack uses that activity to decide whether to open
 * WelcomeBackActivity as a new task.
 */
package com.v1.hdcamera.zoomcamera.procam

import adconfig.AdSettings2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.util.Log
import androidx.core.content.edit
import appconfig.AppConfig
import base.BaseApplication
import com.obvero.ui.splash.SplashActivity
import com.obvero.ui.welcomeback.WelcomeBackActivity
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.v1.hdcamera.zoomcamera.procam.di.getDatabaseModule
import common.ComponentResolver
import common.ViewUtils
import feature.featureModule
import feature.featureViewModelModule
import mc.g_2
import modules.appModule
import modules.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import screenconfig.WelcomeBackConfig

class MyApplication : BaseApplication() {
    var splashResumedTime: Long = 0
    val logTag: String = "MyApplicationTag"

    override fun getAdjustToken(): String {
        return getString(R.string.adjust_token)
    }

    override fun getAdjustTokenEvent(): String {
        return getString(R.string.adjust_token_event)
    }

    /**
     * Returns early when the current screen is the splash or the welcome-back screen itself, so
     * the welcome-back screen never opens over itself. It also returns without effect when either
     * remote config is missing or welcome-back is disabled.
     */
    override fun showWelcomeBack() {
        val current = activity
        if (current is SplashActivity) return
        if (current is WelcomeBackActivity) return
        val welcomeBackConfig =
            ComponentResolver.getConfig(
                this,
                WelcomeBackConfig::class.java,
                "screen_welcomeback"
            ) as WelcomeBackConfig?
        welcomeBackConfig?.let { config ->
            val appConfig =
                ComponentResolver.getConfig(
                    this,
                    AppConfig::class.java,
                    "app_config"
                ) as AppConfig?
            if (appConfig == null || appConfig.welcomeBackEnabled() == false) return
            // notShowScreens is a comma-separated list matched case-insensitively. Entries are not
            // trimmed, so "camera, gallery" gives ["camera", " gallery"] and the second entry
            // cannot match. A missing value gives a list holding only an empty string.
            val notShowScreenList = (config.notShowScreens() ?: "").lowercase().split(",")
            // The screen name is the activity's simple class name, lowercased, with every
            // "activity" removed; CameraActivity gives "camera". A null activity gives null, which
            // matches no entry.
            val screenName = activity?.let { it::class.java.simpleName.lowercase() }?.replace("activity", "")
            Log.v(logTag, "screenName: $screenName")
            Log.v(logTag, "notShowScreenList: $notShowScreenList")
            if (screenName in notShowScreenList) {
                Log.v(logTag, "not show welcome back")
                return
            } else {
                val intent = Intent(this, WelcomeBackActivity::class.java)
                // NEW_TASK is required because the start comes from the application context rather
                // than an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Stores the last resumed activity, which showWelcomeBack reads. A splash resume also
        // stamps splashResumedTime in wall-clock milliseconds.
        this.activity = activity
        if (activity is SplashActivity) {
            Log.v("tag111", "application splash onResumed: ")
            splashResumedTime = System.currentTimeMillis()
        }
    }

    companion object{
        private const val defaultValue = 0
    }
    override fun onCreate() {
        super.onCreate()
        // Assigns only when unset, so a value placed earlier is kept.
        if (ViewUtils.delayOnCreate == null) {
            ViewUtils.delayOnCreate = PreferenceManager.getDefaultSharedPreferences(this)
        }
        g_2.f(this)
        g_2.f(this)
        startKoin {
            androidContext(this@MyApplication)
            modules(listOf(
                appModule,
                viewModelModule,
                featureModule,
                featureViewModelModule,
                getDatabaseModule(),
            ))
        }

        // Reset rolling icon preference on app launch
        val prefs = getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
        // Runs on every process start, so the take-photo count kept under this key begins again at
        // zero on each launch.
        prefs.edit {
            putInt("KEY_TAKE_PHOTO", 0)
        }
        AudienceNetworkAds.initialize(this)
        AdSettings.setTestMode(false)
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE)
        AdSettings2.value = "1WFBDnRs6nuW7Bk2c6zH7cu4NA0f2FTT8W9MvZPtQibNLh/0U8rLSEsnHy6f28BBPVJLYxedQjQ5leq4QDoDXc1Y78d1sB8RxQ+RvPFK3Mo7Q1EjK6KQksCdlK4WYW+f"
    }
}
