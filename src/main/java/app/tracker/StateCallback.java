/*
 * Listener for start, stop and error transitions, registered with an int state.
 */
package app.tracker;

public interface StateCallback {

    void onStart();

    void onStop();

    void onError();
}
