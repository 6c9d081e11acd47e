/*
 * Bundles a single EmojiconTextView reference, with no behaviour of its own.
 */
package com.elritix.bumblebeeapp.emojicon;

import com.elritix.bumblebeeapp.emojicon.emojicon.EmojiconTextView;

class EmojiconHolder {
    EmojiconTextView textView;
}
