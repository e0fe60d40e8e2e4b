/*
 * Listener that gets a non-null event name and an optional JSON payload.
 */
package app.tracker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface EventCallback {

    void onEventV3(@NonNull String event, @Nullable JSONObject jsonObject);

}
