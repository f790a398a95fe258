/*
 * Zero-argument callback that returns l_2.c called with the owner captured at construction.
 */
package in;

class ThunkInvoker implements rm.a_2 {
    private final l_2 owner;
    public ThunkInvoker(l_2 owner) { this.owner = owner; }

    @Override
    public Object invoke() { return l_2.c(this.owner); }
}
