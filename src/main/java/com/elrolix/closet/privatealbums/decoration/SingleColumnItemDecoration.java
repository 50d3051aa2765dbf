/*
 * Spaces a one-column list: the first item gets 18dp above it and every item gets 16dp below, so
 * the gap between rows is 16dp.
 */
package com.elrolix.closet.privatealbums.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrolix.closet.privatealbums.AppUtilsKt;

import org.jetbrains.annotations.NotNull;

public final class SingleColumnItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state){
        if(parent.getChildAdapterPosition(view) == 0){
            outRect.top = AppUtilsKt.dpToPx(18f);
        }
        outRect.bottom = AppUtilsKt.dpToPx(16f);
    }
}
