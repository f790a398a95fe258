/*
 * Abstract subclass of BackedMember that adds nothing beyond forwarding its reflection object.
 */
package reflect.members;

public abstract class MethodBackedMember extends BackedMember {
    protected MethodBackedMember(Object reflectMember) {
        super(reflectMember);
    }
}
