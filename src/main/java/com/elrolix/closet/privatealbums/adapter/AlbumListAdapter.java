package com.elrolix.closet.privatealbums.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.ads.NativeBannerAdView;
import com.elrolix.closet.privatealbums.R;
import com.elrolix.closet.privatealbums.ads.BannerAdHelper;
import com.elrolix.closet.privatealbums.AppUtilsKt;
import com.elrolix.closet.privatealbums.entity.AlbumItem;

import java.io.InputStream;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * A section adapter. Header rows use item_ad and carry a banner, and regular rows use item_home.
 */
public final class AlbumListAdapter extends BaseSectionQuickAdapter<AlbumItem, BaseViewHolder> {
    public AlbumListAdapter(List<AlbumItem> list) {
        super(R.layout.item_ad, R.layout.item_home, list);
        addChildClickViewIds(R.id.moreBtn);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AlbumItem albumItem) {
        try {
            CardView cardView = (CardView) baseViewHolder.getView(R.id.cardView);
            ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
            // Two-column cards: (screen width - 40dp) / 2.
            layoutParams.height = (getContext().getResources().getDisplayMetrics().widthPixels - AppUtilsKt.dpToPx(40.0F)) / 2;
            cardView.setLayoutParams(layoutParams);
            baseViewHolder.setText(R.id.albumNameTv, albumItem.getName());
            // An id of exactly 1 draws the name in bold.
            if (albumItem.getId() == 1) {
                try {
                    ((TextView) baseViewHolder.getView(R.id.albumNameTv)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Rows are recycled, so any other album sets the plain style back.
                ((TextView) baseViewHolder.getView(R.id.albumNameTv)).setTypeface(Typeface.DEFAULT);
            }
            // For example, a pictureCount of 5 shows "5 item". The text never changes to a plural.
            baseViewHolder.setText(R.id.itemCountTv, String.valueOf(albumItem.getPictureCount()) + " item");
            // If the cover key lacks "&*&", parts.get(1) throws. parseColor also throws on a malformed
            // color. Either way the outer catch leaves the default cover unset.
            if (!albumItem.isCustomCover()) {
                // default cover is stored as "<color>&*&<asset path>"
                List<String> parts = StringsKt.split(albumItem.getCoverKey(), new String[]{"&*&"}, false, 0);
                baseViewHolder.getView(R.id.defaultCoverRl).setBackgroundColor(Color.parseColor(parts.get(0)));
                InputStream inputStream = getContext().getAssets().open(parts.get(1));
                Drawable drawable = Drawable.createFromStream(inputStream, null);
                inputStream.close();
                Glide.with(getContext()).load(drawable).into((ImageView) baseViewHolder.getView(R.id.defaultCoverIv));
            }
        } catch (Exception e) {
            // Failures are only printed, so the row stays bound with whatever views were already
            // set.
            e.printStackTrace();
        }
    }

    @Override
    protected void convertHeader(BaseViewHolder baseViewHolder, AlbumItem albumItem) {
        // Header rows only show a 100-high native banner.
        BannerAdHelper.Companion.getHelper().showBanner((RelativeLayout) baseViewHolder.getView(R.id.adView), NativeBannerAdView.Type.HEIGHT_100, R.color.color_8794E6);
    }
}
