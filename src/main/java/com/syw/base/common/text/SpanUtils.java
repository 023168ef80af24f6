/*
 * Builds styled text for TextViews in two ways: it appends runs to a SpannableStringBuilder and
 * spans exactly the range just appended, or it marks one substring of a SpannableString as a
 * tappable link. Each append method records the builder's length before appending. A span
 * therefore covers only the new text and never an earlier run.
 */
package com.syw.base.common.text;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Coloured and clickable pieces of text.
 */
public final class SpanUtils {
    private SpanUtils() {
    }

    /** Appends text in the colour of a colour resource. */
    public static void appendColored(Context context, SpannableStringBuilder builder, String text, @ColorRes int colorRes) {
        // The length before the append is where the new run starts; e.g. builder "ab" plus text
        // "cd" gives start 2 and end 4.
        int start = builder.length();
        builder.append(text);
        // EXCLUSIVE_EXCLUSIVE stops text appended later from taking this colour, so calls can be
        // chained run after run.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Appends text in a colour value and a size in sp. */
    public static void appendColored(Context context, SpannableStringBuilder builder, String text, @ColorInt int color, int sizeSp) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The true flag makes AbsoluteSizeSpan read sizeSp as scaled pixels, so the size follows
        // the user's font scale.
        builder.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Makes the first occurrence of target in fullText (the text of spannable) clickable, in the
     * given colour and without underline. A target not found changes nothing.
     */
    public static void setClickSpan(SpannableString spannable, String fullText, String target, @ColorInt int color,
                                    View.OnClickListener listener) {
        // An empty target would match at 0 and give a zero-length span, so it is treated as not
        // found. The offsets come from fullText, so they only fit when it equals the spannable's
        // text; e.g. "Read terms" with target "terms" spans 5 to 10.
        int start = target.isEmpty() ? -1 : fullText.indexOf(target);
        if (start < 0) {
            return;
        }
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overrides the default link colour and underline; taps reach onClick only if the
                // TextView uses a movement method such as LinkMovementMethod.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
