/*
 * Converts values to and from streams: readFrom may throw w4.d_2, writeTo may throw IOException,
 * and getDefaultValue supplies a fallback value.
 */
package datastore;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface Serializer {
   Object readFrom(InputStream input, im.f_2 continuation) throws w4.d_2;

   Object writeTo(Object value, OutputStream output, im.f_2 continuation) throws IOException;

   Object getDefaultValue();
}
