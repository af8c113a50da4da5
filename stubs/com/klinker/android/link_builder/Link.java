// Stand-in for com.klinker.android.link_builder.Link (link_builder is not served): a text to turn
// into a clickable link and how it looks; only the members the app calls.
package com.klinker.android.link_builder;

public class Link {

	public interface OnClickListener {
		void onClick(String clickedText);
	}

	final String text;
	int textColor;
	int textColorOfHighlightedLink;
	float highlightAlpha;
	boolean underlined;
	boolean bold;
	OnClickListener clickListener;

	/**
	 * Text matches only; the library's Link can also be built from a regex Pattern, which this
	 * stub lacks.
	 */
	public Link(String text) {
		this.text = text;
	}

	public Link setTextColor(int textColor) {
		this.textColor = textColor;
		return this;
	}

	public Link setTextColorOfHighlightedLink(int textColorOfHighlightedLink) {
		this.textColorOfHighlightedLink = textColorOfHighlightedLink;
		return this;
	}

	public Link setHighlightAlpha(float highlightAlpha) {
		this.highlightAlpha = highlightAlpha;
		return this;
	}

	public Link setUnderlined(boolean underlined) {
		this.underlined = underlined;
		return this;
	}

	public Link setBold(boolean bold) {
		this.bold = bold;
		return this;
	}

	public Link setOnClickListener(OnClickListener clickListener) {
		this.clickListener = clickListener;
		return this;
	}
}
