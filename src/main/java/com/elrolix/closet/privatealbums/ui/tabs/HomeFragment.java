/*
 * Shows the album grid on the home tab and routes taps to the album, album-settings and rubbish
 * screens. loadAlbums rebuilds the shared albumList from the database in place, and the adapter,
 * which was given that same list, is refreshed with notifyDataSetChanged. The MyApplication
 * unlocked flag decides when onResume reloads: onViewCreated, the sort popup and RubbishActivity
 * set it, and onResume clears it, reloads and, after the first time, asks the host MainActivity to
 * load an ad.
 */
package com.elrolix.closet.privatealbums.ui.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.elrolix.closet.privatealbums.AppUtilsKt;
import com.elrolix.closet.privatealbums.MyApplication;
import com.elrolix.closet.privatealbums.R;
import com.elrolix.closet.privatealbums.adapter.AlbumListAdapter;
import com.elrolix.closet.privatealbums.ads.InterstitialAdHelper;
import com.elrolix.closet.privatealbums.binding.FragmentHomeBinding;
import com.elrolix.closet.privatealbums.dao.AlbumDao;
import com.elrolix.closet.privatealbums.dao.AppDatabase;
import com.elrolix.closet.privatealbums.decoration.AppPreferences;
import com.elrolix.closet.privatealbums.decoration.AlbumGridSpacingDecoration;
import com.elrolix.closet.privatealbums.entity.AlbumItem;
import com.elrolix.closet.privatealbums.ui.AlbumActivity;
import com.elrolix.closet.privatealbums.ui.AlbumSettingsActivity;
import com.elrolix.closet.privatealbums.ui.MainActivity;
import com.elrolix.closet.privatealbums.ui.RubbishActivity;
import com.elrolix.closet.privatealbums.widget.HomeItemMorePopupView;
import com.elrolix.closet.privatealbums.widget.HomeSortPopupView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

public final class HomeFragment extends Fragment implements View.OnClickListener, OnItemChildClickListener,
        OnItemClickListener {

    private FragmentHomeBinding binding;
    private AlbumListAdapter adapter;
    /**
     * The adapter holds this same list object, so it is changed in place with clear and addAll,
     * never replaced.
     */
    private final ArrayList<AlbumItem> albumList = new ArrayList<>();
    /**
     * Lets onResume skip activity.loadAd on the first reload after the view is created.
     */
    private boolean firstResume = true;
    private MainActivity activity;

    public HomeFragment() {
        super(R.layout.fragment_home);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any host other than
        // MainActivity.
        activity = (MainActivity) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentHomeBinding.bind(view);
        binding.rubbishBtn.setOnClickListener(this);
        binding.sortBtn.setOnClickListener(this);
        adapter = new AlbumListAdapter(albumList);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new AlbumGridSpacingDecoration());
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        // Footer height is 54 dp, converted to pixels by dpToPx.
        LinearLayout footerView = new LinearLayout(getContext());
        footerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                AppUtilsKt.dpToPx(54f)
        ));
        // empty footer that keeps space below the last row
        adapter.addFooterView(footerView);
        // Setting the flag here makes the first onResume load again and clear firstResume, so the
        // list is read twice on first display.
        MyApplication.Companion.setUnlocked(true);
        loadAlbums();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (MyApplication.Companion.getUnlocked()) {
            MyApplication.Companion.setUnlocked(false);
            loadAlbums();
            // The ad is requested only on later reloads, for example when returning from
            // RubbishActivity.
            if (!firstResume) activity.loadAd();
            firstResume = false;
        }
    }

    private void loadAlbums() {
        AlbumDao dao = AppDatabase.Companion.getDatabase().albumDao();
        List<AlbumItem> albums;
        // A stored sort of 0 means by date; any other value, such as 1, means by name.
        if (AppPreferences.Companion.getInstance().getAlbumSort() == 0) {
            albums = dao.findAllSortedByDate();
        } else {
            albums = dao.findAllSortedByName();
        }
        // The albums with ids 1 and 2 are put at the front in that order, so the list the DAO
        // returns must accept add.
        albums.add(0, dao.findById(1));
        albums.add(1, dao.findById(2));
        albumList.clear();
        albumList.addAll(albums);
        AlbumItem headerItem = new AlbumItem();
        headerItem.setHeader(true);
        // After the two inserts the list holds at least two entries, so the header lands at index
        // 2: with [A, B] from the DAO the result is [album 1, album 2, header, A, B].
        if (albumList.size() >= 2) {
            albumList.add(2, headerItem);
        } else {
            albumList.add(headerItem);
        }
        adapter.notifyDataSetChanged();
        Collection<?> removedPictures = AppDatabase.Companion.getDatabase().pictureDao().getRemovedPictures();
        // A null result counts as empty; the dot shows only when getRemovedPictures returns at least
        // one row.
        if (removedPictures == null || removedPictures.isEmpty()) {
            binding.rubbishDot.setVisibility(View.GONE);
        } else {
            binding.rubbishDot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.equals(binding.rubbishBtn)) {
            // The interstitial load is requested with its callback ignored; RubbishActivity starts
            // without waiting for it.
            InterstitialAdHelper.Companion.getHelper().loadInterstitial(shown -> Unit.INSTANCE);
            Activity hostActivity = getActivity();
            // getActivity returns null once the fragment is detached, in which case nothing is
            // started.
            if (hostActivity != null) {
                hostActivity.startActivity(new Intent(getContext(), RubbishActivity.class));
            }
        } else if (view.equals(binding.sortBtn)) {
            // The popup is anchored to the sort button, shifted 25 dp right and 25 dp up.
            new XPopup.Builder(getContext())
                    .hasShadowBg(false)
                    .atView(view)
                    .offsetX(AppUtilsKt.dpToPx(25f))
                    .offsetY(-AppUtilsKt.dpToPx(25f))
                    .asCustom(
                            new HomeSortPopupView(requireContext())
                                    .setItemSelectListener(position -> {
                                        AppPreferences.Companion.getInstance().setAlbumSort(position);
                                        // The flag stays set, so the next onResume reloads once
                                        // more and, past the first resume, calls activity.loadAd.
                                        MyApplication.Companion.setUnlocked(true);
                                        loadAlbums();
                                        return Unit.INSTANCE;
                                    })
                    ).show();
        }
    }

    @Override
    public void onItemChildClick(
            BaseQuickAdapter<?, ?> adapter,
            View view,
            int position
    ) {
        if (view.getId() == R.id.moreBtn) {
            // Delete is hidden for ids 1 and 2 and below, which covers the two albums loadAlbums
            // always pins to the front.
            new XPopup.Builder(getContext())
                    .hasShadowBg(false)
                    .atView(view)
                    .offsetX(AppUtilsKt.dpToPx(20f))
                    .offsetY(-AppUtilsKt.dpToPx(38f))
                    .asCustom(
                            new HomeItemMorePopupView(requireContext())
                                    .setHideDeleteAlbum(albumList.get(position).getId() <= 2)
                                    .setItemSelectListener(index -> {
                                        if (index == 0) {
                                            InterstitialAdHelper.Companion.getHelper().loadInterstitial(shown -> Unit.INSTANCE);
                                            Intent intent =
                                                    new Intent(getContext(), AlbumSettingsActivity.class);
                                            // putExtra here needs AlbumItem to be Serializable or
                                            // Parcelable; position is the one captured when the
                                            // popup opened.
                                            intent.putExtra("album", albumList.get(position));
                                            startActivity(intent);
                                        }
                                        if (index == 1) {
                                            // The row is deleted from the database first, then
                                            // removed from albumList, and the grid is redrawn
                                            // without a full reload.
                                            AppDatabase.Companion.getDatabase().albumDao()
                                                    .delete(albumList.get(position));
                                            albumList.remove(position);
                                            adapter.notifyDataSetChanged();
                                        }
                                        return Unit.INSTANCE;
                                    })
                    ).show();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        InterstitialAdHelper.Companion.getHelper().loadInterstitial(shown -> Unit.INSTANCE);
        Intent intent = new Intent(getContext(), AlbumActivity.class);
        // Uses the same "album" extra key that the settings screen receives from the more popup.
        intent.putExtra("album", albumList.get(position));
        startActivity(intent);
    }
}
