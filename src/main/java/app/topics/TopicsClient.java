/*
 * Builds the platform GetTopicsRequest from a TopicsRequest, copying the SDK name and the
 * record-observation flag; all other behaviour comes from TopicsBackend.
 */
package app.topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

import kotlin.jvm.internal.Intrinsics;


public final class TopicsClient extends TopicsBackend {

    public TopicsClient(TopicsManager topicsManager) {
        super(topicsManager);
    }

    @Override
    public final GetTopicsRequest buildRequest(TopicsRequest topicsRequest) {
        Intrinsics.checkNotNullParameter(topicsRequest, "request");
        GetTopicsRequest build = new GetTopicsRequest.Builder()
                .setAdsSdkName(topicsRequest.adsSdkName)
                .setShouldRecordObservation(topicsRequest.shouldRecordObservation)
                .build();
        // A null from the builder throws here at once, so callers never receive a null request.
        Intrinsics.checkNotNullExpressionValue(build, "Builder()\n            .s\u2026ion)\n            .build()");
        return build;
    }
}
