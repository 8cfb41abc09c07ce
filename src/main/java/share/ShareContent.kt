package share

/**
 * Values ContentSharer reads to log a share and build its text.
 */
data class ShareContent(
    val contentId: Int?,
    val shareUrl: String?,
    val section: String,
    val subgroup: String?,
    val contentName: String?
)
