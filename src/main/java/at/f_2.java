/*
 * Extends a0_2 and ReadableByteChannel with reading methods, most of which declare EOFException.
 * peek returns another f_2, j1 returns an InputStream, a() returns a d_2, and Y takes q_2 options
 * and returns an int.
 */
package at;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface f_2 extends a0_2, ReadableByteChannel {
    long B(y_2 sink);

    byte[] C0();

    boolean E0();

    String L(long j) throws EOFException;

    String P0(Charset charset);

    int Y(q_2 options);

    d_2 a();

    boolean d(long j);

    String d0() throws EOFException;

    long h1() throws EOFException;

    byte[] i0(long j) throws EOFException;

    InputStream j1();

    f_2 peek();

    void q0(long j) throws EOFException;

    byte readByte() throws EOFException;

    int readInt() throws EOFException;

    short readShort() throws EOFException;

    void skip(long j);

    g_2 v0(long j) throws EOFException;
}
