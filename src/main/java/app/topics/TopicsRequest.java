/*
 * Value object for a topics request: a required SDK name plus a flag for whether to record the
 * observation, with value equality and a text form.
 */
package app.topics;

import kotlin.jvm.internal.Intrinsics;

public final class TopicsRequest {

    public final boolean shouldRecordObservation;

    public final String adsSdkName;

    public TopicsRequest(String adsSdkName, boolean shouldRecordObservation) {
        // A null name throws here, so hashCode and the request builder can rely on a non-null
        // name.
        Intrinsics.checkNotNullParameter(adsSdkName, "adsSdkName");
        this.adsSdkName = adsSdkName;
        this.shouldRecordObservation = shouldRecordObservation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicsRequest)) {
            return false;
        }
        TopicsRequest topicsRequest = (TopicsRequest) obj;
        return Intrinsics.areEqual(this.adsSdkName, topicsRequest.adsSdkName) && this.shouldRecordObservation == topicsRequest.shouldRecordObservation;
    }

    @Override
    public final int hashCode() {
        // With a name hash of h and the flag true, the result is h*31 + 1231, because
        // Boolean.hashCode(true) is 1231 (false gives 1237).
        return Boolean.hashCode(this.shouldRecordObservation) + (this.adsSdkName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "GetTopicsRequest: adsSdkName=" + this.adsSdkName + ", shouldRecordObservation=" + this.shouldRecordObservation;
    }
}
