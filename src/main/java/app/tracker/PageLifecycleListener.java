/*
 * Receives launch, page-enter and page-leave notifications, each with optional JSON data.
 */
package app.tracker;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface PageLifecycleListener {

    void onLaunch(@Nullable JSONObject data);

    void onPageEnter(@Nullable JSONObject data);

    void onPageLeave(@Nullable JSONObject data);
}
