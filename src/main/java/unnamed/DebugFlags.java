/*
 * Holds one process-wide mutable flag, false until something sets it.
 */
package unnamed;

public class DebugFlags {

    public static boolean enabled;
}
