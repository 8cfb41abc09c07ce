/*
 * Click callback for page 1 that mirrors ScrollToFirstPageClick: each click launches a new
 * coroutine in the given scope to run the suspending scroll.
 */
package br.com.velrerix.presentation.kids.screens.check_in

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
internal class ScrollToSecondPageClick(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            scrollToSecondPage(pagerState)
        }
    }
}
