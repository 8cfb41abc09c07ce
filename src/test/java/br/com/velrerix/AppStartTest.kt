/*
 * Checks where the splash screen sends the user: to login when no session is stored, and to home
 * once the app is marked logged in. Each test gets a fresh Robolectric app, and Koin is stopped
 * afterwards so the next app start can begin again.
 */
package br.com.velrerix

import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.presentation.base.activity.BaseSplashActivity
import br.com.velrerix.presentation.user.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Builds the splash through its whole lifecycle, requires that it has finished itself, and
     * returns the class name of the activity it started, or null when that intent names no
     * component.
     */
    private fun screenAfterSplash(): String? {
        val splash = Robolectric.buildActivity(BaseSplashActivity::class.java).setup().get()
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity.component?.className
    }

    @Test
    fun splashOpensLoginWithNoSession() {
        assertEquals(LoginActivity::class.java.name, screenAfterSplash())
    }

    @Test
    fun splashOpensHomeWithAStoredSession() {
        (RuntimeEnvironment.getApplication() as VelreRixApp).setLoggedIn(true)

        // setLoggedIn alone, with no stored member or token, is enough for the splash to go home.
        assertEquals(HomeActivity::class.java.name, screenAfterSplash())
    }
}
