/*
 * Parcelable creator for the vignette view's saved state. It rebuilds a SavedState from a Parcel
 * through the two-argument constructor, passing null as the second argument, and makes typed
 * arrays of the requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrilio.software.photoeditor.guitarphotoeditor.util.Vignette;

public final class VignetteParcelCreator implements Parcelable.Creator<Vignette.SavedState>
{
    @Override
    public Vignette.SavedState createFromParcel(Parcel parcel) {
        return new Vignette.SavedState(parcel, null);
    }

    @Override
    public Vignette.SavedState[] newArray(int i) {
        return new Vignette.SavedState[i];
    }
}
