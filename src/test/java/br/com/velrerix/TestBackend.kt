package br.com.velrerix

import android.os.Looper
import app.util.UserSession
import backend.AccountRoutes
import backend.ChurchBackend
import br.com.velrerix.models.BasicUserPerson
import com.google.gson.Gson
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the backend stand-in and points the app's "api.url" setting at it; call it before the app starts. */
fun startBackend(): ChurchBackend = ChurchBackend().start().also { System.setProperty("api.url", it.url) }

/** Runs the main looper until the condition holds, while background work (tasks, requests) goes on. */
fun waitUntil(condition: () -> Boolean) {
    // Gives the condition 20 seconds, then fails the test with an AssertionError.
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) {
        // Runs every task queued on the main looper, so callbacks posted to the main thread land
        // before each check. The 25 ms sleep lets background threads make progress.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(25)
    }
    throw AssertionError("The condition did not hold in time")
}

/** Stores the session that a login stores for this account (the test's own setup), so the app starts logged in. */
fun signIn(backend: ChurchBackend, account: AccountRoutes.Account) {
    val gson = Gson()
    val session = UserSession.getInstance()
    // The backend's person is written to JSON and read back as BasicUserPerson, so the session
    // gets the app's own model built by Gson.
    session.saveUser(gson.fromJson(gson.toJson(backend.accounts.person(account)), BasicUserPerson::class.java))
    session.putString("PREFERENCES_AUTHORIZATION_KEY", account.token)
    (RuntimeEnvironment.getApplication() as VelreRixApp).setLoggedIn(true)
}
