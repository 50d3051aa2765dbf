/*
 * Spaces a three-column grid by adapter position, adding 18dp above the first row only and 5dp
 * below every cell. The remainder of the position divided by 3 picks the column: 8dp on the left
 * of the first column, 7dp on each side of the middle one, and 8dp on the right of the last.
 */
package com.elrolix.closet.privatealbums.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrolix.closet.privatealbums.AppUtilsKt;

import org.jetbrains.annotations.NotNull;

public final class ThreeColumnItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state){
        int position = parent.getChildAdapterPosition(view);
        // *** TOP PADDING
        if(position == 0 || position == 1 || position == 2){
            outRect.top = AppUtilsKt.dpToPx(18f);
        }
        // *** LEFT RIGHT PADDING
        switch (position % 3) {
            case 0:
                outRect.left = AppUtilsKt.dpToPx(8f);
                break;
            case 1:
                outRect.left = AppUtilsKt.dpToPx(7f);
                outRect.right = AppUtilsKt.dpToPx(7f);
                break;
            // The default branch also takes the remainder -1 from a view with no adapter position,
            // giving that view the right-hand offset.
            default:
                outRect.right = AppUtilsKt.dpToPx(8f);
                break;
        }
        // *** BOTTOM PADDING
        outRect.bottom = AppUtilsKt.dpToPx(5f);
    }
}
