package app.topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

import androidx.vectordrawable.graphics.drawable.g_2;


public final class TopicsClient extends TopicsBackend {

    public TopicsClient(TopicsManager topicsManager) {
        super(topicsManager);
    }

    @Override
    public final GetTopicsRequest buildRequest(TopicsRequest topicsRequest) {
        g_2.j(topicsRequest, "request");
        GetTopicsRequest build = new GetTopicsRequest.Builder()
                .setAdsSdkName(topicsRequest.adsSdkName)
                .setShouldRecordObservation(topicsRequest.shouldRecordObservation)
                .build();
        g_2.i(build, "Builder()\n            .s\u2026ion)\n            .build()");
        return build;
    }
}
