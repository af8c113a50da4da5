// Stand-in for com.klinker.android.link_builder.LinkBuilder (link_builder is not served): makes
// every occurrence of each link's text in a TextView a clickable span; only the members the app calls.
package com.klinker.android.link_builder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LinkBuilder {
	private final TextView textView;
	private final List<Link> links = new ArrayList<>();

	private LinkBuilder(TextView textView) {
		this.textView = textView;
	}

	public static LinkBuilder on(TextView textView) {
		return new LinkBuilder(textView);
	}

	public LinkBuilder addLink(Link link) {
		links.add(link);
		return this;
	}

	public void build() {
		SpannableString spannable = new SpannableString(textView.getText());
		String text = spannable.toString();
		for (final Link link : links) {
			int start = text.indexOf(link.text);
			while (start >= 0) {
				int end = start + link.text.length();
				spannable.setSpan(new ClickableSpan() {
					@Override
					public void onClick(View widget) {
						if (link.clickListener != null) {
							link.clickListener.onClick(link.text);
						}
					}

					@Override
					public void updateDrawState(TextPaint ds) {
						ds.setColor(link.textColor);
						ds.setUnderlineText(link.underlined);
						ds.setFakeBoldText(link.bold);
					}
				}, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				start = text.indexOf(link.text, end);
			}
			// A pressed link is shown in the highlighted colour at the given alpha.
			int highlight = link.textColorOfHighlightedLink;
			// The library's spans paint each pressed link's own highlighted colour as a
			// background; this stub sets one TextView highlight colour, so the last link's colour
			// and alpha serve all links.
			textView.setHighlightColor(Color.argb(Math.round(link.highlightAlpha * 255),
					Color.red(highlight), Color.green(highlight), Color.blue(highlight)));
		}
		textView.setText(spannable);
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
