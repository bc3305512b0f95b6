package app.listeners;

/**
 * Callback whose a() does nothing. The static instance can be shared.
 */
public final class NoOpCallback4 extends wc.i_2 implements vc.a_2 {
    public static final NoOpCallback4 instance;

    public NoOpCallback4() {
        super(0);
    }

    @Override
    public final Object a() {
        return kc.i_2.a;
    }


    static {
        NoOpCallback4 callback = new NoOpCallback4();
        instance = callback;
    }
}
