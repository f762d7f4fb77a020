/*
 * Copies the raw bytes of a GifDrawable's buffer into a byte-array resource, reusing the backing
 * array when it matches exactly and copying otherwise. The buffer is read through a read-only
 * view, so its position and contents stay untouched.
 */
package app.image.transcode;


import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public class ByteBufferTranscoder implements Transcoder {
    @Override
    public final Resource transcode(Resource toTranscode, Options options) {
        ByteBuffer buffer = ((com.bumptech.glide.load.resource.gif.GifDrawable)toTranscode.get()).getBuffer().asReadOnlyBuffer();
        AtomicReference bufferRef = q8.c_2.a;
        q8.b_2 byteArraySlice;
        // Only a writable buffer backed by an array exposes its bytes directly.
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            byte[] backing = buffer.array();
            int arrayOffset = buffer.arrayOffset();
            int limit = buffer.limit();
            byteArraySlice = new q8.b_2(backing, arrayOffset, limit);
        } else {
            byteArraySlice = null;
        }
        byte[] data;
        if (byteArraySlice != null && byteArraySlice.a == 0 && byteArraySlice.b == byteArraySlice.c.length) {
            data = buffer.array();
        } else {
            // Otherwise the bytes are copied: a fresh view is rewound to position 0 and limit
            // bytes are read, so the copy starts at the buffer's start whatever its current
            // position; for example, a limit of 512 gives a 512-byte array.
            ByteBuffer buffer1 = buffer.asReadOnlyBuffer();
            data = new byte[buffer1.limit()];
            ((Buffer)buffer1).position(0);
            buffer1.get(data);
        }

        return new com.bumptech.glide.load.resource.bytes.BytesResource(data);
    }
}
