/*
 * Wraps text in a SpannableString and styles one chosen range. make records the range of a
 * substring's first match, foregroundColor colors that range, and build returns that same
 * spannable, so later calls add to earlier styling.
 */
package com.zt.idiom.lib_basic.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Styles a part of a text: builder(text).make(part).foregroundColor(color).build().
 */
public class SpanUtil {

    public static Builder builder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableString text;
        private int start, end;

        Builder(CharSequence text) {
            this.text = new SpannableString(text);
        }

        /** Picks the first occurrence of part (nothing when it is absent). */
        public Builder make(String part) {
            start = text.toString().indexOf(part);
            // A miss leaves start at -1, which foregroundColor skips; e.g. "abcabc" with "bc"
            // gives start 1 and end 3.
            end = start < 0 ? start : start + part.length();
            return this;
        }

        public Builder foregroundColor(int color) {
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range uncolored.
            if (start >= 0) {
                text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }

        public CharSequence build() {
            return text;
        }
    }
}
