/*
 * Supplies function objects that, given a PersonalizedAudioData, return its audio value as a
 * String, and, called with no argument, return Unit.INSTANCE; two shared instances are kept as
 * static fields.
 */
package app.listeners;

import app.model.PersonalizedAudioData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Maps an item to the text of its audio value; a() does no work and returns Unit.INSTANCE.
 */
public final class AudioStringMapper extends Lambda implements Function0, Function1 {
    public AudioStringMapper() {
        super(0);
    }

    public static final AudioStringMapper DEFAULT_INSTANCE = new AudioStringMapper();
    public static final AudioStringMapper ALTERNATE_INSTANCE = new AudioStringMapper();

    @Override
    public Object invoke() {

        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object o) {
        // The cast throws ClassCastException for any other argument type, and the null check
        // throws before getAudio is reached.
        PersonalizedAudioData it = (PersonalizedAudioData) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return String.valueOf(it.getAudio());
    }
}
