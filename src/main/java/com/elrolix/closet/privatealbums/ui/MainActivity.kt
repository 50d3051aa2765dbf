/*
 * Hosts two tab pages in a ViewPager and keeps it in step with a bottom navigation bar whose
 * middle item is a placeholder under the add-albums button. Swiping a page checks the matching
 * menu item, and tapping a menu item moves the pager, with page 1 mapped to menu item 2. The add
 * button sends the user to LockPinCodeActivity when no PIN is saved; otherwise it opens the
 * add-album popup. Back asks for confirmation before closing. A background ad is shown on create
 * and on each new intent.
 */
package com.elrolix.closet.privatealbums.ui

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.elrolix.closet.privatealbums.MyApplication
import com.elrolix.closet.privatealbums.ads.InterstitialAdHelper
import com.elrolix.closet.privatealbums.adapter.FragmentListPagerAdapter
import com.elrolix.closet.privatealbums.binding.ActivityMainBinding
import com.elrolix.closet.privatealbums.decoration.AppPreferences
import com.elrolix.closet.privatealbums.AppUtilsKt.dpToPx
import com.elrolix.closet.privatealbums.ui.tabs.HomeFragment
import com.elrolix.closet.privatealbums.ui.tabs.SettingsFragment
import com.elrolix.closet.privatealbums.widget.AddAlbumsPopupView
import com.elrolix.closet.privatealbums.widget.ExitAppPopupView
import com.elrolix.closet.privatealbums.widget.statusbar.StatusBarUtils
import com.lxj.xpopup.XPopup

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    /**
     * Index of the pager page last shown or chosen from the menu, either 0 or 1.
     */
    private var currentPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadAd()
        StatusBarUtils.setRootViewFitsSystemWindows(this, false)
        StatusBarUtils.setTranslucentStatus(this)
        StatusBarUtils.setStatusBarDarkTheme(this, true)

        // Background keeps a 1080x819 aspect ratio at full screen width
        var bgParams = binding.mainBg.layoutParams
        bgParams.width = resources.displayMetrics.widthPixels
        // For example, a 1440 px wide screen gives 1440 * 819 / 1080 = 1092 px. The integer
        // division drops any remainder.
        bgParams.height =
            resources.displayMetrics.widthPixels * 819 / 1080
        binding.mainBg.layoutParams = bgParams

        var lottieParams = binding.mainLottie.layoutParams as RelativeLayout.LayoutParams
        // Division binds first, so the margin is the background height minus one third of
        // dpToPx(160f), not a third of the difference.
        lottieParams.bottomMargin =
            bgParams.height - dpToPx(160f) / 3

        // The list order is the page order. HomeFragment is page 0, which the add-album callback
        // also reaches as fragments[0].
        val fragments = arrayListOf<Fragment>(HomeFragment(), SettingsFragment())
        binding.mViewPager.adapter =
            FragmentListPagerAdapter(supportFragmentManager, fragments)
        binding.mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
                // The second page maps to the third menu item; the middle item is the add button
                (if (currentPosition == 0) {
                    binding.mBottomNavigationView.menu.getItem(currentPosition)
                } else {
                    binding.mBottomNavigationView.menu.getItem(2)
                }).isChecked = true
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.mBottomNavigationView.setOnNavigationItemSelectedListener(object :
            BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                // "-1" marks the placeholder item, which must not stay selected
                if (item.titleCondensed == "-1") {
                    // Re-checks the item of the current page so the selection snaps back from the
                    // placeholder; as in onPageSelected, the second page's item is the third.
                    binding.mBottomNavigationView.menu
                        .getItem(if (binding.mViewPager.currentItem == 0) 0 else 2)
                        .isChecked = true
                } else {
                    // Items other than the placeholder carry their page index in titleCondensed,
                    // and toInt throws if it holds anything else. Passing false to setCurrentItem
                    // jumps to the page without the swipe animation.
                    currentPosition = item.titleCondensed.toString().toInt()
                    binding.mViewPager.setCurrentItem(currentPosition, false)
                }
                // false keeps the view from checking the placeholder after this listener.
                return item.titleCondensed != "-1"
            }
        })

        var addLayoutParams = binding.addAlbumsLayout.layoutParams
        // One third of the screen width, for example 360 px on a 1080 px screen.
        addLayoutParams.width = resources.displayMetrics.widthPixels / 3
        binding.addAlbumsLayout.layoutParams = addLayoutParams
        binding.addAlbumsBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val saved = AppPreferences.getInstance().pinCode
                // With no PIN saved, the user is sent to create one first. LockPinCodeActivity
                // gets no "where" extra here, so once the PIN is stored it just closes and this
                // screen shows again.
                if (saved.isNullOrEmpty()) {
                    val intent = Intent(this@MainActivity, LockPinCodeActivity::class.java)
                    intent.putExtra("finish", true)
                    startActivity(intent)
                    return
                }
                XPopup.Builder(this@MainActivity)
                    .dismissOnTouchOutside(false)
                    .autoOpenSoftInput(true)
                    .asCustom(AddAlbumsPopupView(this@MainActivity).setOnAddAlbumListener {
                        // After an album is added, unlocked is set and the home page's onResume is
                        // called directly, so its resume code runs again without a real resume.
                        MyApplication.unlocked = true
                        fragments[0].onResume()
                    })
                    .show()
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back opens an exit dialog that neither Back nor an outside tap can close. Only its
            // exit listener finishes the activity.
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(ExitAppPopupView(this).setOnExitListener { finish() })
                .show()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Runs when an intent is delivered to this existing instance, so the background ad is shown
     * again just as on create.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        loadAd()
    }

    fun loadAd() {
        InterstitialAdHelper.Companion.getHelper().showBackgroundAd(this,binding.mFrameLayout)
    }
}
