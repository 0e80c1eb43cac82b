// Stand-in for Firebase Remote Config's ConfigFetchHandler (not served here): once the fetched configs are stored, the fetch response is handed on as a task.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigFetchHandler {
    public static Task<FetchResponse> b(FetchResponse fetchResponse, ConfigContainer container) {
        return Tasks.forResult(fetchResponse);
    }

    public static class FetchResponse {
    }
}
