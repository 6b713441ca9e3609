// Stand-in for ImageSelector (not served by any registry): ImageLoader, written from its callers.
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

/** Shows an image file in an ImageView. */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
