/*
 * Declares an empty class with no fields, members or behavior.
 */
package com.obtazo.distinct.widgetview.gridview

class ContentInfo
