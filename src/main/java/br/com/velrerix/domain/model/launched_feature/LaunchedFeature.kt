/*
 * Parcelable description of a launched feature, which fromParams can build from a loosely typed
 * map keyed by DeepLinkArgs values.
 */
package br.com.velrerix.domain.model.launched_feature

import android.os.Parcelable
import br.com.velrerix.presentation.utils.DeepLinkArgs
import kotlinx.parcelize.Parcelize

@Parcelize
data class LaunchedFeature(
    val id: Int,
    val title: String,
    val image: String?,
    val description: String,
    val version: Int,
    val sinceDate: String,
    val urlRedirect: String?,
    val resourceUri: String,
) : Parcelable {

    companion object {
        /**
         * Each present value is cast to String, so other types throw ClassCastException and a
         * non-numeric id throws NumberFormatException. Absent keys give 0 or "", and version is
         * always 0; for example, a map holding only ID "7" yields id 7 with empty text fields.
         */
        fun fromParams(params: HashMap<*, *>) = LaunchedFeature(
            id = params[DeepLinkArgs.ID.value]?.let { it as String }?.toInt() ?: 0,
            title = params[DeepLinkArgs.TITLE.value]?.let { it as String } ?: "",
            image = params[DeepLinkArgs.IMAGE.value]?.let { it as String } ?: "",
            description = params[DeepLinkArgs.CONTENT.value]?.let { it as String } ?: "",
            version = 0,
            sinceDate = params[DeepLinkArgs.DATE.value]?.let { it as String } ?: "",
            urlRedirect = params[DeepLinkArgs.REDIRECT_URL.value]?.let { it as String } ?: "",
            resourceUri = params[DeepLinkArgs.RESOURCE_URI.value]?.let { it as String } ?: "",
        )
    }
}
