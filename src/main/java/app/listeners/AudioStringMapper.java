package app.listeners;

import app.model.PersonalizedAudioData;

/**
 * Maps an item to the text of its audio value; a() does no work and returns kc.i_2.a.
 */
public final class AudioStringMapper extends wc.i_2 implements vc.a_2, vc.l_2 {
    public static final AudioStringMapper DEFAULT_INSTANCE = new AudioStringMapper();
    public static final AudioStringMapper ALTERNATE_INSTANCE = new AudioStringMapper();

    @Override
    public Object a() {

        return kc.i_2.a;
    }

    @Override
    public Object c(Object o) {
        PersonalizedAudioData it = (PersonalizedAudioData) o;
        wc.h_2.f(it, "it");
        return String.valueOf(it.getAudio());
    }
}
