/*
 * Declares accessors for a source, a type, an attribute map and a file, and Resolver.resolve
 * derives a c_2 for any implementation through the po.e_2 helpers.
 */
package in;

import hn.g1_2;

import java.util.Map;

import ho.c_2;
import zo.r0_2;

public interface TypedSource {

    g1_2 getSource();

    r0_2 getType();

    Map getAttributes();

    c_2 getFile();

    abstract class Resolver {

        public static c_2 resolve(TypedSource typedSource) {
            hn.e_2 descriptorFor = po.e_2.l(typedSource);

            // A descriptor that bp.l_2.m accepts is discarded, so resolve returns null both when
            // po.e_2.l finds nothing and when this check rejects the result.
            if (descriptorFor != null && bp.l_2.m(descriptorFor)) {
                descriptorFor = null;
            }

            if (descriptorFor != null) {
                return po.e_2.k(descriptorFor);
            }

            return null;
        }
    }

}
