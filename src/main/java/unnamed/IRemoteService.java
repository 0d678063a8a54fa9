/*
 * Binder interface that exposes an integer version and a parcelable configuration.
 */
package unnamed;

import android.os.IInterface;

public interface IRemoteService extends IInterface {
	int getVersion();

	ParcelableConfig getConfig();
}
