/*
 * Lets the screen that opened the main feeling dialog react once sending has succeeded, after that
 * dialog has closed itself.
 */
package br.com.velrerix.presentation.feeling.pages

import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation
import entity.Feeling

/** Told the feeling the member chose and what the church answered to it. */
interface FeelingResultListener {
    fun onResult(data: Pair<FeelingTypePresentation, Feeling>)
}
