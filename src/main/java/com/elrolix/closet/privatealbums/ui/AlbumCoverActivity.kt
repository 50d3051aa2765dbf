/*
 * Lets the user pick one of the default covers for an album, shown in a three-column grid with a
 * banner ad. The album arrives as the serializable "album" extra. Its cover key preselects the
 * matching cover, and its custom-cover flag sets the switch. The adapter draws from the
 * defaultCovers list, whose isSelected flags the click handler changes before it notifies only the
 * affected cells.
 */
package com.elrolix.closet.privatealbums.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.ads.NativeBannerAdView
import com.elrolix.closet.privatealbums.AlbumConfig
import com.elrolix.closet.privatealbums.R
import com.elrolix.closet.privatealbums.ads.BannerAdHelper
import com.elrolix.closet.privatealbums.binding.AlbumCoverBinding
import com.elrolix.closet.privatealbums.dao.AppDatabase
import com.elrolix.closet.privatealbums.decoration.GridSpacingDecoration
import com.elrolix.closet.privatealbums.AppUtilsKt.dpToPx
import com.elrolix.closet.privatealbums.entity.AlbumItem
import com.elrolix.closet.privatealbums.entity.DefaultCover

/**
 * Cover picker: a tapped cover is saved at once for albums without a custom cover, and the result is
 * always RESULT_OK.
 */
class AlbumCoverActivity : AppCompatActivity() {
    private lateinit var binding: AlbumCoverBinding
    /**
     * Backing list for CoverAdapter. Its isSelected flags are the only selection state, and the
     * click handler changes them in place.
     */
    private val defaultCovers = arrayListOf<DefaultCover>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlbumCoverBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BannerAdHelper.Companion.getHelper().showBanner(binding.adView, NativeBannerAdView.Type.HEIGHT_100, null)
        // Throws if the "album" extra is missing or is not an AlbumItem.
        val album = intent.getSerializableExtra("album") as AlbumItem
        binding.toolbar.setNavigationOnClickListener {
            finishWithResult()
        }
        // Copies, so a pick here is not left marked in the shared list for the next album.
        AlbumConfig.instance.getDefaultCovers().mapTo(defaultCovers) { DefaultCover(it.color, it.cover, false) }

        // Preselect the cover whose color + "&*&" + cover equals the cover key; custom-cover albums show the
        // custom switch on with nothing preselected.
        if (!album.isCustomCover) {
            binding.customCoverSw.isChecked = false
            for (item in defaultCovers) {
                // For example, color #7245DE with cover defaultCover/cover0.png gives
                // "#7245DE&*&defaultCover/cover0.png", the key MyApplication seeds for the default
                // album. Every cover that matches gets selected.
                if (item.color + "&*&" + item.cover == album.coverKey) {
                    item.isSelected = true
                }
            }
        } else {
            binding.customCoverSw.isChecked = true
        }
        val adapter = CoverAdapter(defaultCovers)
        binding.defaultCoverRecyclerView.layoutManager = GridLayoutManager(this@AlbumCoverActivity, 3)
        binding.defaultCoverRecyclerView.adapter = adapter
        binding.defaultCoverRecyclerView.addItemDecoration(GridSpacingDecoration())
        // Every highlighted item is cleared, not just the first. Then the tapped position is
        // selected, and each changed cell is rebound separately.
        adapter.setOnItemClickListener { quickAdapter, _, position ->
            for (index in defaultCovers.indices) {
                if (defaultCovers[index].isSelected) {
                    defaultCovers[index].isSelected = false
                    quickAdapter.notifyItemChanged(index)
                }
            }
            defaultCovers[position].isSelected = true
            quickAdapter.notifyItemChanged(position)
            // For custom-cover albums, only the highlight changes; nothing is saved.
            if (!album.isCustomCover) {
                //修改相册封面
                album.coverKey = defaultCovers[position].color + "&*&" + defaultCovers[position].cover
                // Written on every tap, even when the current cover is tapped again.
                AppDatabase.getDatabase().albumDao().update(album)
            }
        }
    }

    inner class CoverAdapter(list: MutableList<DefaultCover>) :
        BaseQuickAdapter<DefaultCover, BaseViewHolder>(R.layout.item_default_cover, list) {

        override fun convert(holder: BaseViewHolder, item: DefaultCover) {
            val cardView = holder.getView<CardView>(R.id.defaultCoverLl)
            val cardParams = cardView.layoutParams
            // The side of each square cell is (screen width − 30 dp in px) / 3. For example, if
            // dpToPx(30f) gives 90 on a 1080 px screen, each cell is (1080 − 90) / 3 = 330 px.
            val width = (resources.displayMetrics.widthPixels - dpToPx(30f)) / 3
            cardParams.width = width
            cardParams.height = width
            cardView.layoutParams = cardParams
            // Color.parseColor throws IllegalArgumentException when the color string is malformed.
            cardView.setCardBackgroundColor(Color.parseColor(item.color))
            // item.cover is an assets path. A missing file throws IOException, and use closes the
            // stream once it is decoded.
            val inputStream = context.assets.open(item.cover)
            val drawable = inputStream.use { Drawable.createFromStream(it, null) }
            Glide.with(context).load(drawable).into(holder.getView<ImageView>(R.id.defaultCoverIv))
            holder.getView<View>(R.id.defaultCoverLineView).visibility =
                if (item.isSelected) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    private fun finishWithResult() {
        // The result carries no data, so the caller only learns that the picker closed.
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back goes through the same path as the toolbar arrow, so both return the same result.
        // Other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
