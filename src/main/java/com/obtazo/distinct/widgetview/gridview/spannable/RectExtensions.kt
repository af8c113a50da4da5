/*
 * Extends Rect with an edge-adjacency test and an intersection test that takes another Rect.
 */
package com.obtazo.distinct.widgetview.gridview.spannable

import android.graphics.Rect

internal fun Rect.isAdjacentTo(rect: Rect): Boolean {
    return (this.right == rect.left || this.top == rect.bottom)
            || (this.left == rect.right || this.bottom == rect.top)
}

internal fun Rect.intersects(rect: Rect): Boolean {
    // When this four-int overload returns true, it also shrinks this Rect to the overlapping area.
    return intersects(rect.left, rect.top, rect.right, rect.bottom)
}
