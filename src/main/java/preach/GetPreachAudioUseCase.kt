/*
 * Emits a new address each time the token flow emits a token.
 */
package preach

import br.com.velrerix.domain.model.preach.Preach
import kotlinx.coroutines.flow.map
import repositories.PreachRepository

/** The address the preach's audio (a SoundCloud stream) plays from, signed with the member's SoundCloud token. */
class GetPreachAudioUseCase(private val repository: PreachRepository) {
    operator fun invoke(preach: Preach) = repository.getAccessToken().map { token ->
        val audio = preach.audio.orEmpty()
        // The token is joined with '&' when the address already has a query, otherwise with '?'; a
        // null audio gives only the query.
        audio + (if ('?' in audio) "&" else "?") + "oauth_token=" + token
    }
}
