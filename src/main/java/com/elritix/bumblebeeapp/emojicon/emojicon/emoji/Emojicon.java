package com.elritix.bumblebeeapp.emojicon.emojicon.emoji;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Simple Object representing an Emojicon.
 */
public class Emojicon implements Parcelable {
    private int type;
    private char character;
    private String unicode;

    /**
     * Instances come only from the static factories or from a Parcel.
     */
    private Emojicon() {
    }

    /**
     * Reads in the same order writeToParcel writes: an int, the char as an int, then the string.
     * Changing one side breaks the other.
     */
    public Emojicon(Parcel source) {
        type = source.readInt();
        character = (char) source.readInt();
        unicode = source.readString();
    }

    public static Emojicon fromChar(char emojiChar) {
        Emojicon emoji = new Emojicon();
        emoji.unicode = Character.toString(emojiChar);
        return emoji;
    }

    /**
     * Get the Emojicon from the Unified code (eg. U+1F604 is encoded as 0x1F604)
     *
     * @param codePoint Unicode code point (eg. 0x1F604)
     * @return {@link Emojicon}
     */
    public static Emojicon fromCodePoint(int codePoint) {
        Emojicon emoji = new Emojicon();
        emoji.unicode = toEmojiString(codePoint);
        return emoji;
    }

    /**
     * Get {@link String} representation of Unified Code. It supports unicode code points.
     *
     * @param codePoint Unicode code point
     * @return {@link String} Unicode string representation
     */
    final public static String toEmojiString(int codePoint) {
        // Code points from 0x10000 up need a surrogate pair, so 0x1F604 becomes two chars and
        // 0x263A one. Above 0x10FFFF, Character.toChars throws IllegalArgumentException.
        if (Character.charCount(codePoint) == 1) {
            return String.valueOf((char) codePoint);
        } else {
            return new String(Character.toChars(codePoint));
        }
    }

    /**
     * Returns the unicode string.
     */
    public String getUnicode() {
        return unicode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two items are same if their unicode strings are equal.
     *
     * @param o Emoji to compare
     */
    @Override
    public boolean equals(Object o) {
        // Only unicode is compared; type and character are ignored, matching hashCode.
        return (o instanceof Emojicon && unicode.equals(((Emojicon) o).unicode));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        return unicode.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(character);
        dest.writeString(unicode);
    }

    /**
     * The creator class must be named CREATOR for all the Parcelable
     * objects.
     */
    public static final Parcelable.Creator<Emojicon> CREATOR = new EmojiconCreator();

}
