/*
 * Defines RangeKey, a labelled start/end range used as a value key. Every instance built by the
 * constructor has kind 1. Equality compares kind, start, end and label, and hashCode sums the same
 * fields, so the two stay consistent. Because start and end are mutable, changing them while a key
 * sits in a hashed collection breaks lookup.
 */
package app.lookup;

import app.listeners.EditorHelper;
import app.listeners.MiscUtils2;

import util.ObjectsUtil;

public final class KeyFactory {

    public static final class RangeKey {
        public final String label;
        public final int kind;
        public int end;
        public int start;

        public RangeKey(int start, int end, String label) {
            this.start = start;
            this.end = end;
            this.label = label;
            // Fixed at 1 for every instance created through this constructor.
            this.kind = 1;
        }
        @Override
        public final String toString() {
            // The output has the shape label(kindName) [start,end], with end and the closing
            // bracket added by the helper.
            return MiscUtils2.appendAndBuild(new StringBuilder().append(this.label).append("(").append(EditorHelper.nameOf(this.kind)).append(") [").append(this.start).append(","), this.end, "]");
        }

        @Override
        public final int hashCode() {
            // Summing lets different ranges collide, for example [2,5] and [3,4], and equals then
            // tells them apart. label must be non-null here and in equals.
            return this.label.hashCode() + ObjectsUtil.hash(this.kind) + this.start + this.end;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RangeKey)) {
                return false;
            }
            final RangeKey rangeKey = (RangeKey) obj;
            return ObjectsUtil.equal(this.kind, rangeKey.kind) && this.start == rangeKey.start && this.end == rangeKey.end && this.label.equals(rangeKey.label);
        }
    }
}
