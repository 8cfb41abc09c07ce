/*
 * Carries a profile note between screens with a hand-written Parcelable. writeToParcel stores
 * field and then text, and CREATOR reads them back in that same order, so both must change
 * together.
 */
package br.com.velrerix.domain.model.member_profile

import android.os.Parcel
import android.os.Parcelable

/** A note the church left on the member's profile, on one field or on the whole of it. */
data class Observation(val field: String?, val text: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(field)
        parcel.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Observation> {
            override fun createFromParcel(parcel: Parcel) = Observation(parcel.readString(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<Observation>(size)
        }
    }
}
