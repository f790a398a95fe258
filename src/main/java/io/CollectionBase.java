/*
 * Abstract base joining java.util.Collection with sm.a_2; it declares no members of its own.
 */
package io;

import java.util.Collection;

public abstract class CollectionBase implements Collection, sm.a_2 {
}
