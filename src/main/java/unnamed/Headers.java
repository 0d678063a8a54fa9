/*
 * Supplies a map from header names to values; both constants are separate empty instances.
 */
package unnamed;

import java.util.Map;

public interface Headers {
	@Deprecated
	Headers EMPTY = new EmptyHeaders();
	Headers DEFAULT = new EmptyHeaders();

	Map<String, String> getHeaders();
}
