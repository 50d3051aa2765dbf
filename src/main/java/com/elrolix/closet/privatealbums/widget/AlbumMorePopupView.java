/*
 * Bottom popup with two album actions: the settings button reports 0 and the select button reports
 * 1 through onItemSelect, and both then call dismiss(). Overriding dismiss() makes onDestroyPopupView run on
 * every call to dismiss(), which in the button paths comes after the selection callback.
 */
package com.elrolix.closet.privatealbums.widget;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.elrolix.closet.privatealbums.R;
import com.elrolix.closet.privatealbums.binding.PopupAlbumMoreBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AlbumMorePopupView extends BottomPopupView {
    /**
     * Index of the chosen action; when it is null, a press only calls dismiss().
     */
    private Function1<? super Integer, Unit> onItemSelect;
    private Function0<Unit> onDestroyPopupView;

    public AlbumMorePopupView(Context context) {
        super(context);
    }

    /**
     * Both setters return this so the two listeners can be set in one chain.
     */
    public final AlbumMorePopupView setOnDestroyPopupView(Function0<Unit> onDestroyPopupView) {
        this.onDestroyPopupView = onDestroyPopupView;
        return this;
    }

    public final AlbumMorePopupView setOnItemSelect(Function1<? super Integer, Unit> onItemSelect) {
        this.onItemSelect = onItemSelect;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_album_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupAlbumMoreBinding binding = PopupAlbumMoreBinding.bind(getPopupImplView());
        binding.albumSettingsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is delivered before dismiss(), so it is already handled by the time the
                // destroy listener runs.
                Function1<? super Integer, Unit> it = onItemSelect;
                if (it != null) it.invoke(0);
                dismiss();
            }
        });
        binding.albumSelectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Function1<? super Integer, Unit> it = onItemSelect;
                if (it != null) it.invoke(1);
                dismiss();
            }
        });
    }

    /**
     * The destroy listener is optional and runs only after the base dismiss() has finished.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        Function0<Unit> it = onDestroyPopupView;
        if (it != null) it.invoke();
    }
}
