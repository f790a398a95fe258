/*
 * Abstract member type whose constructor only hands the given reflection object to BackedMember.
 */
package reflect.members;

public abstract class FieldBackedMember extends BackedMember {
    protected FieldBackedMember(Object reflectMember) {
        super(reflectMember);
    }
}
