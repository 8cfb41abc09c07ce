/*
 * Enumerates the two success screens, each pairing a title string resource with a description
 * string resource. Parcelable is implemented by hand: writeToParcel stores only the constant's
 * name, and CREATOR restores the constant with valueOf.
 */
package br.com.velrerix.presentation.feeling.pages.success

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

enum class FeelingSuccessPresentation(
    @StringRes val titleResourceId: Int,
    @StringRes val descriptionResourceId: Int
) : Parcelable {
    PRAYER_REQUEST(
        titleResourceId = R.string.feeling_dialog_success_pray_title,
        descriptionResourceId = R.string.feeling_dialog_success_pray_description
    ),
    TESTIMONY(
        titleResourceId = R.string.feeling_dialog_success_testimony_title,
        descriptionResourceId = R.string.feeling_dialog_success_testimony_description
    );

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The resource ids stay out of the parcel; they come back from the constant after reading.
        out.writeString(name)
    }

    /**
     * Named CREATOR so Android can find the static creator field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<FeelingSuccessPresentation> {
        override fun createFromParcel(parcel: Parcel): FeelingSuccessPresentation {
            // Throws if the string is null or matches no constant.
            return FeelingSuccessPresentation.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FeelingSuccessPresentation?> {
            return arrayOfNulls(size)
        }
    }

}
