package app.eprofile.handlers;

/**
 * Does nothing. The single INSTANCE can be passed wherever a no-argument callback is required.
 */
public final class EmptyAction extends wc.i_2 implements vc.a_2 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super();
    }

    @Override
    public final Object a() {
        return kc.i_2.a;
    }
}
