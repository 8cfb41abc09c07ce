/*
 * What the player reads from a stream: its title, image, address and access token.
 */
package br.com.velrerix.models.player

/** What the player plays: a stream with its title and image, and the token that opens it. */
interface Radio {
    fun getImage(): String
    fun getResource(): String
    fun getTitle(): String
    fun getToken(): String
}
