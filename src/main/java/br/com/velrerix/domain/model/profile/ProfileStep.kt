/*
 * Carries a profile step between screens with a hand-written Parcelable whose write and read
 * orders must match.
 */
package br.com.velrerix.domain.model.profile

import android.os.Parcel
import android.os.Parcelable

/** A step of a profile flow: the member's field it fills, its title, the kind of input and the member's value. */
data class ProfileStep(val key: String, val title: String?, val type: String?, val value: Any? = null) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeString(type)
        // writeValue only handles types a Parcel can write, such as strings, numbers, booleans,
        // lists, maps and Parcelables; any other value throws here.
        parcel.writeValue(value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileStep> {
            // Reads back in write order; key is always written from a non-null String, so the !!
            // holds for parcels made by writeToParcel.
            override fun createFromParcel(parcel: Parcel) = ProfileStep(parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readValue(ProfileStep::class.java.classLoader))
            override fun newArray(size: Int) = arrayOfNulls<ProfileStep>(size)
        }
    }
}
