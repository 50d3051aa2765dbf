/*
 * Waits for a banner ad load and then an interstitial ad load, or for ten seconds, whichever ends
 * first, then opens the next screen and closes. launchNextScreen opens the calculator screen when
 * the secret door setting is on. Otherwise it opens the lock screen for the saved lock type, or
 * MainActivity when the type is none of 1 to 3. canNavigate lets the first caller win, and
 * onDestroy clears it and the handler so nothing opens once the splash is gone.
 */
package com.elrolix.closet.privatealbums.ui

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.viewbinding.ViewBinding
import com.elrolix.closet.privatealbums.activity.BaseActivity
import com.elrolix.closet.privatealbums.ads.BannerAdHelper
import com.elrolix.closet.privatealbums.ads.InterstitialAdHelper
import com.elrolix.closet.privatealbums.binding.ActivitySplashBinding
import com.elrolix.closet.privatealbums.decoration.AppPreferences
import com.elrolix.closet.privatealbums.AppUtilsKt.logError
import com.elrolix.closet.privatealbums.widget.statusbar.StatusBarUtils

class SplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashBinding
    /**
     * Starts true and is cleared on the first launchNextScreen call or on destroy, so later calls
     * return early.
     */
    private var canNavigate = true
    private val handler = Handler(Looper.getMainLooper())

    override fun initViews() {
        StatusBarUtils.setRootViewFitsSystemWindows(this, false)
        StatusBarUtils.setTranslucentStatus(this)
        StatusBarUtils.setStatusBarDarkTheme(this, true)
        logError("SplashActivity", "onCreated")
        // The interstitial load starts only inside the banner callback, so the two loads run one
        // after the other.
        BannerAdHelper.Companion.getHelper().loadBanner {
            InterstitialAdHelper.Companion.getHelper().loadInterstitial {
                launchNextScreen()
            }
        }
        // Fallback in case the ad callbacks never arrive
        handler.postDelayed(object : Runnable {
            override fun run() {
                launchNextScreen()
            }
        }, 10000L)
    }

    private fun launchNextScreen() {
        if (!canNavigate) return
        canNavigate = false
        if (!AppPreferences.getInstance().isSecretDoorEnabled) {
            // Lock types 1, 2 and 3 open the PIN, pattern and LockFingerActivity screens with
            // "where" set to "main". LockPinCodeActivity reads that value to open MainActivity
            // after the right PIN. Any other type skips the lock.
            when (AppPreferences.getInstance().lockType) {
                1 -> {
                    val intent = Intent(this, LockPinCodeActivity::class.java)
                    intent.putExtra("where", "main")
                    startActivity(intent)
                }
                2 -> {
                    val intent = Intent(this, LockPatternActivity::class.java)
                    intent.putExtra("where", "main")
                    startActivity(intent)
                }
                3 -> {
                    val intent = Intent(this, LockFingerActivity::class.java)
                    intent.putExtra("where", "main")
                    startActivity(intent)
                }
                else -> {
                    startActivity(Intent(this, MainActivity::class.java))
                }
            }
        } else {
            // With the secret door on, CalculatorActivity opens instead, whatever the lock type.
            startActivity(Intent(this, CalculatorActivity::class.java))
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Left by Back before moving on: neither the timer nor the ad chain opens a screen.
        canNavigate = false
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Sets the lateinit binding as a side effect, so binding can only be used after this has run.
     */
    override fun createBinding(): ViewBinding {
        binding = ActivitySplashBinding.inflate(layoutInflater)
        return binding
    }
}
