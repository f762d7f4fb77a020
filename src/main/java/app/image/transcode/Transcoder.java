package app.image.transcode;

import u7.i_2;

import w7.b0_2;

/**
 * Implementations may return null or the same resource they were given.
 */
public interface Transcoder {
    b0_2 transcode(b0_2 resource, i_2 options);
}
