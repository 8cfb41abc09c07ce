/*
 * Holds one profile-completion section and packs it into a Parcel. A section has a title,
 * progress, steps, next type, position and totals. The writer and the Parcel constructor follow
 * one field order, with a 0/1 flag and a count ahead of the steps list. image and finalDialogText
 * default to strings built from section.
 */
package br.com.velrerix.domain.model.profile

import android.os.Parcel
import android.os.Parcelable

data class ProfileFlow(
    val title: String?,
    val progress: Float,
    val section: String?,
    val image: String? = "ic_profile_option_$section",
    val finalDialogText: String? = "profile_basic_info_finish_dialog_${section}_description",
    var steps: List<ProfileStep>?,
    var nextType: String?,
    var position: Int = 0,
    var totalSections: Int = 0,
    var totalProgress: Float = 0f
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else mutableListOf<ProfileStep>().apply {
            repeat(parcel.readInt()) {
                add(ProfileStep.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat()
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeFloat(progress)
        parcel.writeString(section)
        parcel.writeString(image)
        parcel.writeString(finalDialogText)
        // The 0 flag keeps a null steps list distinct from an empty one, which writes 1 followed
        // by a count of 0.
        if (steps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(steps!!.size)
            steps!!.forEach { it.writeToParcel(parcel, flags) }
        }

        parcel.writeString(nextType)
        parcel.writeInt(position)
        parcel.writeInt(totalSections)
        parcel.writeFloat(totalProgress)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileFlow> {
            override fun createFromParcel(parcel: Parcel) = ProfileFlow(parcel)
            override fun newArray(size: Int): Array<ProfileFlow?> {
                return arrayOfNulls(size)
            }
        }
    }
}
