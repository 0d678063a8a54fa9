/*
 * Marker type: adds nothing to Parcelable, whose methods implementers supply.
 */
package unnamed;

import android.os.Parcelable;

public interface ParcelableConfig extends Parcelable {
}
