/*
 * Labels the screen a preach or a series was opened from.
 */
package content

/** Where in the app a preach or a series was opened from. */
enum class ContentSource {
    PREACH_HOME,
    PREACH_SEARCH,
    PREACH_SERIES,
    PREACH_DETAIL
}
