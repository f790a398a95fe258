/*
 * Function bound to one substitutor that casts each argument to h0_2 and returns
 * Substitutions.substitute of the pair; a non-h0_2 argument throws ClassCastException.
 */
package reflect.members;

import en.l_2;

import hn.h0_2;

import kotlin.jvm.functions.Function1;

class TypeSubstitutionMapper implements Function1 {
    public TypeSubstitutionMapper(l_2 substitutor) {
        this.substitutor = substitutor;
    }

    private final l_2 substitutor;

    @Override
    public Object invoke(Object argument) {
        return Substitutions.substitute(substitutor, (h0_2) argument);
    }
}
