/*
 * Receives a numeric device id and a non-null install id string.
 */
package app.tracker;

import androidx.annotation.NonNull;

public interface IdCallback {
    void onResult(long device_id, @NonNull String install_id);
}
