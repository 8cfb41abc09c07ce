/*
 * Lists the media kinds and makes them Parcelable by writing the constant's name, which CREATOR
 * reads back with valueOf.
 */
package br.com.velrerix.domain.model.preach

import android.os.Parcel
import android.os.Parcelable

enum class PreachPlayMedia(val title: String) : Parcelable {
    AUDIO(title = "audio"),
    VIDEO(title = "video"),
    TEXT(title = "text");

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PreachPlayMedia> {
            // Fails on a null string because of !!, and valueOf throws for any name that is not
            // one of the three constants.
            override fun createFromParcel(parcel: Parcel)
                = PreachPlayMedia.valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<PreachPlayMedia?> {
                return arrayOfNulls(size)
            }
        }
    }
}
