/*
 * Declares an empty interface that types may implement as a marker.
 */
package unnamed;

public interface ResourceMarker {
}
