/*
 * Turns a Bitmap resource into a byte-array resource by compressing it with a fixed format and
 * quality, then recycling the input.
 */
package app.image.transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public class BitmapCompressor implements Transcoder {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapCompressor() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapCompressor(Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Override
    public final Resource transcode(Resource toTranscode, Options options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap)toTranscode.get()).compress(this.format, this.quality, byteArrayOutputStream);
        // The input resource is recycled once its bytes have been written out, so callers must not
        // use it after transcode returns.
        toTranscode.recycle();
        return new com.bumptech.glide.load.resource.bytes.BytesResource(byteArrayOutputStream.toByteArray());
    }
}
