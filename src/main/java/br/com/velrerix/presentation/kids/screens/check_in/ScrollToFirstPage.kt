/*
 * Suspending helper that animates the pager to page 0, the with-reservation page in
 * KidsCheckInPage.
 */
package br.com.velrerix.presentation.kids.screens.check_in

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@Suppress("DEPRECATION")
@OptIn(ExperimentalPagerApi::class)
internal suspend fun scrollToFirstPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(0)
}
