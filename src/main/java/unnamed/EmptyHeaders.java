/*
 * Headers whose map is always the shared, immutable empty map.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyHeaders implements Headers {
	@Override
	public Map<String, String> getHeaders() {
		return Collections.emptyMap();
	}

}
