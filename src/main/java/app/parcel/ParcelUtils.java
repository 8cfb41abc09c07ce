/*
 * Recovers a VersionedParcelable stored in a Bundle. readFromBundle takes a nested Bundle under
 * the key and reads its "a" entry. unwrapParcel then pulls the object out of its ParcelImpl
 * wrapper.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;
import androidx.versionedparcelable.VersionedParcelable;

public abstract class ParcelUtils {

    public static VersionedParcelable readFromBundle(Bundle bundle, String key) {
        try {
            Bundle innerBundle = bundle.getParcelable(key);
            if (innerBundle == null) {
                return null;
            } else {
                // The class loader is set before reading so the nested Parcelable's class can be
                // resolved.
                innerBundle.setClassLoader(ParcelUtils.class.getClassLoader());
                return unwrapParcel(innerBundle.getParcelable("a"));
            }
        } catch (RuntimeException e) {
            // Any runtime failure while unpacking, including the "Invalid parcel" exception, gives
            // null instead of propagating.
            return null;
        }
    }

    public static VersionedParcelable unwrapParcel(Parcelable parcelable) {
        if (parcelable instanceof ParcelImpl) {
            return ((ParcelImpl) parcelable).getVersionedParcel();
        } else {
            throw new IllegalArgumentException("Invalid parcel");
        }
    }

}
