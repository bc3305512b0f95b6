package app.eprofile.handlers;

/**
 * A single shared instance. a() has no side effect and always returns the same value.
 */
public final class EmptyAction2 extends wc.i_2 implements vc.a_2 {
    public static final EmptyAction2 INSTANCE = new EmptyAction2();

    EmptyAction2() {
        super();
    }

    @Override
    public final Object a() {
        return kc.i_2.a;
    }
}
