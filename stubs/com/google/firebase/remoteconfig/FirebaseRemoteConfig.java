// Stand-in for Firebase Remote Config (its service can't be reached here): serves the values of a local JSON document named by the system property firebase.remoteconfig.file.
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String FILE_PROPERTY = "firebase.remoteconfig.file";

    private static FirebaseRemoteConfig instance;

    private volatile Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Loads the local JSON document and activates its values; true when values were loaded. With no
     * document named (or none there), there are no values.
     */
    public Task<Boolean> fetchAndActivate() {
        String path = System.getProperty(FILE_PROPERTY);
        File file = path == null || path.isEmpty() ? null : new File(path);
        if (file == null || !file.isFile()) {
            active = new HashMap<>();
            return Tasks.forResult(false);
        }
        Map<String, String> values = new HashMap<>();
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.getString(key));
            }
        } catch (IOException | JSONException e) {
            Log.w("FirebaseRemoteConfig", "Could not read " + path + ": " + e);
            return Tasks.forResult(false);
        }
        if (values.isEmpty()) {
            return Tasks.forResult(false);
        }
        active = values;
        return Tasks.forResult(true);
    }

    /** The active value for the key, or "" when absent. */
    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    /** Whether both tasks completed successfully. */
    public static boolean h(Task<?> first, Task<?> second) {
        return first.isSuccessful() && second.isSuccessful();
    }
}
