package net.dankito.richtexteditor.android;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;

import net.dankito.richtexteditor.callback.GetCurrentHtmlCallback;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for dankito's RichTextEditor, built on an EditText: the text carries Android style
 * spans (bold, italic, underline, strike-through, super/subscript, relative size, paragraph
 * alignment) that the toolbar commands set on the selection. setHtml reads HTML into spans and
 * getCurrentHtmlAsync writes them back out, so the two round-trip.
 */
public class RichTextEditor extends EditText {
    /** Html.toHtml writes a RelativeSizeSpan as this span; fromHtml does not read it back. */
    private static final Pattern SIZE_SPAN = Pattern.compile("<span style=\"font-size:(\\d+)[.,](\\d+)em;\">|<span\\b[^>]*>|</span>");

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        setGravity(Gravity.TOP | Gravity.START);
        setMinLines(5);
    }

    /** Text size in sp. */
    public void setEditorFontSize(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /** The same padding, in pixels, on all four sides. */
    public void setPadding(int padding) {
        setPadding(padding, padding, padding, padding);
    }

    public void enterEditingMode() {
        setEnabled(true);
        setFocusableInTouchMode(true);
        requestFocus();
        setSelection(length());
    }

    public void setHtml(String html) {
        SpannableStringBuilder text = new SpannableStringBuilder(
                Html.fromHtml(markSizes(html == null ? "" : html), Html.FROM_HTML_MODE_COMPACT, null, this::handleSizeTag));
        while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
            text.delete(text.length() - 1, text.length());
        }
        setText(text);
    }

    public String getHtml() {
        return Html.toHtml(getText(), Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL).trim();
    }

    public void getCurrentHtmlAsync(GetCurrentHtmlCallback callback) {
        callback.htmlRetrieved(getHtml());
    }

    /** Rewrites the font-size spans that getHtml writes as fsNNN tags (NNN = size in percent). */
    private static String markSizes(String html) {
        Matcher m = SIZE_SPAN.matcher(html);
        Deque<String> open = new ArrayDeque<>();
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String replacement;
            if (m.group(1) != null) {
                String tag = "fs" + Math.round(Float.parseFloat(m.group(1) + "." + m.group(2)) * 100);
                open.push("</" + tag + ">");
                replacement = "<" + tag + ">";
            } else if (m.group().startsWith("</")) {
                replacement = open.isEmpty() ? m.group() : open.pop();
            } else {
                open.push("</span>");
                replacement = m.group();
            }
            m.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** Marks where an fsNNN tag opened. */
    private static final class SizeMark {
        final String tag;

        SizeMark(String tag) {
            this.tag = tag;
        }
    }

    private void handleSizeTag(boolean opening, String tag, Editable output, org.xml.sax.XMLReader reader) {
        if (!tag.matches("fs\\d+")) return;
        int end = output.length();
        if (opening) {
            output.setSpan(new SizeMark(tag), end, end, Spanned.SPAN_MARK_MARK);
            return;
        }
        SizeMark[] marks = output.getSpans(0, end, SizeMark.class);
        for (int i = marks.length - 1; i >= 0; i--) {
            if (marks[i].tag.equals(tag)) {
                int start = output.getSpanStart(marks[i]);
                output.removeSpan(marks[i]);
                if (start < end) {
                    output.setSpan(new RelativeSizeSpan(Integer.parseInt(tag.substring(2)) / 100f), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return;
            }
        }
    }

    /**
     * Sets a character style over the selection, or clears it when the whole selection has it.
     * With no selection the style is set at the cursor and grows with what is typed there.
     */
    public void toggleStyle(Predicate<Object> kind, Supplier<Object> factory) {
        Editable text = getText();
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        if (start < 0) return;
        if (start == end) {
            text.setSpan(factory.get(), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return;
        }
        boolean covered = true;
        for (int i = start; i < end && covered; i++) {
            covered = false;
            for (Object span : text.getSpans(i, i + 1, Object.class)) {
                if (kind.test(span)) covered = true;
            }
        }
        clear(text, start, end, kind, span -> factory.get());
        if (!covered) {
            text.setSpan(factory.get(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    /** Sets the text size of the selection relative to the editor's size (1 = normal). */
    public void setFontScale(float scale) {
        Editable text = getText();
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        if (start < 0) return;
        clear(text, start, end, span -> span instanceof RelativeSizeSpan,
                span -> new RelativeSizeSpan(((RelativeSizeSpan) span).getSizeChange()));
        if (scale != 1f) {
            text.setSpan(new RelativeSizeSpan(scale), start, end,
                    start == end ? Spanned.SPAN_INCLUSIVE_INCLUSIVE : Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    /**
     * Aligns the paragraphs touched by the selection. Justified text has no paragraph span in
     * Android: those paragraphs go back to normal alignment and the editor justifies its lines.
     */
    public void setAlignment(Layout.Alignment alignment, boolean justify) {
        Editable text = getText();
        String s = text.toString();
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        if (start < 0) return;
        int paragraphStart = s.lastIndexOf('\n', Math.max(0, start - 1)) + 1;
        if (start == 0) paragraphStart = 0;
        int paragraphEnd = s.indexOf('\n', end);
        paragraphEnd = paragraphEnd < 0 ? s.length() : paragraphEnd + 1;
        clear(text, paragraphStart, paragraphEnd, span -> span instanceof AlignmentSpan,
                span -> new AlignmentSpan.Standard(((AlignmentSpan) span).getAlignment()));
        if (!justify && alignment != Layout.Alignment.ALIGN_NORMAL && paragraphStart < paragraphEnd) {
            text.setSpan(new AlignmentSpan.Standard(alignment), paragraphStart, paragraphEnd, Spanned.SPAN_PARAGRAPH);
        }
        if (justify && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }

    /** Removes the spans of a kind from [start, end), keeping (as copies) their parts outside it. */
    private static void clear(Spannable text, int start, int end, Predicate<Object> kind, Function<Object, Object> copy) {
        for (Object span : text.getSpans(start, end, Object.class)) {
            if (!kind.test(span)) continue;
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            if (spanEnd < start || spanStart > end || (start != end && (spanEnd == start || spanStart == end))) continue;
            text.removeSpan(span);
            if (spanStart < start) text.setSpan(span, spanStart, start, flags);
            if (spanEnd > end) text.setSpan(copy.apply(span), end, spanEnd, flags);
        }
    }
}
