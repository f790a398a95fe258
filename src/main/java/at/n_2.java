/*
 * A static facade that forwards each call: a and b go to p_2 and return e_2 and f_2, while c
 * through g go to o_2. d through g build y_2 or a0_2 from a Socket, a File or an InputStream, and
 * the two Socket methods declare IOException.
 */
package at;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public abstract class n_2 {
    public static final e_2 a(y_2 sink) {
        return p_2.a(sink);
    }

    public static final f_2 b(a0_2 source) {
        return p_2.b(source);
    }

    public static final boolean c(AssertionError assertionError) {
        return o_2.b(assertionError);
    }

    public static final y_2 d(Socket socket) throws IOException {
        return o_2.c(socket);
    }

    public static final a0_2 e(File file) {
        return o_2.d(file);
    }

    public static final a0_2 f(InputStream inputStream) {
        return o_2.e(inputStream);
    }

    public static final a0_2 g(Socket socket) throws IOException {
        return o_2.f(socket);
    }
}
