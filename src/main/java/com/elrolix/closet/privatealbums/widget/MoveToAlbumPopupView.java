/*
 * A bottom sheet that lists every album except the one given by albumId, loaded from AppDatabase
 * into albumList and shown through AlbumAdapter. albumList is the adapter's backing list, so
 * loadAlbums refills it in place and notifies the adapter rather than swapping lists. The
 * new-album button opens AddAlbumsPopupView, whose add callback reloads the list so a freshly
 * created album appears. A row tap hands that AlbumItem to albumSelectListener.
 */
package com.elrolix.closet.privatealbums.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.elrolix.closet.privatealbums.R;
import com.elrolix.closet.privatealbums.binding.AlbumsBinding;
import com.elrolix.closet.privatealbums.dao.AppDatabase;
import com.elrolix.closet.privatealbums.entity.AlbumItem;

import com.lxj.xpopup.XPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Bottom sheet listing albums as move targets. It reports the tapped AlbumItem and then calls dismiss().
 */
public final class MoveToAlbumPopupView extends BottomPopupView {

    /**
     * Stays null until setAlbumId is called. While null, loadAlbums does nothing and the list
     * stays empty, so set it before onCreate runs.
     */
    private Integer albumId;

    /**
     * The int is boxed into the Integer field. Any value, 0 included, makes albumId non-null and
     * so enables loading.
     */
    public final MoveToAlbumPopupView setAlbumId(int albumId){
        this.albumId = albumId;
        return this;
    }

    /**
     * While null, tapping a row only dismisses the sheet.
     */
    private Function1<? super AlbumItem, Unit> albumSelectListener;

    public final MoveToAlbumPopupView setAlbumSelectListener(Function1<? super AlbumItem, Unit> onAlbums) {
        albumSelectListener = onAlbums;
        return this;
    }

    /**
     * One instance for the popup's lifetime, handed to the adapter in onCreate. Row positions from
     * the click handler index into this same list.
     */
    private final ArrayList<AlbumItem> albumList = new ArrayList<>();

    private AlbumAdapter adapter;

    public MoveToAlbumPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_move_to_album;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        AlbumsBinding binding = AlbumsBinding.bind(getPopupImplView());
        binding.newAlbumsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new AddAlbumsPopupView is built on every click. Its callback rereads the
                // database instead of adding the new album to the list directly.
                new XPopup.Builder(getContext()).asCustom(
                        new AddAlbumsPopupView(getContext()).setOnAddAlbumListener(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                loadAlbums();
                                return Unit.INSTANCE;
                            }
                        })).show();
            }
        });
        // Created before loadAlbums runs, so the first load's notifyDataSetChanged reaches it.
        adapter = new AlbumAdapter(albumList);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Function1<? super AlbumItem, Unit> listener = albumSelectListener;
                if (listener != null) {
                    // Position i matches albumList because the adapter was constructed over this
                    // exact list.
                    listener.invoke(albumList.get(i));
                }
                dismiss();
            }
        });
        // Initial fill. If setAlbumId was never called, nothing loads and the list stays empty.
        loadAlbums();
    }

    private void loadAlbums(){
        if (albumId != null){
            // Rows whose id equals albumId are dropped. Removal goes through the iterator,
            // which avoids ConcurrentModificationException but needs the returned list to support
            // remove.
            List<AlbumItem> albumItemList = AppDatabase.Companion.getDatabase().albumDao().getAlbums(albumId);
            Iterator<AlbumItem> iterator = albumItemList.iterator();
            while (iterator.hasNext()){
                AlbumItem album = iterator.next();
                if (albumId != null && album.getId() == albumId){
                    iterator.remove();
                }
            }
            // Clearing first replaces the contents instead of appending, so reloads after adding
            // an album do not duplicate rows.
            albumList.clear();
            albumList.addAll(albumItemList);
            // adapter is null on any call before onCreate creates it.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Binds each AlbumItem to item_popup_album, showing either a custom cover loaded by Glide or a
     * default cover made from a color and an asset.
     */
    public final class AlbumAdapter extends BaseQuickAdapter<AlbumItem, BaseViewHolder> {

        public AlbumAdapter(List<AlbumItem> list) {
            super(R.layout.item_popup_album, list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, AlbumItem albumItem) {
            // For a custom cover, getCoverKey is passed straight to Glide as the load source, and
            // the default image view is hidden.
            if (albumItem.isCustomCover()){
                baseViewHolder.getView(R.id.coverIv)
                        .setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.defaultCoverIv)
                        .setVisibility(View.GONE);
                Glide.with(getContext()).load(albumItem.getCoverKey())
                        .into((ImageView) baseViewHolder.getView(R.id.coverIv));
            } else {
                baseViewHolder.getView(R.id.coverIv)
                        .setVisibility(View.GONE);
                baseViewHolder.getView(R.id.defaultCoverIv)
                        .setVisibility(View.VISIBLE);
                // Default cover: background color and asset path separated by "&*&"
                List<String> parts = StringsKt.split(albumItem.getCoverKey(), new String[]{"&*&"}, false, 0);
                try {
                    // Any failure in this block is caught and logged. If the key has no separator,
                    // split returns one element, so parts.get(1) throws unless parseColor already
                    // has. A missing asset throws from open.
                    baseViewHolder.getView(R.id.coverRl)
                            .setBackgroundColor(Color.parseColor(parts.get(0)));
                    InputStream inputStream = getContext().getAssets().open(parts.get(1));
                    Drawable drawable = Drawable.createFromStream(inputStream, null);
                    inputStream.close();
                    Glide.with(getContext()).load(drawable)
                            .into((ImageView) baseViewHolder.getView(R.id.defaultCoverIv));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            // Set outside both branches and after the try, so the name shows even when loading the
            // cover fails.
            baseViewHolder.setText(R.id.nameIv, albumItem.getName());
        }
    }

}
