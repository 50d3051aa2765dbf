/*
 * Shows one album's pictures from the database as a grid or list and lets the user add, share,
 * export, move and delete them. onCreate reads the AlbumItem from the intent, wraps the shared
 * pictures list in the adapter, applies the layout preference and loads the rows; onResume then
 * re-reads the album record and redraws its cover. A long-press or the more menu enters select
 * mode, which makes every picture selectable; the bottom-bar buttons act on pictures whose
 * isSelected is set, and exitSelectMode clears both flags again. Adding a picture runs through a
 * permission request, a picker or camera activity, and onActivityResult, which saves the file,
 * raises the album's counter and reloads the list. Sort order and layout live in AppPreferences
 * and are read each time the list is rebuilt.
 */
package com.elrolix.closet.privatealbums.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.ads.NativeBannerAdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.elrolix.closet.privatealbums.MyApplication
import com.elrolix.closet.privatealbums.R
import com.elrolix.closet.privatealbums.ads.BannerAdHelper
import com.elrolix.closet.privatealbums.adapter.PictureAdapter
import com.elrolix.closet.privatealbums.binding.ActivityAlbumBinding
import com.elrolix.closet.privatealbums.dao.AppDatabase
import com.elrolix.closet.privatealbums.decoration.AlbumFileHelper
import com.elrolix.closet.privatealbums.decoration.AppBarStateListener
import com.elrolix.closet.privatealbums.decoration.AppPreferences
import com.elrolix.closet.privatealbums.decoration.SingleColumnItemDecoration
import com.elrolix.closet.privatealbums.decoration.ThreeColumnItemDecoration
import com.elrolix.closet.privatealbums.decoration.TwoColumnItemDecoration
import com.elrolix.closet.privatealbums.entity.AlbumConfig
import com.elrolix.closet.privatealbums.entity.AlbumItem
import com.elrolix.closet.privatealbums.AppUtilsKt.dpToPx
import com.elrolix.closet.privatealbums.AppUtilsKt.setTint
import com.elrolix.closet.privatealbums.AppUtilsKt.logError
import com.elrolix.closet.privatealbums.AppUtilsKt.showToast
import com.elrolix.closet.privatealbums.widget.AddPicturePopupView
import com.elrolix.closet.privatealbums.widget.AlbumMorePopupView
import com.elrolix.closet.privatealbums.widget.AlbumSortPopupView
import com.elrolix.closet.privatealbums.widget.MoveToAlbumPopupView
import com.elrolix.closet.privatealbums.widget.PictureDeletePopupView
import com.elrolix.closet.privatealbums.widget.PromptPopupView
import com.elrolix.closet.privatealbums.widget.TransferSuccessPopupView
import com.elrolix.closet.privatealbums.widget.statusbar.StatusBarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import pub.devrel.easypermissions.EasyPermissions
import java.io.File

/**
 * Screen for one album's pictures. The pictures list is shared with the adapter. Select mode is on
 * while albumSelectBottomLayout is visible; a picture is selected while its isSelected is set, and
 * isSelectable marks that taps toggle selection.
 */
@SuppressLint("SetTextI18n")
class AlbumActivity : AppCompatActivity(), View.OnClickListener, EasyPermissions.PermissionCallbacks,
    OnItemClickListener, OnItemLongClickListener {

    /**
     * Inflated at the start of onCreate; every other method reads views through it, so none may
     * run before that.
     */
    private lateinit var binding: ActivityAlbumBinding
    /**
     * Built over the pictures list itself, so refilling or flagging entries shows on screen once a
     * notify call is made.
     */
    private lateinit var adapter: PictureAdapter
    /**
     * Read from the launching intent in onCreate, then replaced in onResume by a fresh database
     * read by the same id. Counter changes are written back through albumDao().update.
     */
    private lateinit var album: AlbumItem
    /**
     * The only backing list for the adapter. loadPictures clears and refills it, and select mode
     * keeps its flags on these entries.
     */
    private val pictures = ArrayList<AlbumConfig>()
    /**
     * Remembers the decoration now attached, so updateLayoutMode can remove it before adding the
     * next; otherwise spacing from each earlier layout would stack up.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    /**
     * Asks for read, write and camera permission under request code 1000. EasyPermissions reports
     * the outcome through onPermissionsGranted or onPermissionsDenied. If all are already held, it
     * reports them as granted at once, so the add popup opens with no prompt.
     */
    private fun requestStoragePermission() {
        EasyPermissions.requestPermissions(this,
            getString(R.string.permissions_hint),
            1000,
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA")
    }

    /**
     * The toolbar arrow and the hardware back key both come here. In select mode the first press
     * only leaves select mode, and a second press closes the screen.
     */
    private fun handleBack() {
        if (binding.albumSelectBottomLayout.visibility == View.VISIBLE) {
            exitSelectMode()
        } else {
            // Asks the home tab to reload on the way back.
            MyApplication.unlocked = true
            finish()
        }
    }

    /**
     * Two kinds of cover. A custom cover hands coverKey to Glide as the image source. A default
     * cover splits coverKey into a background colour and an asset path. Any exception, such as an
     * unparsable colour, a missing asset, or a key with no separator so coverParts[1] is out of
     * range, is caught and printed, and the views keep what they had already been given.
     */
    private fun loadAlbumCover() {
        try {
            if (album.isCustomCover) {
                binding.defaultCoverLl.visibility = View.GONE
                Glide.with(this).load(album.coverKey).into(binding.coverBg)
            } else {
                binding.defaultCoverLl.visibility = View.VISIBLE
                // Default cover is stored as "<background color>&*&<asset path>"
                val coverParts = album.coverKey.split("&*&")
                if (coverParts.isNotEmpty()) {
                    binding.defaultCoverLl.setBackgroundColor(Color.parseColor(coverParts[0]))
                    val inputStream = assets.open(coverParts[1])
                    // use closes the asset stream once the drawable is decoded, so Glide gets a
                    // finished Drawable rather than an open stream.
                    val drawable = inputStream.use { Drawable.createFromStream(it, null) }
                    Glide.with(this).load(drawable).into(binding.defaultCoverIv)
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Called from onCreate and after a save, sort, transfer or delete. albumPictureSort 0 asks the
     * DAO for ascending order, and any other value for descending order.
     */
    private fun loadPictures() {
        // album.id is the key used for this album's rows, and AlbumConfig.albumId holds that
        // same key on each picture.
        val pictureDao = AppDatabase.getDatabase().pictureDao()
        // Clearing first keeps repeated reloads from adding the same rows twice.
        pictures.clear()
        val configs = if (AppPreferences.getInstance().albumPictureSort == 0) {
            pictureDao.getPicturesAsc(album.id)
        } else {
            pictureDao.getPicturesDesc(album.id)
        }
        pictures.addAll(configs)
        // A full refresh is used because the whole list may have changed order or size.
        adapter.notifyDataSetChanged()
        binding.noPictureLayout.visibility = if (pictures.isEmpty()) View.VISIBLE else View.GONE
        // The count shown is the album's stored counter (album.pictureCount), not pictures.size. It is
        // kept in step by adding one per saved picture and subtracting one per deleted or moved
        // one.
        binding.countTv.text = "${album.pictureCount} ${getString(R.string.item)}"
    }

    /**
     * position is the long-pressed index, whose selection is toggled so it starts selected. The
     * more menu passes -1 to enter with nothing selected. The bottom bars swap, all-select
     * appears, and every picture becomes selectable.
     */
    private fun enterSelectMode(position: Int) {
        binding.albumUnSelectBottomLayout.visibility = View.GONE
        binding.albumSelectBottomLayout.visibility = View.VISIBLE
        binding.allSelectBtn.visibility = View.VISIBLE

        for (config in pictures) {
            config.isSelectable = true
        }

        if (position >= 0) {
            pictures[position].isSelected = !pictures[position].isSelected
        }

        // countSelected also tints the all-select button. For example, a long-press in a
        // one-picture album gives 1 of 1 selected, so the button takes the highlight colour at
        // once.
        binding.selectCountTv.text = "${getString(R.string.selected)} ${countSelected()} ${getString(R.string.item)}"

        adapter.notifyDataSetChanged()

        // The header switches to dark text, a close icon, a mask over the cover and a plain name
        // label, because the collapsing title is turned off below.
        binding.countTv.setTextColor(ContextCompat.getColor(this, R.color.color_333030))
        binding.toolbar.setNavigationIcon(R.mipmap.ic_close)
        binding.albumCoverMaskView.visibility = View.VISIBLE
        binding.selectCountTv.visibility = View.VISIBLE
        binding.toolbarLayout.isTitleEnabled = false
        binding.nameTv.visibility = View.VISIBLE
    }

    /**
     * albumRange 0 gives three grid columns, 1 gives two and 2 gives a single-column list (column
     * count 0 for the adapter). The arrangement button only writes these three values. With any
     * other value no branch runs, the old layout manager stays, and on the first call the null
     * itemDecoration makes the !! below throw.
     */
    private fun updateLayoutMode() {
        itemDecoration?.let { binding.recyclerView.removeItemDecoration(it) }
        // Footers are cleared so the spacer added at the end stays single across layout switches.
        adapter.removeAllFooterView()
        when (AppPreferences.getInstance().albumRange) {
            0 -> {
                binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
                itemDecoration = ThreeColumnItemDecoration()
                adapter.setColumnCount(3)
                binding.arrangementIv.setImageResource(R.mipmap.ic_album_small_grid)
            }
            1 -> {
                binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
                itemDecoration = TwoColumnItemDecoration()
                adapter.setColumnCount(2)
                binding.arrangementIv.setImageResource(R.mipmap.ic_album_big_grid)
            }
            2 -> {
                binding.recyclerView.layoutManager = LinearLayoutManager(this)
                itemDecoration = SingleColumnItemDecoration()
                adapter.setColumnCount(0)
                binding.arrangementIv.setImageResource(R.mipmap.ic_album_list)
            }
        }

        binding.recyclerView.addItemDecoration(itemDecoration!!)
        adapter.notifyDataSetChanged()

        // An empty 35 dp footer leaves blank space after the last item in every layout.
        val linearLayout = LinearLayout(this)
        linearLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(35f))
        adapter.addFooterView(linearLayout)
    }

    /**
     * Mirrors enterSelectMode. Clearing isSelectable on each picture is what makes onItemClick
     * ignore taps again. The navigation icon is reset to the white arrow whatever the app bar
     * state, and the offset listener changes it only on its next state change.
     */
    private fun exitSelectMode() {
        binding.albumSelectBottomLayout.visibility = View.GONE
        binding.albumUnSelectBottomLayout.visibility = View.VISIBLE
        binding.allSelectBtn.visibility = View.GONE

        for (config in pictures) {
            config.isSelected = false
            config.isSelectable = false
        }

        adapter.notifyDataSetChanged()

        binding.countTv.setTextColor(Color.WHITE)
        binding.selectCountTv.visibility = View.GONE
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back_white)
        binding.albumCoverMaskView.visibility = View.GONE
        binding.toolbarLayout.isTitleEnabled = true
        binding.nameTv.visibility = View.GONE
    }

    /**
     * One pass counts selected pictures and checks whether all are selected, then tints the
     * all-select button to match. With 5 pictures and 3 selected it returns 3 with the plain tint.
     * An empty list leaves allSelected true, so it returns 0 with the highlight tint.
     */
    private fun countSelected(): Int {
        var selectCount = 0
        var allSelected = true
        for (config in pictures) {
            if (config.isSelected) {
                selectCount++
            } else {
                allSelected = false
            }
        }
        if (allSelected) {
            setTint(binding.allSelectBtn, R.color.color_8794E6)
        } else {
            setTint(binding.allSelectBtn, R.color.color_333030)
        }
        return selectCount
    }

    fun getMediaStoreUri(context: Context, imageFile: File): Uri? {
        val filePath = imageFile.absolutePath
        val cursor = context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID), "${MediaStore.Images.Media.DATA}=? ", arrayOf(filePath), null)

        // The cursor is closed once the branch has its answer.
        return (if (cursor != null && cursor.moveToFirst()) {
            // _ID is the only column projected, so getColumnIndex finds it.
            val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            val baseUri = Uri.parse("content://media/external/images/media")
            Uri.withAppendedPath(baseUri, "" + id)
        } else if (imageFile.exists()) {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DATA, filePath)
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } else {
            null
        }).also { cursor?.close() }
    }

    /**
     * On refusal only a toast is shown, and the add popup is not opened.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        showToast(this, "")
    }

    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Taps only change selection while select mode has set isSelectable; otherwise they do
        // nothing here.
        if (pictures[position].isSelectable) {
            pictures[position].isSelected = !pictures[position].isSelected
            // Only the tapped row is redrawn, then the count text is rebuilt, which also retints
            // all-select.
            baseQuickAdapter.notifyItemChanged(position)
            binding.selectCountTv.text = "${getString(R.string.selected)} ${countSelected()} ${getString(R.string.item)}"
        }
    }

    /**
     * The add icon stays highlighted while the popup is open and goes back to normal when it is
     * destroyed. Option 0 opens the gallery picker with request code 2, and any other option opens
     * the camera with code 1. Both results arrive in onActivityResult.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        setTint(binding.addPictureIv, R.color.color_8794E6)
        val popupView = AddPicturePopupView(this)
            .setOnDestroyPopupView { setTint(binding.addPictureIv, R.color.color_333030) }
            .setOnItemSelect { position ->
                try {
                    MyApplication.unlocked = true
                    if (position == 0) {
                        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        startActivityForResult(intent, 2)
                    } else {
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        startActivityForResult(intent, 1)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        XPopup.Builder(this)
            .hasShadowBg(false)
            .asCustom(popupView)
            .show()
    }

    /**
     * Outside select mode a long-press enters it with this picture selected; inside it the press
     * does nothing. Returning true consumes the press, so no click follows it.
     */
    override fun onItemLongClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        if (!pictures[position].isSelectable) {
            enterSelectMode(position)
        }
        return true
    }

    /**
     * Cancelled or failed results are ignored. Code 1 is the camera and code 2 is the gallery.
     * Each path raises the album counter, stores an AlbumConfig linked by albumId, and reloads the
     * list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            try {
                if (requestCode == 1) {
                    // With no output location given, the camera app returns only a small Bitmap
                    // under the "data" extra, and that is what gets saved.
                    val bitmap = data?.extras?.get("data") as Bitmap?
                    if (bitmap != null) {
                        AlbumFileHelper.instance.saveBitmap(album.folder, bitmap) { name, path, originalPath ->
                            try {
                                // The counter is raised and written before the picture row is
                                // inserted; loadPictures then shows the new value.
                                album.pictureCount = album.pictureCount + 1
                                AppDatabase.getDatabase().albumDao().update(album)

                                val picture = AlbumConfig()
                                picture.albumId = album.id
                                picture.name = name
                                picture.filePath = path
                                picture.originalPath = originalPath
                                AppDatabase.getDatabase().pictureDao().insert(picture)
                                loadPictures()
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }
                        }
                    }
                }
                if (requestCode == 2) {
                    val uri = data?.data
                    if (uri != null) {
                        // The picked content URI is resolved to a file path through its DATA
                        // column, and the file at that path is what gets copied into the album
                        // folder.
                        val cursor = contentResolver.query(uri,
                            arrayOf(MediaStore.Images.Media.DATA),
                            null,
                            null,
                            null)
                        // use closes the cursor even when the lookup throws.
                        cursor?.use {
                            // If the cursor has no rows, getString throws; the outer catch prints
                            // it and nothing is saved.
                            cursor.moveToFirst()
                            val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                            val filePath = cursor.getString(columnIndex)
                            AlbumFileHelper.instance.saveMediaFile(album.folder, filePath) { name, path, originalPath ->
                                try {
                                    album.pictureCount = album.pictureCount + 1
                                    AppDatabase.getDatabase().albumDao().update(album)

                                    val picture = AlbumConfig()
                                    picture.albumId = album.id
                                    picture.name = name
                                    picture.filePath = path
                                    picture.originalPath = originalPath
                                    AppDatabase.getDatabase().pictureDao().insert(picture)
                                    loadPictures()
                                } catch (exception: Exception) {
                                    exception.printStackTrace()
                                }
                            }
                        }
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * Dispatches on which view was clicked. Branches that act at once return early. The others
     * assign builder and popupView and fall through to the single show call at the end, so each
     * such branch must assign both.
     */
    override fun onClick(view: View) {
        val builder: XPopup.Builder
        val popupView: BasePopupView
        when (view) {
            // Toggles all at once. With 4 of 4 selected, every flag is cleared; with 3 of 4
            // selected, every flag is set. The count is then recomputed for the label.
            binding.allSelectBtn -> {
                val selectedCount = countSelected()
                if (selectedCount == pictures.size) {
                    for (config in pictures) {
                        config.isSelected = false
                    }
                    setTint(binding.allSelectBtn, R.color.color_333030)
                } else {
                    for (config in pictures) {
                        config.isSelected = true
                    }
                    setTint(binding.allSelectBtn, R.color.color_8794E6)
                }
                adapter.notifyDataSetChanged()
                binding.selectCountTv.text = "${getString(R.string.selected)} ${countSelected()} ${getString(R.string.item)}"
                return
            }
            binding.arrangementBtn -> {
                // Cycles small grid -> big grid -> list -> small grid
                val pref = AppPreferences.getInstance()
                when (pref.albumRange) {
                    0 -> pref.albumRange = 1
                    1 -> pref.albumRange = 2
                    else -> pref.albumRange = 0
                }
                // Rebuilds the layout manager, decoration and footer for the new value.
                updateLayoutMode()
                return
            }
            // The add popup opens only from onPermissionsGranted once the request succeeds.
            binding.addPictureBtn -> {
                requestStoragePermission()
                return
            }
            // Option 0 opens the settings screen with the album as a Serializable extra; changes
            // there show here through onResume's reload. Any other option enters select mode with
            // nothing selected, unless the album is empty.
            binding.moreBtn -> {
                setTint(binding.moreIv, R.color.color_8794E6)
                builder = XPopup.Builder(this)
                    .hasShadowBg(false)
                popupView = AlbumMorePopupView(this)
                    .setOnDestroyPopupView { setTint(binding.moreIv, R.color.color_333030) }
                    .setOnItemSelect { position ->
                        if (position == 0) {
                            val intent = Intent(this, AlbumSettingsActivity::class.java)
                            intent.putExtra("album", album)
                            startActivity(intent)
                        } else {
                            if (pictures.isEmpty()) return@setOnItemSelect
                            enterSelectMode(-1)
                        }
                    }
            }
            // The list reloads when the sort popup is dismissed, so loadPictures reads whatever
            // albumPictureSort holds at that moment.
            binding.sortBtn -> {
                builder = XPopup.Builder(this)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                popupView = AlbumSortPopupView(this)
                    .setOnDismissListener { loadPictures() }
            }
            // With nothing selected a prompt is shown. Otherwise every selected picture's URI is
            // gathered into one multi-item share, and any picture whose URI comes back null is
            // left out.
            binding.shareBtn -> {
                if (countSelected() == 0) {
                    builder = XPopup.Builder(this)
                    popupView = PromptPopupView(this)
                        .setHint(getString(R.string.no_share))
                } else {
                    val intent = Intent()
                    val imageUris = ArrayList<Uri>()
                    for (config in pictures) {
                        if (config.isSelected) {
                            val uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                getMediaStoreUri(this, File(config.filePath))
                            } else {
                                Uri.fromFile(File(config.filePath))
                            }
                            if (uri != null) {
                                imageUris.add(uri)
                            } else {
                                continue
                            }
                        }
                    }
                    intent.action = Intent.ACTION_SEND_MULTIPLE
                    // Every shared item is declared as PNG, whatever the file holds.
                    intent.type = "image/png"
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
                    startActivity(Intent.createChooser(intent, getString(R.string.share)))
                    return
                }
            }
            // With nothing selected a prompt is shown. Otherwise each selected file is streamed
            // into a newly inserted MediaStore image row named after the picture.
            binding.exportBtn -> {
                if (countSelected() == 0) {
                    builder = XPopup.Builder(this)
                    popupView = PromptPopupView(this)
                        .setHint(getString(R.string.no_export))
                } else {
                    // A copy of each selected picture goes to the public gallery; the album keeps
                    // its own.
                    var exported = 0
                    for (config in pictures) {
                        if (config.isSelected) {
                            try {
                                File(config.filePath).inputStream().use { input ->
                                    val values = ContentValues()
                                    values.put(MediaStore.Images.Media.DISPLAY_NAME, config.name)
                                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                                    val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                                    if (uri != null) {
                                        contentResolver.openOutputStream(uri)?.use { input.copyTo(it) }
                                        // Only pictures whose insert returned a URI are counted. A
                                        // failure on one picture is printed and the loop moves on,
                                        // so the success prompt shows the number actually counted.
                                        exported++
                                    }
                                }
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }
                        }
                    }
                    // Select mode ends before the result prompt is built and shown at the end of
                    // onClick.
                    exitSelectMode()
                    builder = XPopup.Builder(this)
                    popupView = PromptPopupView(this)
                        .setHint(getString(R.string.export_success, exported))
                }
            }
            // With nothing selected a prompt is shown. Otherwise the popup is given this album's
            // id, and the chosen target album arrives as it.
            binding.transferBtn -> {
                if (countSelected() == 0) {
                    builder = XPopup.Builder(this)
                    popupView = PromptPopupView(this)
                        .setHint(getString(R.string.no_transfer))
                } else {
                    builder = XPopup.Builder(this)
                    popupView = MoveToAlbumPopupView(this)
                        .setAlbumId(album.id)
                        .setAlbumSelectListener {
                            // For each selected picture the row is re-pointed to the target album,
                            // the target's counter goes up by one and this album's goes down by
                            // one, each written at once. Moving 3 of 10 pictures into an album
                            // holding 2 leaves 7 and 5.
                            for (config in pictures) {
                                if (config.isSelected) {
                                    config.albumId = it.id

                                    AppDatabase.getDatabase().pictureDao().update(config)
                                    it.pictureCount = it.pictureCount + 1
                                    AppDatabase.getDatabase().albumDao().update(it)

                                    album.pictureCount = album.pictureCount - 1
                                    AppDatabase.getDatabase().albumDao().update(album)

                                    logError("album.pictureCount", album.pictureCount)
                                }
                            }
                            // Selection is cleared before the reload, and moved rows no longer
                            // match album.id for this album.
                            exitSelectMode()
                            loadPictures()
                            XPopup.Builder(this)
                                .asCustom(TransferSuccessPopupView(this))
                                .show()
                        }
                }
            }
            // With nothing selected a prompt is shown. Otherwise, once confirmed, each selected
            // row is marked isRemoved and updated rather than deleted, and this album's counter
            // drops by one per picture. No file on disk is touched here.
            binding.deleteBtn -> {
                if (countSelected() == 0) {
                    builder = XPopup.Builder(this)
                    popupView = PromptPopupView(this)
                        .setHint(getString(R.string.no_delete))
                } else {
                    builder = XPopup.Builder(this)
                    popupView = PictureDeletePopupView(this)
                        .setDeleteListener {
                            for (config in pictures) {
                                if (config.isSelected) {
                                    config.isRemoved = true

                                    AppDatabase.getDatabase().pictureDao().update(config)
                                    album.pictureCount = album.pictureCount - 1
                                    AppDatabase.getDatabase().albumDao().update(album)
                                }
                            }
                            exitSelectMode()
                            loadPictures()
                        }
                }
            }
            else -> return
        }
        // The shared exit for every branch that prepared a popup.
        builder.asCustom(popupView).show()
    }

    /**
     * Order matters here. binding must exist first, album must be read before the cover and title
     * are set, and the adapter must exist before updateLayoutMode and loadPictures, which both
     * call into it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlbumBinding.inflate(layoutInflater)
        setContentView(binding.root)

        MyApplication.unlocked = true

        // Shows the banner ad in adView, then asks the helper to load a banner with an empty
        // callback.
        BannerAdHelper.Companion.getHelper().showBanner(binding.adView, NativeBannerAdView.Type.HEIGHT_100, null)
        BannerAdHelper.Companion.getHelper().loadBanner { }

        // The window is laid out under the status bar, so the toolbar below is pushed down by the
        // status bar height.
        StatusBarUtils.setFitsSystemWindows(this, false)
        StatusBarUtils.fitStatusBar(this)

        binding.toolbar.setNavigationOnClickListener { handleBack() }

        // The launching intent must carry a Serializable AlbumItem under "album"; without it this
        // cast throws and the screen cannot open.
        album = intent.getSerializableExtra("album") as AlbumItem

        binding.toolbarLayout.title = album.name
        binding.nameTv.text = album.name

        loadAlbumCover()

        // A 50 dp toolbar pinned inside the collapsing layout, with a top margin equal to the
        // status bar height, so it stays below the status bar when collapsed.
        val layoutParams = CollapsingToolbarLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            dpToPx(50f)
        )
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this)
        layoutParams.collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN
        binding.toolbar.layoutParams = layoutParams

        // Only outside select mode: a collapsed bar gets dark status text and a dark back arrow,
        // and an expanded bar over the cover gets light text and a white arrow. In select mode the
        // close icon set by enterSelectMode is left as it is.
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                if (binding.albumUnSelectBottomLayout.visibility == View.VISIBLE) {
                    if (state == State.COLLAPSED) {
                        StatusBarUtils.setStatusBarDarkText(this@AlbumActivity, true)
                        binding.toolbar.setNavigationIcon(R.mipmap.ic_back)
                    } else {
                        StatusBarUtils.setStatusBarDarkText(this@AlbumActivity, false)
                        binding.toolbar.setNavigationIcon(R.mipmap.ic_back_white)
                    }
                }
            }
        })

        // The adapter shares the pictures list rather than copying it.
        adapter = PictureAdapter(pictures)
        binding.recyclerView.adapter = adapter

        updateLayoutMode()
        loadPictures()

        adapter.setOnItemClickListener(this)
        adapter.setOnItemLongClickListener(this)

        // Every button goes to onClick, which tells them apart by view identity.
        binding.allSelectBtn.setOnClickListener(this)
        binding.sortBtn.setOnClickListener(this)
        binding.arrangementBtn.setOnClickListener(this)
        binding.addPictureBtn.setOnClickListener(this)
        binding.moreBtn.setOnClickListener(this)
        binding.shareBtn.setOnClickListener(this)
        binding.exportBtn.setOnClickListener(this)
        binding.transferBtn.setOnClickListener(this)
        binding.deleteBtn.setOnClickListener(this)
    }

    /**
     * The back key is consumed and routed to handleBack, so select mode is left before the screen
     * closes.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Forwards the result to EasyPermissions, which calls this screen's PermissionCallbacks
     * methods.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Runs after onCreate too, so the cover loads twice on first launch. Only the cover is redrawn
     * here; the title and count text change only when onCreate or loadPictures set them.
     */
    override fun onResume() {
        super.onResume()
        album = AppDatabase.getDatabase().albumDao().findById(album.id)
        loadAlbumCover()
    }
}
