package app.listeners;

/**
 * Holds no state, so one shared INSTANCE serves every caller. a() does nothing.
 */
public final class NoOpAction6 extends wc.i_2 implements vc.a_2 {
    public static final NoOpAction6 INSTANCE = new NoOpAction6();

    @Override
    public final Object a() {
        return kc.i_2.a;
    }
}
