package app.listeners;

/**
 * Shared single instance whose a() has no effect beyond returning.
 */
public final class EmptyTask extends wc.i_2 implements vc.a_2 {

    public static final EmptyTask INSTANCE = new EmptyTask();

    @Override
    public final Object a() {
        return kc.i_2.a;
    }
}
