/*
 * Routes a Drawable resource to one of two delegate transcoders by its concrete type, so one
 * transcoder entry can turn either a still bitmap or an animated GIF into the delegates' output
 * type.
 */
package app.image.transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class DrawableTranscoder implements Transcoder {
    public final BitmapPool bitmapPool;
    public final Transcoder bitmapTranscoder;
    public final Transcoder gifTranscoder;

    public DrawableTranscoder(BitmapPool bitmapPool, Transcoder bitmapTranscoder,
                              Transcoder gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Override
    public final Resource transcode(Resource toTranscode, Options options) {
        // BitmapDrawables are rewrapped with the pool and sent to bitmapTranscoder. GifDrawable
        // drawables go to gifTranscoder unchanged. Any other drawable type yields null.
        Drawable drawable = (Drawable)toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // The Bitmap is wrapped in a new BitmapResource tied to the pool, so the delegate gets
            // a Bitmap resource rather than the Drawable; the original drawable resource goes to
            // no delegate on this path.
            com.bumptech.glide.load.resource.bitmap.BitmapResource bitmapResource = com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(((BitmapDrawable)drawable).getBitmap(), this.bitmapPool);
            return this.bitmapTranscoder.transcode(bitmapResource, options);
        } else {
            return drawable instanceof com.bumptech.glide.load.resource.gif.GifDrawable ? this.gifTranscoder.transcode(toTranscode, options) : null;
        }
    }
}
