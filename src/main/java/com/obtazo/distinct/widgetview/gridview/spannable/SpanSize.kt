package com.obtazo.distinct.widgetview.gridview.spannable

/**
 * How many cells an item takes: width across the spans and height along the scroll direction.
 */
data class SpanSize(val width: Int, val height: Int)
