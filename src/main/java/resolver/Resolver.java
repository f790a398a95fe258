/*
 * Contract for looking up values by string key: supports tells whether a key is handled, and
 * resolve returns its value.
 */
package resolver;

abstract class Resolver {
    public Resolver() {}

    public abstract Object resolve(String key);

    public abstract boolean supports(String key);
}
