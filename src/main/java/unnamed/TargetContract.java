/*
 * Marker interface with no members; it declares no methods to implement.
 */
package unnamed;

public interface TargetContract {
}
