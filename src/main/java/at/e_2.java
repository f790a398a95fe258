/*
 * Extends y_2 and WritableByteChannel. Most writers return e_2, so calls can chain, V0 takes an
 * a0_2 source, and g1 returns an OutputStream.
 */
package at;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

public interface e_2 extends y_2, WritableByteChannel {
    e_2 G0(g_2 bytes);

    e_2 R0(long value);

    e_2 V(String str);

    long V0(a0_2 source);

    d_2 a();

    @Override
    void flush();

    OutputStream g1();

    e_2 s0(long value);

    e_2 write(byte[] bArr);

    e_2 write(byte[] bArr, int i, int i2);

    e_2 writeByte(int i);

    e_2 writeInt(int i);

    e_2 writeShort(int i);
}
