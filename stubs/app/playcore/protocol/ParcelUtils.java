package app.playcore.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play Core's parcel helper: a typed object is written as a presence flag (1 or 0)
 * followed by the object, as the service proxies write their Bundles.
 */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static <T extends Parcelable> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }
}
