/*
 * Works in two passes. computeCells gives every adapter position a rect of cells, and fill turns
 * the rects that meet the visible window into views, scaled by cellSize and shifted by scroll.
 * onLayoutChildren and each scroll rebuild the attached views from scratch. scroll is in pixels
 * and kept between 0 and contentLength minus visibleLength. spans must be at least 1, because
 * widths are clamped into 1..spans and cellSize divides by it.
 */
package com.obtazo.distinct.widgetview.gridview.spannable

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid of square cells where each item may cover several cells, as its [SpanSize] tells. Items are
 * put in adapter order into the first free place, searched line by line along the scroll
 * direction. With 4 spans, an item 0 of 2x2 and the rest 1x1, item 0 takes the left half of the
 * first two rows and items 1 to 4 fill the right half.
 */
class SpannedGridLayoutManager(
    val orientation: Orientation,
    val spans: Int
) : RecyclerView.LayoutManager() {

    enum class Orientation {
        VERTICAL, HORIZONTAL
    }

    /**
     * Gives the span size of each position; without a lookup every item takes one cell.
     */
    open class SpanSizeLookup(var lookupFunction: ((Int) -> SpanSize)? = null) {
        open fun getSpanSize(position: Int): SpanSize {
            return lookupFunction?.invoke(position) ?: SpanSize(1, 1)
        }
    }

    var spanSizeLookup: SpanSizeLookup? = null
        set(value) {
            field = value
            // Placements are only recomputed in onLayoutChildren, so a new lookup takes effect on
            // the next layout pass.
            requestLayout()
        }

    /** Cell rects of the items, in cells: left/right across the spans, top/bottom along the scroll. */
    private val itemCells = ArrayList<Rect>()
    private var scroll = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun canScrollVertically() = orientation == Orientation.VERTICAL

    override fun canScrollHorizontally() = orientation == Orientation.HORIZONTAL

    /**
     * Integer division drops the remainder: 1080 px across 4 spans gives 270 px cells, and so does
     * 1081 px, leaving 1 px unused.
     */
    private val cellSize: Int
        get() = if (orientation == Orientation.VERTICAL) {
            (width - paddingLeft - paddingRight) / spans
        } else {
            (height - paddingTop - paddingBottom) / spans
        }

    private val visibleLength: Int
        get() = if (orientation == Orientation.VERTICAL) {
            height - paddingTop - paddingBottom
        } else {
            width - paddingLeft - paddingRight
        }

    /**
     * The deepest cell bottom times cellSize, or 0 before any layout. For example, items reaching
     * row 5 with 270 px cells give 1350.
     */
    private val contentLength: Int
        get() = (itemCells.maxOfOrNull { it.bottom } ?: 0) * cellSize

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // With an empty adapter there is nothing to place, and the old placements are dropped so
        // that scrolling and the scroll range see no content.
        if (state.itemCount == 0) {
            itemCells.clear()
            removeAndRecycleAllViews(recycler)
            return
        }
        computeCells(state.itemCount)
        // Clamped again after recomputing, because the content may have shrunk. With 1350 px of
        // content in a 1600 px window, the range is 0 to 0.
        scroll = scroll.coerceIn(0, maxOf(0, contentLength - visibleLength))
        fill(recycler)
    }

    /**
     * Places every item into the first free spot. Free space is kept as a list of rects that may
     * overlap; placing an item cuts it out of every free rect it intersects.
     */
    private fun computeCells(itemCount: Int) {
        itemCells.clear()
        val free = ArrayList<Rect>()
        // The first free rect covers all spans and runs on along the scroll without practical end.
        free.add(Rect(0, 0, spans, Int.MAX_VALUE / 2))
        for (position in 0 until itemCount) {
            val size = spanSizeLookup?.getSpanSize(position) ?: SpanSize(1, 1)
            // A width over spans is cut to spans, and a height below 1 becomes 1; SpanSize(6, 0)
            // with 4 spans is placed as 4 by 1.
            val width = size.width.coerceIn(1, spans)
            val height = maxOf(1, size.height)
            // The free rect below the last item always spans the full width, so a spot is found.
            val spot = free
                .filter { it.width() >= width && it.height() >= height }
                .minWith(compareBy<Rect>({ it.top }, { it.left }))
            val cell = Rect(spot.left, spot.top, spot.left + width, spot.top + height)
            itemCells.add(cell)
            subtract(free, cell)
        }
    }

    /**
     * Example: free (0,0,4,end) minus taken (0,0,2,2) leaves (2,0,4,end) to the right and
     * (0,2,4,end) below, overlapping from (2,2) on. The next 1x1 item picks the first of these, at
     * top 0.
     */
    private fun subtract(free: ArrayList<Rect>, taken: Rect) {
        val pieces = ArrayList<Rect>()
        val iterator = free.iterator()
        while (iterator.hasNext()) {
            val rect = iterator.next()
            if (!rect.intersects(taken)) continue
            iterator.remove()
            if (rect.left < taken.left) pieces.add(Rect(rect.left, rect.top, taken.left, rect.bottom))
            if (rect.right > taken.right) pieces.add(Rect(taken.right, rect.top, rect.right, rect.bottom))
            if (rect.top < taken.top) pieces.add(Rect(rect.left, rect.top, rect.right, taken.top))
            if (rect.bottom > taken.bottom) pieces.add(Rect(rect.left, taken.bottom, rect.right, rect.bottom))
        }
        // A piece lying inside another free rect adds no room.
        for (piece in pieces) {
            // Each piece is tested against the rects in free at that moment, including pieces
            // added just before it, so of two equal pieces only the first stays.
            if (free.none { it.contains(piece) }) {
                free.add(piece)
            }
        }
    }

    /**
     * Lays out the items whose cells meet the visible part, in pixels: the cell rect times the
     * cell size, less the scroll offset.
     */
    private fun fill(recycler: RecyclerView.Recycler) {
        detachAndScrapAttachedViews(recycler)
        val cell = cellSize
        val start = scroll
        val end = scroll + visibleLength
        for ((position, cells) in itemCells.withIndex()) {
            val from = cells.top * cell
            val to = cells.bottom * cell
            // Ranges are half-open. With 270 px cells and scroll 300, an item on row 0 ends at 270
            // and is skipped, while row 1 (270 to 540) is drawn.
            if (to <= start || from >= end) continue
            val view = recycler.getViewForPosition(position)
            addView(view)
            layoutItem(view, cells, cell)
        }
        // A copy is walked because recycling a scrapped view removes it from the scrap list.
        recycler.scrapList.toList().forEach { recycler.recycleView(it.itemView) }
    }

    private fun layoutItem(view: View, cells: Rect, cell: Int) {
        val across = cells.left * cell
        // Along the scroll, the position is shifted back by scroll; across it, it is not. Example,
        // vertical, 270 px cells, scroll 100: cells (2,1,4,3) land at left 540 and top 170, 540 by
        // 540 px, plus padding.
        val along = cells.top * cell - scroll
        val acrossSize = cells.width() * cell
        val alongSize = cells.height() * cell
        val left: Int
        val top: Int
        val itemWidth: Int
        val itemHeight: Int
        if (orientation == Orientation.VERTICAL) {
            left = paddingLeft + across
            top = paddingTop + along
            itemWidth = acrossSize
            itemHeight = alongSize
        } else {
            left = paddingLeft + along
            top = paddingTop + across
            itemWidth = alongSize
            itemHeight = acrossSize
        }
        val insets = Rect()
        calculateItemDecorationsForChild(view, insets)
        val lp = view.layoutParams as RecyclerView.LayoutParams
        // Decoration insets and margins come out of the cell, floored at 0, so a large decoration
        // shrinks the view instead of overlapping its neighbours.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            maxOf(0, itemWidth - insets.left - insets.right - lp.leftMargin - lp.rightMargin),
            View.MeasureSpec.EXACTLY
        )
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            maxOf(0, itemHeight - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin),
            View.MeasureSpec.EXACTLY
        )
        view.measure(widthSpec, heightSpec)
        layoutDecoratedWithMargins(view, left, top, left + itemWidth, top + itemHeight)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        return scrollBy(dy, recycler)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        return scrollBy(dx, recycler)
    }

    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler): Int {
        if (childCount == 0 || delta == 0) return 0
        val target = (scroll + delta).coerceIn(0, maxOf(0, contentLength - visibleLength))
        val consumed = target - scroll
        scroll = target
        fill(recycler)
        // Returning the clamped amount tells RecyclerView where the edge is. With scroll 900, a
        // limit of 1000 and delta 300, the content moves to 1000 and the call returns 100.
        return consumed
    }

    override fun scrollToPosition(position: Int) {
        // Only positions from the last computeCells count; before the first layout the list is
        // empty and every call is ignored.
        if (position < 0 || position >= itemCells.size) return
        scroll = (itemCells[position].top * cellSize)
            .coerceIn(0, maxOf(0, contentLength - visibleLength))
        requestLayout()
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State) = scroll
    override fun computeVerticalScrollExtent(state: RecyclerView.State) = visibleLength
    override fun computeVerticalScrollRange(state: RecyclerView.State) = contentLength
    override fun computeHorizontalScrollOffset(state: RecyclerView.State) = scroll
    override fun computeHorizontalScrollExtent(state: RecyclerView.State) = visibleLength
    override fun computeHorizontalScrollRange(state: RecyclerView.State) = contentLength
}
