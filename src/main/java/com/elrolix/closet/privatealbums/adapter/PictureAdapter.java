/*
 * Binds AlbumConfig pictures in one of two row layouts chosen by columnCount: a positive value
 * gives view type 0 (item_album_grid), and zero or less gives type 1 (item_album_list). The type
 * delegate reads columnCount each time a row's type is asked for, so setColumnCount only stores
 * the value and rows switch layout when they are next bound. In both layouts convert sets the
 * selection markers from isSelectable and isSelected, then loads getFilePath into the image view.
 */
package com.elrolix.closet.privatealbums.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrolix.closet.privatealbums.AppUtilsKt;
import com.elrolix.closet.privatealbums.R;
import com.elrolix.closet.privatealbums.entity.AlbumConfig;

import java.util.List;

public final class PictureAdapter extends BaseDelegateMultiAdapter<AlbumConfig, BaseViewHolder> {
    /**
     * A value above 0 selects the grid. Exactly 3 gives three-across cell heights, and any other
     * positive value gives the two-across height. The constructor sets it to 3 at its end.
     */
    private int columnCount;

    public PictureAdapter(List<AlbumConfig> list) {
        super(list);
        setMultiTypeDelegate(new BaseMultiTypeDelegate<AlbumConfig>() {
            @Override
            public int getItemType(List<? extends AlbumConfig> list, int i) {
                // grid items while a column count is set, list items otherwise
                return PictureAdapter.this.columnCount > 0 ? 0 : 1;
            }
        });
        BaseMultiTypeDelegate<AlbumConfig> typeDelegate = getMultiTypeDelegate();
        // addItemType returns the delegate for chaining, so the list layout is registered on what
        // the grid call returned. The null checks skip registration rather than throw.
        if (typeDelegate != null) {
            BaseMultiTypeDelegate<AlbumConfig> gridAdded = typeDelegate.addItemType(0, R.layout.item_album_grid);
            if (gridAdded != null) {
                gridAdded.addItemType(1, R.layout.item_album_list);
            }
        }
        this.columnCount = 3;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AlbumConfig albumConfig) {
        if (baseViewHolder.getItemViewType() == 0) {
            CardView cardView = (CardView) baseViewHolder.getView(R.id.cardView);
            ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
            if (this.columnCount == 3) {
                // Cell height is a third of the screen width less a 32dp margin, with integer
                // division. If dpToPx(32.0F) returned 96 on a 1080-pixel-wide screen, the height
                // would be (1080 - 96) / 3 = 328.
                layoutParams.height = (getContext().getResources().getDisplayMetrics().widthPixels - AppUtilsKt.dpToPx(32.0F)) / 3;
            } else {
                // Any positive count other than 3, for example 2, takes this two-across height
                // with a 28dp margin.
                layoutParams.height = (getContext().getResources().getDisplayMetrics().widthPixels - AppUtilsKt.dpToPx(28.0F)) / 2;
            }
            cardView.setLayoutParams(layoutParams);
            // An item that is not selectable hides both markers. A selectable item shows
            // selectView when selected and unselectView when not.
            if (albumConfig.isSelectable()) {
                if (!albumConfig.isSelected()) {
                    baseViewHolder.getView(R.id.unselectView).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.selectView).setVisibility(View.GONE);
                } else {
                    baseViewHolder.getView(R.id.selectView).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.unselectView).setVisibility(View.GONE);
                }
            } else {
                baseViewHolder.getView(R.id.selectView).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.unselectView).setVisibility(View.GONE);
            }
        } else {
            baseViewHolder.setText(R.id.nameTv, albumConfig.getName());
            // The list row has three states. Not selectable hides all three views, selectable but
            // unselected shows only unSelectIconView, and selected shows selectView and
            // selectIconView.
            if (!albumConfig.isSelectable()) {
                baseViewHolder.getView(R.id.selectView).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.selectIconView).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.unSelectIconView).setVisibility(View.GONE);
            } else if (!albumConfig.isSelected()) {
                baseViewHolder.getView(R.id.selectView).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.selectIconView).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.unSelectIconView).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.selectView).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.selectIconView).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.unSelectIconView).setVisibility(View.GONE);
            }
        }
        // Both view types load the image from getFilePath.
        Glide.with(getContext()).load(albumConfig.getFilePath()).into((ImageView) baseViewHolder.getView(R.id.image));
    }

    /**
     * Passing 0 or a negative number switches rows bound after this call to the list layout.
     */
    public final void setColumnCount(int i) {
        this.columnCount = i;
    }
}
