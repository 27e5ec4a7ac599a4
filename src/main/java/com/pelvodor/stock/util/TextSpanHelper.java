/*
 * Turns message and comment text into SpannableStrings by scanning it with a regular expression
 * and adding spans at each match. highlightText only colors: $...$ text, @names and 《titles》 in
 * blue, gains in rise or down colors, and zero percents in a separate color. applyEmotionSpans
 * makes @names and $...$ clickable through UserMentionSpan and StockMentionSpan, and swaps face
 * tokens for scaled images. applyFaceSpans does only the face swap, for an EditText. Clicks end in
 * searchStock or searchUser, whose replies StockSearchCallback or UserSearchCallback turn into a
 * new screen or a toast.
 */
package com.pelvodor.stock.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.myface.EmotionUtils;
import com.loopj.android.http.RequestParams;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本高亮、链接与表情Span处理工具类
 */

public class TextSpanHelper {
    /**
     * The class has no instance fields, so every call behaves the same whichever instance runs it.
     */
    public static TextSpanHelper instance;

    private TextSpanHelper() {

    }

    public static TextSpanHelper getInstance() {
        if (instance == null) {
            instance = new TextSpanHelper();
            return instance;
        } else {
            return instance;
        }
    }

    /*消息中高亮显示文本*/
    public SpannableString highlightText(final Context context, String text, TextView tv) {
        // Spans are added to this copy and returned. Only the view's movement method is set here,
        // so the caller must still set the returned text on the view.
        SpannableString spannableString = new SpannableString(text);
        // Each find matches exactly one alternative, so only one group below is non-null. Groups 1
        // and 2 are $...$ text, and 3 and 4 are 累计收益 with a positive or negative value. Groups 5
        // and 6 are a number, a Chinese comma, then a positive or negative percent. Group 7 is an
        // @name, group 8 is a value followed by "，0%", and group 9 is 《...》. \D also matches '$',
        // so the lazy +? ends each $...$ match at the next '$'.
        Pattern DefaultPattern = Pattern.compile("(\\$[\\s\\D\\u4e00-\\u9fa5\\w]+?\\$)|(\\$[\u4e00-\u9fa5(d{8})\\w\\s\\D]+?\\$)|(累计收益[0-9]+.[0-9]{0,2}\\%)|(累计收益-[0-9]+.[0-9]{0,2}\\%)|([0-9]+.[0-9]{0,9}，[0-9]+.[0-9]{0,2}\\%)|([0-9]+.[0-9]{0,9}，-[0-9]+.[0-9]{0,2}\\%)|(@[\u4e00-\u9fa5\\w]+)|([0-9]+.{0,1}[0-9]{0,9}，0\\%)|(\\《[\\s\\D\\u4e00-\\u9fa5\\w]+\\》)");
        Matcher matcher = DefaultPattern.matcher(spannableString);
        // Runs at most once. If any match exists it sets LinkMovementMethod on the view and resets
        // the matcher, so the loop below scans again from the start; without the reset the first
        // match would be skipped.
        while (matcher.find()) {
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            matcher.reset();
            break;
        }
        // Spans from different matches never overlap, because each find resumes after the previous
        // match ends.
        while (matcher.find()) {
            String stockText = matcher.group(1);
            String digitalText = matcher.group(2);
            String grewGain = matcher.group(3);
            String fallGain = matcher.group(4);
            String rewSpecial = matcher.group(5);
            String failSpecial = matcher.group(6);
            String aiteText = matcher.group(7);
            String zeroPercentText = matcher.group(8);
            String bookTitleText = matcher.group(9);
            if (stockText != null && stockText.length() >= 2) {
                int start = matcher.start(1);
                int end = start + stockText.length();
                spannableString.setSpan(
                        new ForegroundColorSpan(context.getResources().getColor(R.color.txt_tone_blue2)),
                        start, end,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE); // Span to add
            }
            if (digitalText != null && digitalText.length() >= 2) {
                int start = matcher.start(2);
                int end = start + digitalText.length();
                spannableString.setSpan(
                        new ForegroundColorSpan(context.getResources().getColor(R.color.txt_tone_blue2)),
                        start, end,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE); // Span to add
            }
            if (grewGain != null) {
                int start = matcher.start(3);
                int end = start + grewGain.length();
                // start + 4 skips the four characters of 累计收益, so for "累计收益12.5%" only "12.5%"
                // takes the rise color.
                spannableString.setSpan(
                        new ForegroundColorSpan(context.getResources().getColor(R.color.txt_semantic_rise2)),
                        start + 4, end,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE); // Span to add
            }
            if (fallGain != null) {
                int start = matcher.start(4);
                int end = start + fallGain.length();
                // Same offset for the falling case: in "累计收益-3.2%" the colored part is "-3.2%".
                spannableString.setSpan(
                        new ForegroundColorSpan(context.getResources().getColor(R.color.txt_semantic_down2)),
                        start + 4, end,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE); // Span to add
            }
            if (rewSpecial != null) {
                int start = matcher.start(5);
                int end = start + rewSpecial.length();
                // Groups 5 and 6 color the whole match, with the number and the percent together.
                spannableString.setSpan(
                        new ForegroundColorSpan(context.getResources().getColor(R.color.txt_semantic_rise2)),
                        start, end,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE); // Span to add
            }
            if (failSpecial != null) {
                int start = matcher.start(6);
                int end = start + failSpecial.length();
                spannableString.setSpan(
                        new ForegroundColorSpan(context.getResources().getColor(R.color.txt_semantic_down2)),
                        start, end,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE); // Span to add
            }
            if (aiteText != null) {
                int start = matcher.start(7);
                int end = start + aiteText.length();
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.txt_tone_blue2)), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (zeroPercentText != null) {
                // For "3.25，0%" at the end of the text, group 5 fails: after the 0 its dot takes
                // the '%' and no '%' is left for the final sign, so group 8 matches instead.
                int start = matcher.start(8);
                int end = start + zeroPercentText.length();
                Log.i("====nega", "====" + zeroPercentText.toString());
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_emaemg_exp)), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (bookTitleText != null) {
                int start = matcher.start(9);
                int end = start + bookTitleText.length();
                Log.i("====not", "====" + bookTitleText.toString());
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.txt_tone_blue2)), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * 评论回复中股票、@和表情的处理方法
     */
    public SpannableString applyEmotionSpans(Context context, String text, TextView tv, Context searchContext) {
        SpannableString spannableString = new SpannableString(text);
        // Group 1 is an @name, group 2 is $...$ text, and group 3 is a whole face token:
        // #[face/png/f_static_, then three digits, then .png]#. Groups 4 and 5 are inner parts of
        // that token and are never read.
        Pattern DefaultPattern = Pattern.compile("(@[\u4e00-\u9fa5\\w]+)|(\\$[\u4e00-\u9fa5(d{8})\\w\\s\\D]+?\\$)|((\\#\\[face/png/f_static_)\\d{3}(.png\\]\\#))");
        Matcher matcher = DefaultPattern.matcher(spannableString);
        // Same one-pass check as in highlightText: set the link movement method only when there is
        // a match, then rewind.
        while (matcher.find()) {
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            matcher.reset();
            break;
        }
        while (matcher.find()) {
            String aiteText = matcher.group(1);
            String stockText = matcher.group(2);
            String emotionText = matcher.group(3);
            if (aiteText != null && aiteText.length() >= 2) {
                int start = matcher.start(1);
                int end = start + aiteText.length();

                // Both contexts are the first argument. searchContext is used only for the stock span's
                // search.
                spannableString.setSpan(new UserMentionSpan(this, context, aiteText, context), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (stockText != null && stockText.length() >= 2) {
                int start = matcher.start(2);
                int end = start + stockText.length();

                // The stock span gets searchContext, which it uses for the search and for its
                // format-error toast.
                spannableString.setSpan(new StockMentionSpan(this, context, stockText, searchContext), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (emotionText != null) {
                int start = matcher.start(3);
                int end = start + emotionText.length();
                // EmotionUtils maps the full token text to a drawable resource id. If decoding
                // yields no bitmap, the token stays as plain text.
                int emotionImg = EmotionUtils.getImgByName(emotionText);
                Bitmap bm = BitmapFactory.decodeResource(context.getResources(), emotionImg);
                if (bm != null) {
                    // The image is squared to the view's text size in pixels, so a 42px font gives
                    // a 42x42 bitmap.
                    int imgSize = (int) tv.getTextSize();
                    bm = Bitmap.createScaledBitmap(bm, imgSize, imgSize, true);
                    // This is an exact float comparison: only a multiplier of exactly 1.5f selects
                    // CenteredImageSpan, and any other spacing uses a plain ImageSpan.
                    if (tv.getLineSpacingMultiplier() == 1.5f) {
                        CenteredImageSpan span = new CenteredImageSpan(this, context, bm);
                        spannableString.setSpan(span, start, end,
                                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        ImageSpan span = new ImageSpan(context, bm);
                        spannableString.setSpan(span, start, end,
                                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        return spannableString;
    }

    /**
     * Uses the same pattern as applyEmotionSpans but adds spans only for face tokens. @ and $
     * matches are still consumed, so a face token lying inside a $...$ run is not replaced.
     */
    public SpannableString applyFaceSpans(String content, Context context, EditText editText) {
        SpannableString spannableString = new SpannableString(content);

        Pattern DefaultPattern = Pattern.compile("(@[\u4e00-\u9fa5\\w]+)|(\\$[\u4e00-\u9fa5(d{8})\\w\\s\\D]+?\\$)|((\\#\\[face/png/f_static_)\\d{3}(.png\\]\\#))");

        Matcher matcher = DefaultPattern.matcher(spannableString);
        // Sets the link movement method on the EditText when any match exists, then rewinds for
        // the real pass.
        while (matcher.find()) {
            editText.setMovementMethod(LinkMovementMethod.getInstance());
            matcher.reset();
            break;
        }
        while (matcher.find()) {
            String emotionText = matcher.group(3);

            if (emotionText != null) {
                int start = matcher.start(3);
                int end = start + emotionText.length();
                int emotionImg = EmotionUtils.getImgByName(emotionText);

                Bitmap bm = BitmapFactory.decodeResource(context.getResources(), emotionImg);
                if (bm != null) {

                    // The scaling and the 1.5f spacing test mirror applyEmotionSpans, using the
                    // EditText's text size and spacing.
                    int imgSize = (int) editText.getTextSize();

                    bm = Bitmap.createScaledBitmap(bm, imgSize, imgSize, true);

                    if (editText.getLineSpacingMultiplier() == 1.5f) {
                        CenteredImageSpan span = new CenteredImageSpan(this, context, bm);
                        spannableString.setSpan(span, start, end,
                                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        ImageSpan span = new ImageSpan(context, bm);
                        spannableString.setSpan(span, start, end,
                                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }


                }
            }

        }
        return spannableString;
    }

    /**
     * Sends a GET to /stock/search for one result at offset 0, with the keyword and sec_type "1".
     * StockSearchCallback then opens the stock or shows a toast.
     */
    public void searchStock(String keyword, Context context) {

        RequestParams requestParams = new RequestParams();
        requestParams.put("limit", 1);
        requestParams.put("offset", 0);
        requestParams.put("keyword", keyword);
        requestParams.put("sec_type", "1");
        new ApiClient(context).get("/stock/search", requestParams, new StockSearchCallback(this, context));
    }

    /**
     * Sends a POST to /search/user for one result of type "person". UserSearchCallback then opens
     * the personal center or shows a toast.
     */
    public void searchUser(String keyword, Context context) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("limit", 1);
        requestParams.put("offset", 0);
        requestParams.put("keyword", keyword);
        requestParams.put("type", "person");
        new ApiClient(context).post("/search/user", requestParams, new UserSearchCallback(this, context));
    }
}
