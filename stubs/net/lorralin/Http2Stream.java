// Stands in for OkHttp's HTTP/2 stream internals (see Http2Connection).
package net.lorralin;

import java.io.IOException;

public abstract class Http2Stream {
    public abstract void close(ErrorCode rstStatusCode, IOException errorException);
}
