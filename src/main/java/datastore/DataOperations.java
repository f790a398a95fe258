/*
 * Three continuation-taking operations: get a value, set one and check one.
 */
package datastore;

public interface DataOperations {
   Object get(im.f_2 continuation);

   Object set(Object value, im.f_2 continuation);

   Object check(Object value, im.f_2 continuation);
}
