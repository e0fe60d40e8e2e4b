package oaid;

import androidx.annotation.NonNull;

/**
 * Told the device's OAID once it is known.
 */
public interface OaidListener {
    /**
     * Only the holder is non-null; nothing stops its id from being null.
     */
    void onOaidLoaded(@NonNull Oaid ids);

    class Oaid {
        public final String id;

        public Oaid(String id) {
            this.id = id;
        }
    }
}
