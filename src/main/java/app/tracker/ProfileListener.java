package app.tracker;

/**
 * Held by SdkConfig and handed to or returned by AppLogApi; the SDK defines its callbacks.
 */
public interface ProfileListener {

}
