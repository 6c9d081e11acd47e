/*
 * Replaces emoji characters in a Spannable with EmojiconSpan image spans. A static table maps code
 * points to drawable ids, and a second table keyed by single chars is consulted for characters
 * from 0xE000 to 0xEFFF. addEmojiSpans first removes every EmojiconSpan from the text, then walks
 * the chosen range one code point at a time and adds a span wherever a drawable id is found. The
 * shorter overload processes the whole text.
 */
package com.elritix.bumblebeeapp.emojicon.emojicon;

import android.content.Context;
import android.text.Spannable;
import android.util.SparseIntArray;

import com.elritix.bumblebeeapp.emojicon.R;

/**
 * Map of unicode characters to images and methods to add emojicon spans
 */
public final class EmojiconMapper {

	/**
	 * Code point to drawable id; a missing key returns 0, which the walk treats as no emoji. The
	 * constructor argument is only an initial capacity.
	 */
	private final static SparseIntArray emojiMap = new SparseIntArray(846);

	/**
	 * Consulted only for chars that pass isEmojiChar; a miss returns 0.
	 */
	private final static SparseIntArray symbolMap = new SparseIntArray(471);

	static {
		// 笑
		emojiMap.put(0x1f604, R.drawable.emoji_1f604);
		// Each entry maps one code point to the drawable of the same hex name. Code points above
		// 0xFFFF are stored as whole ints, not as surrogate pairs.
		emojiMap.put(0x1f603, R.drawable.emoji_1f603);
		emojiMap.put(0x1f600, R.drawable.emoji_1f600);
		emojiMap.put(0x1f60a, R.drawable.emoji_1f60a);
		// A single-char code point, found by the same code-point path because 0x263a is above
		// 0xff.
		emojiMap.put(0x263a, R.drawable.emoji_263a);
		emojiMap.put(0x1f609, R.drawable.emoji_1f609);
		emojiMap.put(0x1f60d, R.drawable.emoji_1f60d);
		emojiMap.put(0x1f618, R.drawable.emoji_1f618);
		emojiMap.put(0x1f61a, R.drawable.emoji_1f61a);
		emojiMap.put(0x1f617, R.drawable.emoji_1f617);
		emojiMap.put(0x1f619, R.drawable.emoji_1f619);
		emojiMap.put(0x1f61c, R.drawable.emoji_1f61c);
		emojiMap.put(0x1f61d, R.drawable.emoji_1f61d);
		emojiMap.put(0x1f61b, R.drawable.emoji_1f61b);
		emojiMap.put(0x1f633, R.drawable.emoji_1f633);
		emojiMap.put(0x1f601, R.drawable.emoji_1f601);
		emojiMap.put(0x1f614, R.drawable.emoji_1f614);
		emojiMap.put(0x1f60c, R.drawable.emoji_1f60c);
		emojiMap.put(0x1f612, R.drawable.emoji_1f612);
		emojiMap.put(0x1f61e, R.drawable.emoji_1f61e);
		emojiMap.put(0x1f623, R.drawable.emoji_1f623);
		emojiMap.put(0x1f622, R.drawable.emoji_1f622);
		emojiMap.put(0x1f602, R.drawable.emoji_1f602);
		emojiMap.put(0x1f62d, R.drawable.emoji_1f62d);
		emojiMap.put(0x1f62a, R.drawable.emoji_1f62a);
		emojiMap.put(0x1f625, R.drawable.emoji_1f625);
		emojiMap.put(0x1f630, R.drawable.emoji_1f630);
		emojiMap.put(0x1f605, R.drawable.emoji_1f605);
		emojiMap.put(0x1f613, R.drawable.emoji_1f613);
		emojiMap.put(0x1f629, R.drawable.emoji_1f629);
		emojiMap.put(0x1f62b, R.drawable.emoji_1f62b);
		emojiMap.put(0x1f628, R.drawable.emoji_1f628);
		emojiMap.put(0x1f631, R.drawable.emoji_1f631);
		emojiMap.put(0x1f620, R.drawable.emoji_1f620);
		emojiMap.put(0x1f621, R.drawable.emoji_1f621);
		emojiMap.put(0x1f624, R.drawable.emoji_1f624);
		emojiMap.put(0x1f616, R.drawable.emoji_1f616);
		emojiMap.put(0x1f606, R.drawable.emoji_1f606);
		emojiMap.put(0x1f60b, R.drawable.emoji_1f60b);
		emojiMap.put(0x1f637, R.drawable.emoji_1f637);
		emojiMap.put(0x1f60e, R.drawable.emoji_1f60e);
		emojiMap.put(0x1f634, R.drawable.emoji_1f634);
		emojiMap.put(0x1f635, R.drawable.emoji_1f635);
		emojiMap.put(0x1f632, R.drawable.emoji_1f632);
		emojiMap.put(0x1f61f, R.drawable.emoji_1f61f);
		emojiMap.put(0x1f626, R.drawable.emoji_1f626);
		emojiMap.put(0x1f627, R.drawable.emoji_1f627);
		emojiMap.put(0x1f608, R.drawable.emoji_1f608);
		emojiMap.put(0x1f47f, R.drawable.emoji_1f47f);
		emojiMap.put(0x1f62e, R.drawable.emoji_1f62e);
		emojiMap.put(0x1f62c, R.drawable.emoji_1f62c);
		emojiMap.put(0x1f610, R.drawable.emoji_1f610);
		emojiMap.put(0x1f615, R.drawable.emoji_1f615);
		emojiMap.put(0x1f62f, R.drawable.emoji_1f62f);
		emojiMap.put(0x1f636, R.drawable.emoji_1f636);
		emojiMap.put(0x1f607, R.drawable.emoji_1f607);
		emojiMap.put(0x1f60f, R.drawable.emoji_1f60f);
		emojiMap.put(0x1f611, R.drawable.emoji_1f611);
	}

	/**
	 * Get the emoji resource
	 *
	 * @param context Context
	 * @param unicode Unicode
	 * @return An emoji resource
	 */
	private static int getEmojiResource(Context context, int unicode) {
		// Returns 0 for any code point not in the table.
		return emojiMap.get(unicode);
	}

	/**
	 * Add emojicons to a spannable string builder
	 *
	 * @param context Context
	 * @param text spannable string builder
	 * @param emojiconSize int
	 * @param emojiconAlignment int
	 * @param useSystemDefault boolean
	 * @param textStart start index
	 * @param textLength length of text to insert emojicon to
	 * @param lineHeight line height of the text in pixels
	 */
	public static void addEmojiSpans(Context context, Spannable text, int emojiconSize,
			int emojiconAlignment, int lineHeight, int textStart, int textLength, boolean useSystemDefault) {
		// With system-default drawing, the text is left untouched, including any spans it already
		// carries.
		if (useSystemDefault) {
			return;
		}

		// A negative length, or one reaching past the end, means "to the end of the text".
		// Example: for length 10 and textStart 2, textLength -1 gives 8 and textLength 3 gives 3.
		// A textStart beyond the end yields a negative count, and the loop does nothing.
		int textLengthToProcess = textLength < 0 || textLength >= (text.length() - textStart) ? (text.length() - textStart) : textLength;

        // remove spans throughout all text
        EmojiconSpan[] oldSpans = text.getSpans(0, text.length(), EmojiconSpan.class);
        // Clearing first stops spans from piling up over repeated passes. It also means text
        // outside the processed range loses its images.
        for (int i = 0; i < oldSpans.length; i++) {
            text.removeSpan(oldSpans[i]);
        }
        
		int i = textStart;
		while (i < textStart + textLengthToProcess) {
            int emojiResId = 0;
            int skipCount = 0;
            char c = text.charAt(i);
            // Chars from 0xE000 to 0xEFFF first try the single-char table; a hit consumes exactly
            // one char.
            if (isEmojiChar(c)) {
                emojiResId = getSymbolResource(c);
                if (emojiResId != 0) {
                    skipCount = 1;
                }
            }
            
            // Otherwise the full code point is read, so U+1F604, stored as two chars, gets
            // skipCount 2. Values up to 0xff are never looked up, so ASCII and Latin-1 text is
            // passed over.
            if (emojiResId == 0) {
                int codePoint = Character.codePointAt(text, i);
                skipCount = Character.charCount(codePoint);
                if (codePoint > 0xff) {
                    emojiResId = getEmojiResource(context, codePoint);
                }
            }
            
            // The span covers exactly the emoji's chars, so the characters stay in the text and
            // only their drawing changes. EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out
            // of the span.
            if (emojiResId > 0) {
                text.setSpan(new EmojiconSpan(context, emojiResId, emojiconSize, emojiconAlignment, lineHeight), i, i + skipCount,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // skipCount is at least 1 on every path, so the loop always advances.
            i += skipCount;
        }
	}

	/**
	 * Add emojicons to a spannable string builder
	 *
	 * @param context Context
	 * @param text spannable string builder
	 * @param emojiconSize int
	 * @param emojiconAlignment int
	 * @param useSystemDefault boolean
	 * @param lineHeight line height of the text in pixels
	 */
	public static void addEmojiSpans(Context context, Spannable text, int emojiconSize,
			int emojiconAlignment, int lineHeight, boolean useSystemDefault) {
		// -1 selects everything from index 0 to the end, by the clamp above.
		addEmojiSpans(context, text, emojiconSize, emojiconAlignment, lineHeight, 0, -1, useSystemDefault);
	}
    
    private static boolean isEmojiChar(char c) {
        // True for chars 0xE000 to 0xEFFF: shifting out the low 12 bits leaves 0xE, as with 0xE04A
        // >> 12.
        return c >> 12 == 0xe;
    }
    
    private static int getSymbolResource(char c) {
        return symbolMap.get(c);
    }
}
