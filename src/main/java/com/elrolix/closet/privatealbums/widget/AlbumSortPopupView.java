/*
 * Centered popup that shows and changes the stored album picture sort preference, where 0 means
 * ascending and any other value is shown as descending. onCreate() binds the layout, checks the radio
 * button that matches the value in AppPreferences, and wires the two rows. A tap on a row writes 0
 * or 1 to the preference and updates the buttons at once. The dismiss() override then calls the optional
 * dismiss listener.
 */
package com.elrolix.closet.privatealbums.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.elrolix.closet.privatealbums.R;
import com.elrolix.closet.privatealbums.binding.PopupAlbumSortBinding;
import com.elrolix.closet.privatealbums.decoration.AppPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlbumSortPopupView extends CenterPopupView {
    private Function0<Unit> onDismissListener;
    /**
     * Set in onCreate(); checkAscending and checkDescending read it, so they can only be called after onCreate()
     * has run.
     */
    private PopupAlbumSortBinding binding;

    public AlbumSortPopupView(@NonNull Context context) {
        super(context);
    }

    public final AlbumSortPopupView setOnDismissListener(Function0<Unit> onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    /**
     * Sets both buttons on every call so that exactly one of them ends up checked.
     */
    private void checkAscending() {
        binding.ascRb.setChecked(true);
        binding.descRb.setChecked(false);
    }

    private void checkDescending() {
        binding.ascRb.setChecked(false);
        binding.descRb.setChecked(true);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = PopupAlbumSortBinding.bind(getPopupImplView());
        // Any stored value other than 0 falls through to descending; for example, a stored 2 still
        // checks descRb.
        if (AppPreferences.Companion.getInstance().getAlbumPictureSort() == 0) {
            checkAscending();
        } else {
            checkDescending();
        }
        binding.ascLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference is written before the buttons are updated, so the choice is saved
                // on the tap itself, not when the popup closes.
                AppPreferences.Companion.getInstance().setAlbumPictureSort(0);
                checkAscending();
            }
        });

        binding.descLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPreferences.Companion.getInstance().setAlbumPictureSort(1);
                checkDescending();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_album_sort;
    }

    /**
     * The popup's maximum width is whatever XPopupUtils.getAppWidth returns for this context.
     */
    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }


    /**
     * The dismiss listener runs after the base dismiss(), so the caller can react to a sort change made
     * while the popup was open.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        Function0<Unit> it = onDismissListener;
        if (it != null) it.invoke();
    }
}
