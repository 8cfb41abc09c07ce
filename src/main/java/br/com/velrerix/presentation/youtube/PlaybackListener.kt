/*
 * Being a fun interface, a Kotlin lambda can stand for it.
 */
package br.com.velrerix.presentation.youtube

/** Told when the player starts playing. */
fun interface PlaybackListener {
    fun onPlaying()
}
