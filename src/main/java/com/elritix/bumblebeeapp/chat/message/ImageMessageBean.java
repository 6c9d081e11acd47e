/*
 * Image message shown in a photo layout. It holds the image address and pixel size, and it
 * substitutes LayoutDimens.BIG_SIZE for a size that is not positive. scale can shrink the size to
 * fit BIG_SIZE while keeping the aspect ratio.
 */
package com.elritix.bumblebeeapp.chat.message;

import com.elritix.bumblebeeapp.chat.display.DisplayType;
import com.elritix.bumblebeeapp.chat.layout.LayoutType;
import com.elritix.bumblebeeapp.chat.layout.MsgDirection;
import com.elritix.bumblebeeapp.util.ImageUrlUtils;
import com.elritix.bumblebeeapp.util.LayoutDimens;

public class ImageMessageBean extends ChatMessageBean {
    private String imageUrl;
    private int width;
    private int height;

    ImageMessageBean(MsgDirection direction, String imageUrl, int width, int height, String uuid) {
        super(LayoutType.PHOTO, DisplayType.IMAGE, direction, uuid);
        this.imageUrl = imageUrl;
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        // A zero or negative height is replaced by BIG_SIZE and written back to the field, so
        // later reads see the replacement; getWidth does the same for width.
        height = height <= 0 ? LayoutDimens.BIG_SIZE : height;
        return height;
    }

    public String getImageUrl() {
        if(imageUrl!= null && imageUrl.startsWith("/")) {
            return "file://" + imageUrl;
        } else {
            return ImageUrlUtils.toAbsoluteImageUrl(imageUrl);
        }
    }

    public String getOriginUrl() {
        return imageUrl;
    }

    public int getWidth() {
        width = width <= 0 ? LayoutDimens.BIG_SIZE : width;
        return width;
    }

    /**
     * Only the longer side is checked, and equal sides take the height branch. With a limit of
     * 400, 800x600 becomes 400x300 and 300x300 stays as it is. Raw fields are used, so unset zero
     * sizes are left alone.
     */
    public void scale() {
        int maxSize = LayoutDimens.BIG_SIZE;
        if (width > height) {
            if (width >= maxSize) {
                int newHeight = (int) (maxSize * 1.0f / width * height);
                width = maxSize;
                height = newHeight;
            }
        } else {
            if (height >= maxSize) {
                int newWidth = (int) (maxSize * 1.0f / height * width);
                width = newWidth;
                height = maxSize;
            }
        }
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "MsgImageBean{" +
                "imageUrl='" + imageUrl + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
