/*
 * Immutable pair of a message and a status flag, either of which may be null.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StatusMessage {
    private final String message;
    private final Boolean status;

    public StatusMessage() {
        // Mask 3 sets both default bits, so the empty form holds a null message and a null status.
        this(null, null, 3, null);
    }

    // Bit 0 of mask defaults message to null, bit 1 defaults status to null.
    public StatusMessage(String message, Boolean status, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : status);
    }

    public final String getMessage() {
        return this.message;
    }

    public final Boolean getStatus() {
        return this.status;
    }

    public StatusMessage(String message, Boolean status) {
        this.message = message;
        this.status = status;
    }
}
