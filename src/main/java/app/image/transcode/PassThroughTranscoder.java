/*
 * Returns its input resource unchanged, for when no conversion is needed; INSTANCE is a shared
 * instance that holds no state.
 */
package app.image.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public class PassThroughTranscoder implements Transcoder {
    public static final PassThroughTranscoder INSTANCE = new PassThroughTranscoder();

    @Override
    public final Resource transcode(Resource toTranscode, Options options) {
        return toTranscode;
    }
}
