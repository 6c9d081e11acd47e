/*
 * A replacement span that draws an emoji drawable in place of its characters. getDrawable loads
 * the drawable lazily, scales it to emojiSize high with its aspect ratio kept, and sets bounds
 * that centre it in a line of lineHeight. draw fetches it through a weak-reference cache and
 * shifts it by the span's alignment.
 */
package com.elritix.bumblebeeapp.emojicon.emojicon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import java.lang.ref.WeakReference;

class EmojiconSpan extends DynamicDrawableSpan {
    private final Context context;
    private Drawable drawable;
    private WeakReference<Drawable> drawableRef;
    private final int resourceId;
    private final int emojiSize;
    private int verticalOffset;
    private int drawHeight;
    private int drawWidth;
    private final int lineHeight;

    public EmojiconSpan(Context context, int resourceId, int emojiSize, int verticalAlignment, int lineHeight) {
        super(verticalAlignment);
        this.context = context;
        this.resourceId = resourceId;
        this.emojiSize = emojiSize;
        // Until the drawable loads, width and height both equal emojiSize.
        this.drawHeight = emojiSize;
        this.drawWidth = emojiSize;
        this.lineHeight = lineHeight;
    }
    
    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = drawableRef;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        if (d == null) {
            d = getDrawable();
            drawableRef = new WeakReference<Drawable>(d);
        }

        return d;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getCachedDrawable();
        canvas.save();
        // For non-baseline alignment, the drawable's bottom bound lands on the line's bottom.
        int transY = bottom - drawable.getBounds().bottom;
        // baseline alignment is drawn vertically centred in the line
        if (mVerticalAlignment == ALIGN_BASELINE)
            transY = (bottom - top) / 2 + top - (drawable.getBounds().bottom-drawable.getBounds().top)/2 - verticalOffset;
        
        // Example: with top 0, bottom 40, lineHeight 40 and emojiSize 32, the bounds run 4 to 36.
        // Bottom alignment gives transY 4 and draws at 8 to 40; baseline gives 20-16-4 = 0 and
        // draws at 4 to 36, centred.
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        if (drawable == null) {
            // Any exception is swallowed. If the resource load itself fails, drawable stays null,
            // null is returned, and the next call tries again.
            try {
                drawable = context.getResources().getDrawable(resourceId);
                drawHeight = emojiSize;
                // Width keeps the image's aspect ratio: a 64x48 image at emojiSize 32 gets width
                // 32*64/48 = 42.
                drawWidth = drawHeight * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                // Offset that centres the image in the line; draw subtracts it again for baseline
                // alignment, so it is not applied twice.
                verticalOffset = (lineHeight - drawHeight) / 2;
                drawable.setBounds(0, verticalOffset, drawWidth, verticalOffset + drawHeight);
            } catch (Exception e) {
            }
        }
        return drawable;
    }
}
