/*
 * Listener, callable on any thread, receiving an OaidInfo holder whose single oaid field may be
 * null.
 */
package app.tracker;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface OaidCallback {

    @AnyThread
    void onOaidLoaded(@NonNull OaidInfo ids);

    final class OaidInfo {
        @Nullable
        public final String oaid;

        public OaidInfo(@Nullable String oaid) {
            this.oaid = oaid;
        }
    }
}
