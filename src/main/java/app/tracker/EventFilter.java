package app.tracker;

/**
 * Added to and removed from AppLogApi by reference.
 */
public interface EventFilter {

}
