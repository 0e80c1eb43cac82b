package app.topics;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class Topics {

    public final List topics;

    public Topics(List topics) {
        Intrinsics.checkNotNullParameter(topics, "topics");
        this.topics = topics;
    }

    // Two instances are equal when they hold the same topics, regardless of order.
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Topics)) {
            return false;
        }
        List list = this.topics;
        // Equality is a size check plus a set comparison. So [a, a, b] and [a, b, b] count as
        // equal, while [a, b] and [a, b, b] do not.
        return list.size() == ((Topics) obj).topics.size() && Intrinsics.areEqual(new HashSet<>((Collection) list), new HashSet<>((Collection) ((Topics) obj).topics));
    }

    @Override
    public final int hashCode() {
        // Hashed as a set, as equals compares, so the order of the items does not matter.
        return Objects.hash(new HashSet<>((Collection) this.topics));
    }

    @Override
    public final String toString() {
        return "Topics=" + this.topics;
    }
}
