package app.listeners;

public final class IdStringMapper extends wc.i_2 implements vc.l_2, vc.a_2 {
    public static final IdStringMapper INSTANCE = new IdStringMapper();
    public static final IdStringMapper ALTERNATE = new IdStringMapper();

    @Override
    public Object a() {
        return kc.i_2.a;
    }

    /**
     * Maps a language item to its id as text; for example, id 4 gives "4".
     */
    @Override
    public Object c(Object obj) {
        app.model.LanguagesItem languagesItem = (app.model.LanguagesItem) obj;
        wc.h_2.f(languagesItem, "it");
        return String.valueOf(languagesItem.getId());
    }
}
