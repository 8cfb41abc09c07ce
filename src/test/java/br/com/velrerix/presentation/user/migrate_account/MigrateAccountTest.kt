/*
 * Checks account migration through two view models taken straight from Koin, after signing in an
 * account created with an empty password. The Facebook flow requests a token by email, then sets
 * an email and password. The Google flow is first refused for an email another account already
 * holds, then succeeds with the account's own email. Each step polls the view model's state flow
 * until it reaches Success or Error, then reads the backend account directly.
 */
package br.com.velrerix.presentation.user.migrate_account

import backend.ChurchBackend
import br.com.velrerix.data.network.model.migrate_account.MigrateAccountRequest
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import uistate.JourneyDetailUiEffect

@RunWith(RobolectricTestRunner::class)
class MigrateAccountTest {
    companion object {
        lateinit var backend: ChurchBackend

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun facebookAccountGetsATokenByEmailThenItsOwnPassword() {
        // The account has an empty password, and the view model reports it as having none.
        val account = backend.accounts.add("fb-123@facebook.com", "", "Gil Souza")
        signIn(backend, account)
        val viewModel = GlobalContext.get().get<MigrateFacebookAccountViewModel>()
        assertEquals(false, viewModel.getHasPassword().value)

        viewModel.sendTokenEmailMigration(MigrateAccountRequest("gil@igreja.com"))
        waitUntil { viewModel.tokenEmailFlow.value is JourneyDetailUiEffect.Success }
        // The backend records every address a migration token was sent to.
        assertTrue("gil@igreja.com" in backend.settings.sentTokens)

        viewModel.accountPasswordMigration(MigrateAccountRequest("gil@igreja.com", "nova123"))
        waitUntil { viewModel.passwordMigrationFlow.value is JourneyDetailUiEffect.Success }
        // The password migration gives the account both the new email and the new password.
        assertEquals("gil@igreja.com", account.email)
        assertEquals("nova123", account.password)
    }

    @Test
    fun googleAccountIsRefusedAnEmailInUseThenMigrates() {
        backend.accounts.add("hugo@igreja.com", "segredo", "Hugo Lima")
        val account = backend.accounts.add("ines@gmail.com", "", "Inês Prado")
        signIn(backend, account)
        val viewModel = GlobalContext.get().get<MigrateAccountDialogViewModel>()

        viewModel.accountMigrationWithGoogle(MigrateAccountRequest("hugo@igreja.com", "nova123"))
        waitUntil { viewModel.state.value is JourneyDetailUiEffect.Error }
        // The refused request leaves the password empty, so nothing was changed.
        assertEquals("", account.password)

        viewModel.accountMigrationWithGoogle(MigrateAccountRequest("ines@gmail.com", "nova123"))
        waitUntil { viewModel.state.value is JourneyDetailUiEffect.Success }
        assertEquals("nova123", account.password)
    }
}
