/*
 * Renders an HTML string into a TextView. Html.fromHtml builds the spans, with <img> tags resolved
 * through a PicassoImageGetter tied to the TextView, and trailing newlines are then cut. Each
 * URLSpan is swapped for a ClickableSpan that opens its URL with an ACTION_VIEW intent from the
 * given context.
 */
package com.zenbetor.berau.hse.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

public class HtmlTextUtil {

	/**
	 * Copies the URLSpan's start, end and flags so the replacement covers exactly the same text,
	 * then removes the original so only the ClickableSpan handles taps.
	 */
	private static void makeLinkClickable(Context context, SpannableStringBuilder strBuilder,
										  final URLSpan span) {
		int start = strBuilder.getSpanStart(span);
		int end = strBuilder.getSpanEnd(span);
		int flags = strBuilder.getSpanFlags(span);
		ClickableSpan clickable = new ClickableSpan() {
			public void onClick(View view) {
				Uri uri = Uri.parse(span.getURL());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				context.startActivity(intent);
			}
		};
		strBuilder.setSpan(clickable, start, end, flags);
		strBuilder.removeSpan(span);
	}

	public static void setTextViewHTML(Context context, TextView textView, String html) {

		//Replace the ImageGetter tag by one with url
		PicassoImageGetter imageGetter = new PicassoImageGetter(context, textView);

		//Retrive plain HTML text without <html>, <body>, ... but with <img>
		CharSequence sequence;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			sequence = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
		} else {
			sequence = Html.fromHtml(html, imageGetter, null);
		}
		sequence = noTrailingwhiteLines(sequence);
		//Retrieve the created URLSpans
		SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
		URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
		for (URLSpan span : urls) {
			makeLinkClickable(context, strBuilder, span);
		}
		textView.setText(strBuilder);
		// Without LinkMovementMethod, the TextView never delivers taps to the ClickableSpans.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Strips only trailing '\n' characters, e.g. "text\n\n" becomes "text"; other whitespace is
	 * kept, and empty input is returned unchanged.
	 */
	static CharSequence noTrailingwhiteLines(CharSequence text) {
		while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
			text = text.subSequence(0, text.length() - 1);
		}
		return text;
	}
}
