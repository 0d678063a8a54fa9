package unnamed;

/**
 * Work that a WaitNotifyRunnable runs under the target's monitor.
 */
public abstract class SyncRunner {
    public abstract void execute();

    public static SyncRunner getTarget(SyncRunner runner) {
        return runner;
    }
}
