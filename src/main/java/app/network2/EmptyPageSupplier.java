package app.network2;

import wc.i_2;

import vc.a_2;

/**
 * Stateless shared instance. Use instance rather than creating new ones.
 */
public final class EmptyPageSupplier extends i_2 implements a_2 {
    public static final EmptyPageSupplier instance = new EmptyPageSupplier();

    @Override
    public final Object a() {
        // Always returns the same kc.i_2.a value.
        return kc.i_2.a;
    }
}
