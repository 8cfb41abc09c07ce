/*
 * Supplies pager page content: page 0 shows the with-reservation check-in and page 1 the
 * without-reservation one, both sharing a single view model.
 */
package br.com.velrerix.presentation.kids.screens.check_in

import androidx.compose.runtime.Composable
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope

@OptIn(ExperimentalPagerApi::class)
internal class KidsCheckInPage(
    private val viewModel: KidsCheckInViewModel
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // Any other page index renders nothing.
        when (page) {
            0 -> KidsCheckInWithReservation(viewModel)
            1 -> KidsCheckInWithoutReservation(viewModel)
        }
    }
}
