/*
 * Takes a FilterCallback listener and a delay in milliseconds, and begins the run when start is
 * called.
 */
package unnamed;

public interface PlaybackController {
  void setListener(FilterCallback listener);

  void setDelay(long millis);

  void start();
}
