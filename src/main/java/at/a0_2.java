/*
 * A Closeable type whose N0 takes a d_2 sink and a byte count and returns a long.
 */
package at;

import java.io.Closeable;
import java.io.IOException;

public interface a0_2 extends Closeable {
    long N0(d_2 sink, long byteCount);

    b0_2 c();

    @Override
    void close() throws IOException;
}
