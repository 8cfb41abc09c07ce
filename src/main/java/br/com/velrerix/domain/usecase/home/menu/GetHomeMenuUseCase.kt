/*
 * Lets the home take either menu source behind one suspend call that returns a Menu.
 */
package br.com.velrerix.domain.usecase.home.menu

import br.com.velrerix.domain.model.home.menu.Menu

/** A menu of the home: its own menu, or the alternative one. */
interface GetHomeMenuUseCase {
    suspend operator fun invoke(): Menu
}
