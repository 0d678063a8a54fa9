/*
 * Declares a subtype of TargetContract that adds no members of its own.
 */
package unnamed;

public interface ExtendedTarget extends TargetContract {
}
