/*
 * A Glide bitmap transformation that center-crops the image to the requested size, cuts it to a
 * rounded rectangle and strokes a border on top. equals, hashCode and the disk cache key all
 * depend on the radius and colour. Glide therefore caches one result per pair and treats
 * transforms with equal values as the same.
 */
package com.syw.base.utils.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Crops an image to the target size with rounded corners of radius dp and draws a 1 dp border in
 * the given colour along its edge.
 */
public class RoundCornerTransform extends BitmapTransformation {
    private static final String ID = "com.syw.base.utils.glide.RoundCornerTransform";

    private final float radius;
    private final int color;

    public RoundCornerTransform(float radius, int color) {
        this.radius = radius;
        this.color = color;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // The system display density converts dp to px; e.g. radius 8 at density 3 gives 24 px
        // corners and a 3 px border.
        float density = Resources.getSystem().getDisplayMetrics().density;
        float radiusPx = radius * density;
        float border = density;
        // Taken from the pool to reuse bitmap memory; ARGB_8888 with alpha keeps the cut-off
        // corners transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The CLAMP shader fills the rounded rectangle with the source pixels one to one, since
        // the source and the result are the same size.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rect, radiusPx, radiusPx, paint);
        Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(border);
        stroke.setColor(color);
        // A stroke is centred on its path, so insetting by half its width keeps the whole border
        // inside the bitmap; e.g. a 3 px border is inset 1.5 px.
        rect.inset(border / 2, border / 2);
        canvas.drawRoundRect(rect, radiusPx, radiusPx, stroke);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundCornerTransform && ((RoundCornerTransform) o).radius == radius
                && ((RoundCornerTransform) o).color == color;
    }

    @Override
    public int hashCode() {
        // Combines the same values that equals compares, so equal transforms get equal hash codes.
        return ID.hashCode() * 31 * 31 + Float.floatToIntBits(radius) * 31 + color;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Eight bytes hold the 4-byte float radius and the 4-byte int colour, so any change to
        // either gives a different cache key.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(color).array());
    }
}
