package app.eprofile.handlers;

/**
 * Stateless no-op callback. The shared INSTANCE avoids allocating a new one per use.
 */
public final class EmptyCallback extends wc.i_2 implements vc.a_2 {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public final Object a() {
        return kc.i_2.a;
    }
}
