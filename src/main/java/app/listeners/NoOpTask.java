package app.listeners;

/**
 * Both entry points ignore their input and only return the same value.
 */
public final class NoOpTask extends wc.i_2 implements vc.l_2, vc.a_2 {

    public static final NoOpTask INSTANCE = new NoOpTask();
    public static final NoOpTask SECOND_INSTANCE = new NoOpTask();

    @Override
    public Object c(Object p) {
        return kc.i_2.a;
    }

    @Override
    public Object a() {
        return kc.i_2.a;
    }
}
