/*
 * Callback that receives one Event on each onEvent call.
 */
package unnamed;

public interface EventCallback {
    void onEvent(Event event);
}
