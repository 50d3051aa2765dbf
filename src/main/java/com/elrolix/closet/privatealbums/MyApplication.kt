/*
 * Seeds the album table when the process starts and sets up the ad SDKs. It also watches both the
 * process lifecycle and each activity's lifecycle, using a few process-wide companion flags. A
 * process-level stop sets wasStopped. The next activity resume reads that flag and, if the app is
 * still locked, sends the user to the splash screen. Resuming AlbumActivity re-arms the lock. A
 * pending disguise request is only carried out at a process stop. At that point the launcher entry
 * is swapped and the process exits.
 */
package com.elrolix.closet.privatealbums

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.elrolix.closet.privatealbums.AppUtilsKt.logError
import com.elrolix.closet.privatealbums.dao.AppDatabase
import com.elrolix.closet.privatealbums.entity.AlbumItem
import com.elrolix.closet.privatealbums.ui.SplashActivity
import kotlin.properties.Delegates

class MyApplication : Application(), LifecycleObserver, Application.ActivityLifecycleCallbacks {
    companion object {
        /**
         * Assigned first thing in onCreate. AppDatabase.getDatabase builds Room with it as the
         * Context, so any read before that assignment throws IllegalStateException.
         */
        var instance: MyApplication by Delegates.notNull()
            private set

        /**
         * While false, the first activity resume after a process stop opens the splash screen.
         * Every resume of ui.AlbumActivity sets it back to false.
         */
        var unlocked = false

        /**
         * One-shot flag consumed by the next activity resume. It is cleared there whatever
         * activity resumes, and that activity is finished only if it is the Facebook ad activity.
         */
        var adOpened = false

        /** Set by a Settings click; SettingsFragment.onResume then shows its banner again. */
        @get:JvmName("shouldReloadAd")
        var reloadAd = false

        /**
         * Read only at the next process ON_STOP. When set, hiddenActivity is disabled and
         * visibleActivity is enabled.
         */
        var disguiseRequested = false
        /**
         * Class names passed to ComponentName(this, name). If either one is empty, switchLauncher
         * does nothing at all, including the exit.
         */
        var hiddenActivity = ""
        var visibleActivity = ""
    }

    /**
     * Set by the process-wide ON_STOP, so stopping one activity inside the app does not set it. It
     * is cleared when the splash jump fires or when AlbumActivity resumes.
     */
    private var wasStopped = false

    /**
     * Fires only because onCreate adds this object as an observer of ProcessLifecycleOwner, which
     * dispatches ON_STOP once no activity is started.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun activityOnStop() {
        logError("onActivityStop", "OnLifecycleEvent-ON_STOP")
        wasStopped = true
        if (disguiseRequested) {
            // Cleared before switching, so the request is acted on once even when an empty name
            // makes switchLauncher do nothing.
            disguiseRequested = false
            switchLauncher(hiddenActivity, visibleActivity)
        }
    }

    //切换启动入口：停用前者，启用后者，然后结束进程
    @SuppressLint("QueryPermissionsNeeded")
    private fun switchLauncher(disabled: String, enabled: String) {
        if (disabled.isNotEmpty() && enabled.isNotEmpty()) {
            val pm = packageManager
            // Both changes pass DONT_KILL_APP so the process keeps running until both settings are
            // applied and the exit below runs. The old entry is disabled before the new one is
            // enabled.
            pm.setComponentEnabledSetting(
                ComponentName(this, disabled),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
            pm.setComponentEnabledSetting(
                ComponentName(this, enabled),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // Every activity answering the home intent is a launcher. killBackgroundProcesses is
            // asked to end each launcher package's process, which only affects processes not in
            // the foreground.
            val homeActivities = pm.queryIntentActivities(intent, 0)
            for (info in homeActivities) {
                if (info.activityInfo == null) {
                    continue
                }
                val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
                activityManager.killBackgroundProcesses(info.activityInfo.packageName)
            }
            // Ends this process right away, so the next launch starts through whichever entry is
            // now enabled.
            System.exit(0)
        }
    }

    private fun jump() {
        logError("MyApplication", "jump")
        val intent = Intent(this, SplashActivity::class.java)
        // The Application context has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        logError("onActivityCreated", activity.localClassName)
    }

    override fun onActivityStarted(activity: Activity) {
        logError("onActivityStarted", activity.localClassName)
    }

    override fun onActivityResumed(activity: Activity) {
        logError("onActivityResumed", activity.localClassName)

        //从后台返回且未解锁时跳转到启动页
        if (wasStopped && !unlocked) {
            wasStopped = false
            jump()
        }
        // localClassName drops the app package, so this matches the ui package's AlbumActivity.
        // Because this check runs after the jump check, a locked return to AlbumActivity still
        // opens the splash first.
        if (activity.localClassName == "ui.AlbumActivity") {
            unlocked = false
            wasStopped = false
        }
        if (adOpened) {
            adOpened = false
            // This class is outside the app package, so localClassName is its full name.
            if (activity.localClassName == "com.facebook.ads.AudienceNetworkActivity") {
                //关闭Facebook广告界面
                activity.finish()
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        logError("onActivityStopped", activity.localClassName)
        // Any time Google's ad activity stops, it is finished as well.
        if (activity.localClassName == "com.google.android.gms.ads.AdActivity") {
            //关闭谷歌广告界面
            activity.finish()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        logError("onActivityDestroyed", activity.localClassName)
    }

    override fun onCreate() {
        super.onCreate()
        // Must come before getDatabase, which reads instance as its Context.
        instance = this
        // These queries run on the main thread during startup, which getDatabase's builder allows.
        val db = AppDatabase.getDatabase()
        val albumDao = db.albumDao()
        val albumList = albumDao.findAll()
        // An empty table gets the default album and the intruder album. Each cover key is a color,
        // then "&*&", then an asset path, the same format AlbumCoverActivity builds and matches.
        if (albumList.isEmpty()) {
            val defaultAlbum = AlbumItem()
            defaultAlbum.name = getString(R.string.default_album)
            defaultAlbum.folder = getString(R.string.default_album)
            defaultAlbum.coverKey = "#7245DE&*&defaultCover/cover0.png"
            albumDao.insert(defaultAlbum)
            val intruderAlbum = AlbumItem()
            intruderAlbum.name = getString(R.string.default_intruder)
            intruderAlbum.folder = getString(R.string.default_intruder)
            intruderAlbum.coverKey = "#8794E6&*&defaultCover/cover5.png"
            albumDao.insert(intruderAlbum)
        } else {
            // Every start rewrites every row. Any "###" becomes "&*&", and keys that are already
            // converted are still updated unchanged.
            for (item in albumList) {
                item.coverKey = item.coverKey.replace("###", "&*&")
                albumDao.update(item)
            }
        }
        // Both hooks depend on the companion flags above, and jump() relies on them being
        // registered.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        registerActivityLifecycleCallbacks(this)

        //谷歌广告
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder().setTestDeviceIds(listOf("8EC7C28300D4009DB2688E7118059AA8"))
                .build()
        )
        MobileAds.initialize(this)

        //Facebook广告
        AudienceNetworkAds.initialize(this)

        //Facebook测试设备
        AdSettings.addTestDevices(
            listOf(
                "b895a59c-66b5-444b-9133-3e41f41544f1",
                "14fc4316-8925-4223-ba11-dce08b11aad8",
                "1372eaff-4e46-4f3f-8601-64f7e31da9e8"
            )
        )
    }
}
