/*
 * Maps each feeling type to a drawable and a string resource, looked up by name and parceled by
 * name. fromName never returns null, and writeToParcel and CREATOR round-trip a constant through
 * its name.
 */
package br.com.velrerix.presentation.feeling.entities

import android.os.Parcel
import android.os.Parcelable
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

enum class FeelingTypePresentation(val image: Int, val textResourceId: Int) : Parcelable {
    ALONE(R.drawable.feeling_alone_icon, R.string.feeling_alone),
    BLESSED(R.drawable.feeling_blessed_icon, R.string.feeling_blessed),
    DISTRESSED(R.drawable.feeling_distressed_icon, R.string.feeling_distressed),
    HAPPY(R.drawable.feeling_happy_icon, R.string.feeling_happy),
    SAD(R.drawable.feeling_sad_icon, R.string.feeling_sad),
    SICK( R.drawable.feeling_sick_icon, R.string.feeling_sick),
    CAREFUL(R.drawable.feeling_taken_care_icon, R.string.feeling_taken_care),
    THANKFUL(R.drawable.feeling_thankful_icon, R.string.feeling_thankful),
    FAITHLESSNESS(R.drawable.feeling_with_little_faith_icon, R.string.feeling_with_little_faith);

    companion object {
        /**
         * Matching ignores case, so "blessed" and "BLESSED" both give BLESSED; a null or unknown
         * name gives HAPPY.
         */
        fun fromName(name: String?): FeelingTypePresentation {
            return values().find {
                it.name.equals(name, true)
            } ?: HAPPY
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<FeelingTypePresentation> {
            // valueOf needs the exact constant name, which is what writeToParcel writes; a null
            // string throws from the !! and an unknown name throws IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel): FeelingTypePresentation =
                FeelingTypePresentation.valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<out FeelingTypePresentation?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }
}
