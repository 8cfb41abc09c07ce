/*
 * Checks that CompleteUserRegisterTask sends the name, CPF and phone with the token it is given,
 * not with the token stored in the session, and that on success it stores that account's session.
 * With a refused token it must send no update, leave the session empty and report its fixed error
 * message. The backend starts once for the class, seeded with the app's church, which complete
 * waits for before running the task.
 */
package app.task

import app.listener.ProfileListener
import app.util.UserSession
import backend.ChurchBackend
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompleteUserRegisterTaskTest {
    companion object {
        lateinit var backend: ChurchBackend

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            backend.accounts.subgroups["br.com.cadena.smartradio.radiodeuseamorsaopaulo"] =
                mapOf("id" to 7, "name" to "Igreja Central", "group" to "/api/group/1/", "resource_uri" to "/api/subgroup/7/")
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @After
    fun tearDown() = stopKoin()

    /** Runs the task as its screen would and gives back null on success, else the message shown. */
    private fun complete(userId: Long, name: String, cpf: String, phone: String, token: String): String? {
        // The church is fetched at app start; the task runs only once it is stored.
        waitUntil { UserSession.getInstance().subGroup != null }
        // Result is used only as a box: success(null) marks success and success(message) carries
        // the error, so getOrNull returns null or that message.
        var result: Result<String?>? = null
        CompleteUserRegisterTask(object : ProfileListener {
            override fun onSuccess() { result = Result.success(null) }
            override fun onError(errorMessage: String) { result = Result.success(errorMessage) }
        }, userId, name, cpf, phone, token).execute()
        // The listener is called after background work, so the looper runs until one of the two
        // callbacks has fired.
        waitUntil { result != null }
        return result!!.getOrNull()
    }

    @Test
    fun completesTheRegistrationWithItsOwnTokenAndStoresTheSession() {
        val account = backend.accounts.add("dani@igreja.com", "segredo", "Dani")
        // The session holds another account's token, so success proves the task used the token
        // passed to it.
        UserSession.getInstance().putString("PREFERENCES_AUTHORIZATION_KEY", backend.accounts.add("eva@igreja.com", "segredo", "Eva").token)

        assertNull(complete(account.id.toLong(), "Daniela Prado Lima", "123.456.789-09", "11987654321", account.token))

        // The CPF was given with dots and a dash and reaches the backend as digits only:
        // 123.456.789-09 becomes 12345678909.
        assertEquals("12345678909", account.cpf)
        assertEquals("11987654321", account.mobilePhone)
        assertEquals("Daniela Prado Lima", account.fullName)
        assertEquals("Daniela Prado Lima", UserSession.getInstance().person.fullName)
        // The stored token is replaced with the completed account's own token.
        assertEquals(account.token, UserSession.getInstance().getString("PREFERENCES_AUTHORIZATION_KEY"))
    }

    @Test
    fun aRefusedTokenSendsNoUpdateAndStoresNothing() {
        val account = backend.accounts.add("edu@igreja.com", "segredo", "Edu")

        // A token the backend never issued makes the request fail.
        val message = complete(account.id.toLong(), "Eduardo Reis", "98765432100", "11912345678", "Token expirado")

        assertEquals("Ocorreu um erro no complemento do seu cadastro. Tente novamente mais tarde.", message)
        // The backend account keeps no CPF and keeps its old name, and the device stores no member
        // and no token.
        assertNull(account.cpf)
        assertEquals("Edu", account.fullName)
        assertNull(UserSession.getInstance().person)
        assertNull(UserSession.getInstance().getString("PREFERENCES_AUTHORIZATION_KEY"))
    }
}
