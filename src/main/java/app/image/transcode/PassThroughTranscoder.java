package app.image.transcode;

import u7.i_2;

import w7.b0_2;

public class PassThroughTranscoder implements Transcoder {
    /**
     * One shared instance suffices because the transcoder holds no state.
     */
    public static final PassThroughTranscoder INSTANCE = new PassThroughTranscoder();

    @Override
    public final b0_2 transcode(b0_2 toTranscode, i_2 options) {
        return toTranscode;
    }
}
