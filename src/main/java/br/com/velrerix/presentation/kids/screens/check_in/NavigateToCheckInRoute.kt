/*
 * Callback that navigates the held NavHostController to KidsNavigation.KidsHomeRoute each time it
 * is invoked.
 */
package br.com.velrerix.presentation.kids.screens.check_in

import androidx.navigation.NavHostController
import br.com.velrerix.presentation.kids.navigation.KidsNavigation

internal class NavigateToCheckInRoute(private val navHostController: NavHostController) :
    () -> Unit {
    override fun invoke() = KidsNavigation.KidsHomeRoute.navigate(navHostController)
}
