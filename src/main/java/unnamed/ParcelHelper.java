package unnamed;

import android.os.Parcel;

/**
 * Booleans travel in a parcel as the ints 1 and 0.
 */
public class ParcelHelper {
    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
