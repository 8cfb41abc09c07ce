package app.share

import br.com.velrerix.presentation.share.model.ShareOption

/**
 * Class used to configure the share Sheet
 *
 * @param enabled Indicates if share sheet is enabled
 * @param shareOptions List of available share sheet options to be displayed
 * @param listener Listener for share sheet events
 */
class ShareSheetConfig(
    val enabled: Boolean,
    private val shareOptions: List<ShareOption>,
    val listener: ShareListener,
) {

    /**
     * Matching uses ShareOption equality. An empty option list makes every query return false.
     */
    fun containsOption(option: ShareOption): Boolean = shareOptions.contains(option)
}
