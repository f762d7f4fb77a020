package app.image.transcode;

import android.content.Context;
import android.content.res.Resources;

import d8.a0_2;

import u7.i_2;

import w7.b0_2;

import x7.c_2;

public class ResourceWrapper implements Transcoder {
    public final Resources resources;

    public ResourceWrapper(Context context) {
        this(context.getResources());
    }

    /**
     * The pool argument is ignored; only resources is kept.
     */
    @Deprecated
    public ResourceWrapper(Resources resources, c_2 bitmapPool) {
        this(resources);
    }

    public ResourceWrapper(Resources resources) {
        q8.g_2.c(resources, "Argument must not be null");
        this.resources = resources;
    }

    @Override
    public final b0_2 transcode(b0_2 toTranscode, i_2 options) {
        // A null input yields null instead of a wrapped resource.
        return toTranscode == null ? null : new a0_2(this.resources, toTranscode);
    }
}
