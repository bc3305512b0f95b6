package com.obbelio.app.activity;

/**
 * Shared stateless instance whose a() has no side effect.
 */
public final class NoOpAction extends wc.i_2 implements vc.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object a() {
        return kc.i_2.a;
    }
}
