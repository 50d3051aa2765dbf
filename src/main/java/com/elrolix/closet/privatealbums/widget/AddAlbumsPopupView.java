/*
 * Bottom popup that asks for an album name and stores a new album row when no album with that name
 * exists yet. A text watcher keeps albumName in step with the input field and hides the
 * duplicate-name hint on each edit. The confirm button queries the album DAO by that name; an
 * empty result inserts an AlbumItem, then calls dismiss() and the add listener, while any match shows
 * the hint instead. The cancel button only calls dismiss().
 */
package com.elrolix.closet.privatealbums.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.elrolix.closet.privatealbums.AlbumConfig;
import com.elrolix.closet.privatealbums.R;
import com.elrolix.closet.privatealbums.binding.PopupAddAlbumsBinding;
import com.elrolix.closet.privatealbums.dao.AppDatabase;
import com.elrolix.closet.privatealbums.entity.AlbumItem;
import com.elrolix.closet.privatealbums.entity.DefaultCover;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddAlbumsPopupView extends BottomPopupView {
    /**
     * Starts empty, so the confirm button does nothing until text is typed; the length checks
     * below read this field rather than the input view.
     */
    private String albumName = "";
    /**
     * Optional; when it stays null, a successful add only inserts the row and calls dismiss().
     */
    private Function0<Unit> onAddAlbumListener;

    public AddAlbumsPopupView(Context context) {
        super(context);
    }

    /**
     * Returns this so the listener can be set in a chain right after construction.
     */
    public final AddAlbumsPopupView setOnAddAlbumListener(Function0<Unit> onAddAlbumListener) {
        this.onAddAlbumListener = onAddAlbumListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_add_albums;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupAddAlbumsBinding binding = PopupAddAlbumsBinding.bind(getPopupImplView());
        binding.albumNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When s is null the previous name is kept, so the background choice and the
                // confirm check still use the last text seen.
                if (s != null) {
                    albumName = s.toString();
                }
                // Swaps the confirm button background by whether a name is entered: one or more
                // characters picks bg_add_albums_cancel_btn, an empty field picks
                // bg_add_albums_confirm_btn.
                if (albumName.length() > 0) {
                    binding.confirmBtn.setBackgroundResource(R.drawable.bg_add_albums_cancel_btn);
                } else {
                    binding.confirmBtn.setBackgroundResource(R.drawable.bg_add_albums_confirm_btn);
                }
                // Any edit hides the duplicate hint, so the hint stays visible only until the user
                // changes a name that was rejected.
                binding.dupNameHintTv.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name makes the click do nothing; no trimming is done, so a name made
                // only of spaces still passes.
                if (albumName.length() > 0) {
                    List<AlbumItem> list = AppDatabase.Companion.getDatabase().albumDao().findByName(albumName);
                    if (list.isEmpty()) {
                        DefaultCover defaultCover = AlbumConfig.instance.randomDefaultCover();
                        // The key joins the default cover's color and cover with the separator
                        // &*&; for example, a color of 3 and a cover of 5 give "3&*&5".
                        String coverKey = defaultCover.getColor() + "&*&" + defaultCover.getCover();
                        AlbumItem albumItem = new AlbumItem();
                        // The entered name is stored in both name and folder, and the combined key
                        // is stored in coverKey.
                        albumItem.setName(albumName);
                        albumItem.setFolder(albumName);
                        albumItem.setCoverKey(coverKey);
                        AppDatabase.Companion.getDatabase().albumDao().insert(albumItem);
                        // The row is already inserted by the time dismiss() and then the listener run,
                        // so the listener can read the new album.
                        dismiss();
                        Function0<Unit> it = onAddAlbumListener;
                        if (it != null) it.invoke();
                    } else {
                        // A name already in use leaves the popup open with the hint visible and
                        // inserts nothing.
                        binding.dupNameHintTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

}
