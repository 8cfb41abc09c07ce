/*
 * Holds the review outcome of a member profile and moves it through an Android Parcel. The outcome
 * is an admin observation, a list of observations, the refused field names and a status.
 * writeToParcel and the Parcel constructor must handle the fields in the same order. Each nullable
 * observation value gets a 0/1 presence flag, and the list also gets a count, before the string
 * list and the status name. requiresAction reads only the status.
 */
package br.com.velrerix.domain.model.member_profile

import android.os.Parcel
import android.os.Parcelable

data class ProfilePendency(
    val admin_observation: Observation?,
    val observations: List<Observation>?,
    var refused_fields: List<String>?,
    val status: Status
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.run {
            // A 0 here is the flag writeToParcel writes for a null admin_observation, so no
            // Observation data follows it.
            if (readInt() == 0) null
            else Observation.CREATOR.createFromParcel(this)
        },
        if (parcel.readInt() == 0) null else mutableListOf<Observation>().apply {
            repeat(parcel.readInt()) {
                add(Observation.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.createStringArrayList(),
        Status.valueOf(parcel.readString()!!)
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 and then the observation only when admin_observation is non-null, because the
        // safe call skips its argument otherwise. On null the elvis writes 0 instead.
        admin_observation?.writeToParcel(parcel.apply { writeInt(1) }, flags)
            ?: parcel.writeInt(0)

        if (observations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(observations.size)
            observations.forEach { it.writeToParcel(parcel, flags) }
        }

        parcel.writeStringList(refused_fields)
        // Stored by enum name rather than value, so the constructor's valueOf must find a constant
        // with exactly this name.
        parcel.writeString(status.name)
    }

    fun requiresAction(): Boolean {
        // APPROVED is the only status that returns false.
        return status == Status.PENDING || status == Status.PARTIALLY_APPROVED || status == Status.REFUSED
    }

    companion object {
        const val VERSION = 8

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfilePendency> {
            override fun createFromParcel(parcel: Parcel) = ProfilePendency(parcel)
            override fun newArray(size: Int): Array<ProfilePendency?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class Status(val value: String) {
        PENDING("pending"),
        REFUSED("refused"),
        PARTIALLY_APPROVED("partially_approved"),
        APPROVED("approved")
    }
}
