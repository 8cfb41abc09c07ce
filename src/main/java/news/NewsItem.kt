package news

/** A news item as the screens show it. */
data class NewsItem(
    val id: Int,
    val title: String,
    val subtitle: String?,
    val imageUrl: String?,
    val content: String,
    val smallGroups: List<String>?,
)
