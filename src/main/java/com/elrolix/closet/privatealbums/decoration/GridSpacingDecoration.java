/*
 * Spaces the cells of a three-column grid by adapter position. The remainder of the position
 * divided by 3 picks the column: the outer columns get 8dp on their outer edge, the middle column
 * gets 3.5dp on both sides, and every cell gets 7dp below. No top offset is set.
 */
package com.elrolix.closet.privatealbums.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrolix.closet.privatealbums.AppUtilsKt;

import org.jetbrains.annotations.NotNull;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent , @NotNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // *** LEFT RIGHT PADDING
        switch (position % 3) {
            case 0:
                outRect.left = AppUtilsKt.dpToPx(8f);
                break;
            case 1:
                outRect.left = AppUtilsKt.dpToPx(3.5f);
                outRect.right = AppUtilsKt.dpToPx(3.5f);
                break;
            case 2:
                outRect.right = AppUtilsKt.dpToPx(8f);
                break;
        }

        // *** BOTTOM PADDING
        outRect.bottom = AppUtilsKt.dpToPx(7f);
    }
}
