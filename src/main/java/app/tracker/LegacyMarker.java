/*
 * Deprecated marker interface with no methods, used only as a type tag.
 */
package app.tracker;

@Deprecated
public interface LegacyMarker {

}
