/*
 * Function bound to one r0_2 descriptor that casts each argument to h0_2 and passes the descriptor
 * and the argument to ScopeMembers.mapMember.
 */
package reflect.members;

import hn.h0_2;

import zo.r0_2;

import kotlin.jvm.functions.Function1;

class ScopeMemberMapper implements Function1 {
    public ScopeMemberMapper(r0_2 descriptor) {
        this.descriptor = descriptor;
    }

    private final r0_2 descriptor;

    @Override
    public Object invoke(Object argument) {
        return ScopeMembers.mapMember(descriptor, (h0_2) argument);
    }
}
