/*
 * A Closeable, Flushable type that redeclares close and flush without checked exceptions; z0 takes
 * a d_2 source and a byte count.
 */
package at;

import java.io.Closeable;
import java.io.Flushable;

public interface y_2 extends Closeable, Flushable {
    b0_2 c();

    @Override
    void close();

    @Override
    void flush();

    void z0(d_2 source, long byteCount);
}
