/*
 * Listener for the start, the stop and the float progress of an operation.
 */
package unnamed;

public interface FilterCallback {
	void onStart();

	void onStop();

	void onProgress(float value);
}
