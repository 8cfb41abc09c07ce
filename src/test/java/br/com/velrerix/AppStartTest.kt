package br.com.velrerix

import br.com.velrerix.presentation.base.activity.BaseSplashViewModel
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun loginIsNeededUntilSomebodyLogsIn() {
        val app = RuntimeEnvironment.getApplication() as VelreRixApp
        val splash = GlobalContext.get().get<BaseSplashViewModel>()
        assertTrue(splash.needsLogin())

        app.setLoggedIn(true)
        assertFalse(splash.needsLogin())

        VelreRixApp.logout()
        assertTrue(splash.needsLogin())
    }
}
