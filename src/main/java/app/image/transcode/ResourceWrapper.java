/*
 * Wraps a Bitmap resource in a lazily created BitmapDrawable resource bound to the given
 * Resources; a null input comes back as null.
 */
package app.image.transcode;

import android.content.Context;
import android.content.res.Resources;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class ResourceWrapper implements Transcoder {
    public final Resources resources;

    public ResourceWrapper(Context context) {
        this(context.getResources());
    }

    /**
     * The pool argument is ignored; only the Resources are kept.
     */
    @Deprecated
    public ResourceWrapper(Resources resources, BitmapPool bitmapPool) {
        this(resources);
    }

    /**
     * Resources must not be null; the check throws at construction rather than later during
     * transcode.
     */
    public ResourceWrapper(Resources resources) {
        com.bumptech.glide.util.Preconditions.checkNotNull(resources, "Argument must not be null");
        this.resources = resources;
    }

    @Override
    public final Resource transcode(Resource toTranscode, Options options) {
        return toTranscode == null ? null : LazyBitmapDrawableResource.obtain(this.resources, toTranscode);
    }
}
