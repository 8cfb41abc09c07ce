/*
 * Adapts a HomeRadio to the player's Radio, turning a null image, resource or title into an empty
 * string; the token is always empty.
 */
package br.com.velrerix.presentation.home.pro

import br.com.velrerix.models.player.Radio
import model.HomeRadio

class HomeProRadio(private val entity: HomeRadio): Radio {
    override fun getImage(): String = entity.image ?: ""

    override fun getResource(): String = entity.resource ?: ""

    override fun getTitle(): String = entity.title ?: ""

    override fun getToken(): String = ""
}
