// Stands in for minified Glide bitmap-decoding internals (RecyclableBufferedInputStream, DecodeCallbacks,
// the pending-task holder, the animated drawable resource).
package d8;

public class d0_2 {
    public byte[] a = new byte[0];
    public int c;
}
