/*
 * Each value is the literal parameter name, so matching must use value and not the constant name.
 */
package br.com.velrerix.presentation.utils

/** The params of a deep link into the app, by their keys. */
enum class DeepLinkArgs(val value: String) {
    ID("id"),
    TITLE("title"),
    IMAGE("image"),
    CONTENT("content"),
    DATE("date"),
    REDIRECT_URL("redirect_url"),
    RESOURCE_URI("resource_uri"),
}
