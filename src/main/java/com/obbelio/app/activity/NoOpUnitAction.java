package com.obbelio.app.activity;

/**
 * Shared stateless instance; a() does nothing besides returning the same constant.
 */
public final class NoOpUnitAction extends wc.i_2 implements vc.a_2 {
    public static final NoOpUnitAction INSTANCE = new NoOpUnitAction();

    @Override
    public final Object a() {
        return kc.i_2.a;
    }
}
