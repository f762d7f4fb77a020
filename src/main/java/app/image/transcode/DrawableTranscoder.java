package app.image.transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import u7.i_2;

import w7.b0_2;

import x7.c_2;

public final class DrawableTranscoder implements Transcoder {
    public final c_2 bitmapPool;
    public final Transcoder bitmapTranscoder;
    public final Transcoder gifTranscoder;

    public DrawableTranscoder(c_2 bitmapPool, Transcoder bitmapTranscoder,
                              Transcoder gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Override
    public final b0_2 transcode(b0_2 toTranscode, i_2 options) {
        // BitmapDrawables are rewrapped with the pool and sent to bitmapTranscoder. h8.e_2
        // drawables go to gifTranscoder unchanged. Any other drawable type yields null.
        Drawable drawable = (Drawable)toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            d8.e_2 bitmapResource = d8.e_2.b(((BitmapDrawable)drawable).getBitmap(), this.bitmapPool);
            return this.bitmapTranscoder.transcode(bitmapResource, options);
        } else {
            return drawable instanceof h8.e_2 ? this.gifTranscoder.transcode(toTranscode, options) : null;
        }
    }
}
