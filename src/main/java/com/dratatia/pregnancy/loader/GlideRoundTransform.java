/*
 * Glide transformation that rounds bitmap corners, using a radius converted from dp to pixels once
 * at construction. equals, hashCode and the disk cache key all depend on the class id and that
 * pixel radius. Glide therefore treats transforms with the same radius as one and caches different
 * radii separately.
 */
package com.dratatia.pregnancy.loader;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 圆角变换，半径以 dp 给出
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.dratatia.pregnancy.loader.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context, int radiusDp) {
        // Example: density 3.0 and 4 dp give 12 px; the cast truncates, so density 1.5 and 3 dp
        // give 4 px.
        radius = (int) (context.getResources().getDisplayMetrics().density * radiusDp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // Writing the radius as four big-endian bytes makes the disk key differ for each radius.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
