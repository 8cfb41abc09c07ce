/*
 * Gives the backend string for a feeling: the enum constant's name in lower case, so FOO becomes
 * foo.
 */
package feeling

import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation

/** The feeling as the screens show it and as the church names it. */
class FeelingTypeMapper {
    fun presentationToEntity(presentation: FeelingTypePresentation): String = presentation.name.lowercase()
}
