/*
 * Records that resources of resourceClass can be turned into transcodedClass by the given
 * transcoder; TranscoderRegistry matches lookups against these pairs.
 */
package app.image.transcode;

public final class TranscoderEntry {
    public final Class resourceClass;
    public final Class transcodedClass;
    public final Transcoder transcoder;

    public TranscoderEntry(Class resourceClass, Class transcodedClass, Transcoder transcoder) {
        this.resourceClass = resourceClass;
        this.transcodedClass = transcodedClass;
        this.transcoder = transcoder;
    }
}
