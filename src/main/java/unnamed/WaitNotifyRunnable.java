/*
 * Runs the runner's target's execute while holding that target's monitor, then wakes one thread
 * waiting on the same monitor.
 */
package unnamed;

public class WaitNotifyRunnable implements Runnable {
    public final SyncRunner runner;

    public WaitNotifyRunnable(SyncRunner runner) {
        this.runner = runner;
    }

    @Override
    public void run() {
        synchronized (SyncRunner.getTarget(this.runner)) {
            SyncRunner.getTarget(this.runner).execute();
            // notify must be called while the same monitor is held, or it throws
            // IllegalMonitorStateException; calling it inside the block also lets a waiter run
            // only after execute has finished.
            SyncRunner.getTarget(this.runner).notify();
        }
    }
}
