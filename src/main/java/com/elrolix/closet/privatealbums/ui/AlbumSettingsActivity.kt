/*
 * Shows one album's settings and lets the user edit its cover and name. initViews reads the album
 * from the intent extra, draws its cover with refreshCover, fills the name field and attaches a
 * watcher that writes each accepted name straight to the album DAO. The cover button opens
 * AlbumCoverActivity, and onActivityResult reloads the album by id and redraws it, so the album
 * field is the state every path reads and replaces. Both binding and album are lateinit, so
 * createBinding must run before initViews.
 */
package com.elrolix.closet.privatealbums.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.facebook.ads.NativeBannerAdView
import com.elrolix.closet.privatealbums.MyApplication
import com.elrolix.closet.privatealbums.R
import com.elrolix.closet.privatealbums.activity.BaseActivity
import com.elrolix.closet.privatealbums.ads.BannerAdHelper
import com.elrolix.closet.privatealbums.binding.ActivityAlbumSettingsBinding
import com.elrolix.closet.privatealbums.dao.AppDatabase
import com.elrolix.closet.privatealbums.entity.AlbumItem
import com.elrolix.closet.privatealbums.widget.statusbar.StatusBarUtils

class AlbumSettingsActivity : BaseActivity() {

    private lateinit var binding: ActivityAlbumSettingsBinding

    private lateinit var album: AlbumItem

    /**
     * Custom covers load coverKey directly through Glide. Default covers show the default layout,
     * tinted with the parsed color and filled with the asset image.
     */
    private fun refreshCover() {
        if (album.isCustomCover) {
            binding.albumSettingsDefaultRl.visibility = View.GONE
            Glide.with(this).load(album.coverKey).into(binding.albumSettingsCoverIv)
        } else {
            binding.albumSettingsDefaultRl.visibility = View.VISIBLE
            try {
                // Default cover is stored as "<color>&*&<asset path>"
                val split = album.coverKey.split("&*&")
                binding.albumSettingsDefaultRl.setBackgroundColor(Color.parseColor(split[0]))
                // use closes the asset stream once the drawable is decoded.
                val drawable = assets.open(split[1]).use { Drawable.createFromStream(it, null) }
                Glide.with(this).load(drawable).into(binding.albumSettingsDefaultCoverIv)
            } catch (e: Exception) {
                // A bad color string, or a key without the separator (so split[1] is out of
                // range), is only printed, and the default layout stays visible with no tint or
                // image.
                e.printStackTrace()
            }
        }
    }

    override fun createBinding(): ViewBinding{
        binding = ActivityAlbumSettingsBinding.inflate(layoutInflater)
        return binding;
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // The album reached the cover screen as an intent extra, so the new cover is read
                // back from the database rather than from this object.
                album = AppDatabase.getDatabase().albumDao().findById(album.id)
                refreshCover()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Returning true after finish stops the default back handling from also running.
                finish()
                true
            }
            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }


    override fun initViews() {
        StatusBarUtils.setLightStatusBar(this, true)
        MyApplication.unlocked = true

        BannerAdHelper.Companion.getHelper().showBanner(binding.adView, NativeBannerAdView.Type.HEIGHT_100, null)
        BannerAdHelper.Companion.getHelper().loadBanner {

        }
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The cast throws if the "album" extra is missing or not an AlbumItem. It must run before
        // refreshCover and the name field, which both read album.
        album = intent.getSerializableExtra("album") as AlbumItem
        refreshCover()
        binding.albumSettingsNameEt.setText(album.name)

        binding.albumSettingsNameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.apply {
                    // A name is accepted only if it is non-empty and findByName finds nothing for
                    // it. For example, "Trips" is saved when no album has that name, but retyping
                    // the album's own current name finds that album and shows the duplicate hint.
                    if (this.toString().isNotEmpty() && AppDatabase.getDatabase()
                            .albumDao().findByName(this.toString()).isEmpty()
                    ) {
                        album.name = this.toString()
                        // Saving happens on every accepted keystroke, so typing "Trip" also stores
                        // "T", "Tr" and "Tri" along the way.
                        AppDatabase.getDatabase().albumDao().update(album)
                        // INVISIBLE rather than GONE keeps the hint's space, so the layout does
                        // not shift.
                        binding.albumSettingsNameErrorHintTv.visibility = View.INVISIBLE
                    } else {
                        // A rejected name leaves the database unchanged. Empty text shows the
                        // no-name hint, and any other rejection is a name match.
                        binding.albumSettingsNameErrorHintTv.text =
                            if (this.toString().isEmpty()) getString(R.string.no_name_hint) else getString(
                                R.string.dup_name_hint
                            )
                        binding.albumSettingsNameErrorHintTv.visibility = View.VISIBLE
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.changeCoverBtn.setOnClickListener {
            val intent = Intent(this, AlbumCoverActivity::class.java)
            // The current in-memory album is passed, including any name already saved above.
            intent.putExtra("album", album)
            // Request code 2 must match the check in onActivityResult, which reloads the album by
            // id and redraws the cover.
            startActivityForResult(intent, 2)
        }
    }

}
