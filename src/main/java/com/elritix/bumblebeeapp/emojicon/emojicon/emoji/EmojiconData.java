/*
 * Fixed table of the emojicons offered for display, built once when the class loads and kept in
 * array order. Each entry wraps a string made from a single code point. Emojicon compares and
 * hashes by that string, so two entries with the same code point would be equal.
 */
package com.elritix.bumblebeeapp.emojicon.emojicon.emoji;

/**
 * Holds the available emojicons in display order.
 */
public class EmojiconData {
    /**
     * Most entries use fromCodePoint, which gives a surrogate pair for code points above 0xFFFF:
     * 0x1F604 has a Character.charCount of 2, so toEmojiString returns the two chars from
     * Character.toChars. The one fromChar entry, 0x263A, fits in a single char and yields a
     * one-char string. Passing it to fromCodePoint would give the same string, since its charCount
     * is 1. Inserting an entry shifts the position of every entry after it.
     */
    public static final Emojicon[] EMOJIS = new Emojicon[]{
            Emojicon.fromCodePoint(0x1F604),
            Emojicon.fromCodePoint(0x1F603),
            Emojicon.fromCodePoint(0x1F600),
            Emojicon.fromCodePoint(0x1F60A),
            Emojicon.fromChar((char) 0x263A),
            Emojicon.fromCodePoint(0x1F609),
            Emojicon.fromCodePoint(0x1F60D),
            Emojicon.fromCodePoint(0x1F618),
            Emojicon.fromCodePoint(0x1F61A),
            Emojicon.fromCodePoint(0x1F617),
            Emojicon.fromCodePoint(0x1F619),
            Emojicon.fromCodePoint(0x1F61C),
            Emojicon.fromCodePoint(0x1F61D),
            Emojicon.fromCodePoint(0x1F61B),
            Emojicon.fromCodePoint(0x1F633),
            Emojicon.fromCodePoint(0x1F601),
            Emojicon.fromCodePoint(0x1F614),
            Emojicon.fromCodePoint(0x1F60C),
            Emojicon.fromCodePoint(0x1F612),
            Emojicon.fromCodePoint(0x1F61E),
            Emojicon.fromCodePoint(0x1F623),
            Emojicon.fromCodePoint(0x1F622),
            Emojicon.fromCodePoint(0x1F602),
            Emojicon.fromCodePoint(0x1F62D),
            Emojicon.fromCodePoint(0x1F62A),
            Emojicon.fromCodePoint(0x1F625),
            Emojicon.fromCodePoint(0x1F630),
            Emojicon.fromCodePoint(0x1F605),
            Emojicon.fromCodePoint(0x1F613),
            Emojicon.fromCodePoint(0x1F629),
            Emojicon.fromCodePoint(0x1F62B),
            Emojicon.fromCodePoint(0x1F628),
            Emojicon.fromCodePoint(0x1F631),
            Emojicon.fromCodePoint(0x1F620),
            Emojicon.fromCodePoint(0x1F621),
            Emojicon.fromCodePoint(0x1F624),
            Emojicon.fromCodePoint(0x1F616),
            Emojicon.fromCodePoint(0x1F606),
            Emojicon.fromCodePoint(0x1F60B),
            Emojicon.fromCodePoint(0x1F637),
            Emojicon.fromCodePoint(0x1F60E),
            Emojicon.fromCodePoint(0x1F634),
            Emojicon.fromCodePoint(0x1F635),
            Emojicon.fromCodePoint(0x1F632),
            Emojicon.fromCodePoint(0x1F61F),
            Emojicon.fromCodePoint(0x1F626),
            Emojicon.fromCodePoint(0x1F627),
            Emojicon.fromCodePoint(0x1F608),
            Emojicon.fromCodePoint(0x1F47F),
            Emojicon.fromCodePoint(0x1F62E),
            Emojicon.fromCodePoint(0x1F62C),
            Emojicon.fromCodePoint(0x1F610),
            Emojicon.fromCodePoint(0x1F615),
            Emojicon.fromCodePoint(0x1F62F),
            Emojicon.fromCodePoint(0x1F636),
            Emojicon.fromCodePoint(0x1F607)
    };
}
