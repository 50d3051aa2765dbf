/*
 * Spaces a two-column grid. Even positions get 8dp on the outer left and 6dp on the inner right,
 * and odd positions mirror that, so the centre gap is 12dp. The first two items get 18dp on top
 * and every item gets 12dp below.
 */
package com.elrolix.closet.privatealbums.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrolix.closet.privatealbums.AppUtilsKt;

import org.jetbrains.annotations.NotNull;

public final class TwoColumnItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state){
        int position = parent.getChildAdapterPosition(view);
        // *** TOP PADDING
        if(position == 0 || position == 1){
            outRect.top = AppUtilsKt.dpToPx(18f);
        }
        // *** LEFT RIGHT PADDING
        if (position % 2 == 0) {
            outRect.left = AppUtilsKt.dpToPx(8f);
            outRect.right = AppUtilsKt.dpToPx(6f);
        } else {
            outRect.left = AppUtilsKt.dpToPx(6f);
            outRect.right = AppUtilsKt.dpToPx(8f);
        }
        // *** BOTTOM PADDING
        outRect.bottom = AppUtilsKt.dpToPx(12f);
    }
}
