/*
 * Spaces items in a grid whose span index 0 is the left column and any other index is the right.
 * The first two adapter positions get 16 dp above them and every item gets 16 dp below. The outer
 * side of each item gets 14 dp and the inner side 6 dp, so neighbouring items sit 12 dp apart.
 */
package com.elrolix.closet.privatealbums.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrolix.closet.privatealbums.AppUtilsKt.dpToPx

class AlbumGridSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) // item position
        // The cast throws unless the RecyclerView uses a GridLayoutManager.
        val params = view.layoutParams as GridLayoutManager.LayoutParams // item layoutParams
        val spanIndex = params.spanIndex // item是一行的第几列

        // 顶部需要space，或者第一行需要space
        if (position == 0 || position == 1) {
            outRect.top = dpToPx(16f)
        }
        if (spanIndex == 0) {
            outRect.left = dpToPx(14f) // 第一列，需要靠左的位移，对应容器的外边距
            outRect.right = dpToPx(6f) // 将每个item的空间分给两边各占一半
        } else {
            outRect.left = dpToPx(6f) // 将每个item的空间分给两边各占一半
            outRect.right = dpToPx(14f) // 第二列，需要靠右的位移，对应容器的外边距
        }
        // 底下需要space
        outRect.bottom = dpToPx(16f)
    }
}
