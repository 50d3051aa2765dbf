/*
 * An attached menu with two rows: the settings button reports index 0 and the delete button
 * reports index 1 through itemSelectListener, and each click then dismisses the popup. Callers
 * configure it with chained setters that return this. hideDeleteAlbum takes effect only in
 * onCreate, while the listener is read on each click, so it can be set or replaced at any time.
 * When the delete row is hidden, only index 0 can be reported.
 */
package com.elrolix.closet.privatealbums.widget;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.AttachPopupView;
import com.elrolix.closet.privatealbums.R;
import com.elrolix.closet.privatealbums.binding.AlbumOptionsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeItemMorePopupView extends AttachPopupView {

    /**
     * Defaults to false, so the delete row shows unless the setter is called with true.
     */
    private boolean hideDeleteAlbum;

    public final HomeItemMorePopupView setHideDeleteAlbum(boolean hideDeleteAlbum){
        this.hideDeleteAlbum = hideDeleteAlbum;
        return this;
    }

    private Function1<? super Integer, Unit> itemSelectListener;

    /**
     * Stored rather than captured in onCreate, so a replacement set after the popup is shown
     * handles the next click.
     */
    public final HomeItemMorePopupView setItemSelectListener(Function1<? super Integer, Unit> onItemSelect) {
        itemSelectListener = onItemSelect;
        return this;
    }

    public HomeItemMorePopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_home_item_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // getPopupImplView is the view inflated from popup_home_item_more, and the binding looks
        // up both buttons and deleteAlbumLayout in it.
        AlbumOptionsBinding binding = AlbumOptionsBinding.bind(getPopupImplView());
        // hideDeleteAlbum is read only here, so it must be set before onCreate runs. Changing it later
        // does not hide the row.
        if (hideDeleteAlbum){
            binding.deleteAlbumLayout.setVisibility(View.GONE);
        }

        binding.albumSettingsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the click still reaches dismiss(). The index is simply not
                // reported.
                Function1<? super Integer, Unit> listener = itemSelectListener;
                if (listener != null) {
                    listener.invoke(0);
                }
                dismiss();
            }
        });
        // Reports 1. When deleteAlbumLayout is GONE this button cannot be tapped, so index 1 never
        // arrives.
        binding.deleteAlbumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Function1<? super Integer, Unit> listener = itemSelectListener;
                if (listener != null) {
                    listener.invoke(1);
                }
                dismiss();
            }
        });
    }

}
