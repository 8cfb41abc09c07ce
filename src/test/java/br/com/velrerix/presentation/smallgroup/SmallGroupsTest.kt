/*
 * Drives the small-groups screen under Robolectric against a backend started once for the whole
 * class, checking the available, pending and approved lists, paging, joining, leaving and server
 * refusals. Each test puts groups and memberships straight into the backend's collections and
 * signs a member in. Most tests then open the activity through its own start intent and read the
 * composed screen; the last takes the view model from Koin and sends it events directly. Group
 * data is cleared before each test and Koin is stopped after each one, but accounts build up
 * across tests.
 */
package br.com.velrerix.presentation.smallgroup

import android.app.Activity
import backend.AccountRoutes
import backend.ChurchBackend
import br.com.velrerix.presentation.journey.ComposeScreen
import br.com.velrerix.presentation.smallgroup.screen.SmallGroupsViewModel
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import uistate.JourneyDetailUiEffect

@RunWith(RobolectricTestRunner::class)
class SmallGroupsTest {
    companion object {
        /**
         * Shared by every test; startServer assigns it before any test runs, and tests reach into
         * its collections directly to seed data and check outcomes.
         */
        lateinit var backend: ChurchBackend

        @BeforeClass
        @JvmStatic
        fun startServer() {
            backend = startBackend()
        }
    }

    private val screen = ComposeScreen()

    @Before
    fun clearGroups() {
        // Only group data is reset here; accounts stay, which is why member() derives a fresh
        // email each time.
        backend.smallGroups.groups.clear()
        backend.smallGroups.memberships.clear()
    }

    @After
    fun tearDown() = stopKoin()

    private fun member(): AccountRoutes.Account =
        backend.accounts.add("membro${backend.accounts.accounts.size}@igreja.org", "senha123", "Ana Lima")

    /** SmallGroupsActivity as the home's GROUPS shortcut opens it. */
    private fun openSmallGroups() {
        // start launches from a plain Activity; the intent it fired is then read back from that
        // activity's shadow and set up, so the screen opens with exactly what start builds.
        val home = Robolectric.buildActivity(Activity::class.java).create().get()
        SmallGroupsActivity.start(home)
        Robolectric.buildActivity(SmallGroupsActivity::class.java, shadowOf(home).nextStartedActivity).setup()
    }

    @Test
    fun listsTheAvailablePendingAndApprovedGroups() {
        val member = member()
        backend.smallGroups.addGroup("Casais", "Encontros às sextas.")
        backend.smallGroups.join(member, backend.smallGroups.addGroup("Jovens"))
        backend.smallGroups.join(member, backend.smallGroups.addGroup("Louvor"), approved = true)
        backend.smallGroups.join(member(), backend.smallGroups.addGroup("Intercessão"))
        signIn(backend, member)

        openSmallGroups()

        // The available tab is shown first, and it lists only groups this member has no membership
        // in; Intercessão still appears because a different member joined it.
        screen.waitFor { shows("Casais") && shows("Encontros às sextas.") }
        assertTrue(screen.shows("Intercessão"))
        assertFalse(screen.shows("Jovens") || screen.shows("Louvor"))
        screen.click("PENDING")
        // Jovens was added without a description, so the fallback text shows.
        screen.waitFor { shows("Jovens") && shows("Sem descrição.") }
        screen.click("APPROVED")
        screen.waitFor { shows("Louvor") }
    }

    /**
     * The tall screen puts the end of the first page on view without scrolling, so Grupo 12 (one
     * of the 2 groups beyond the 10-item first page) can only appear once the next page is loaded.
     */
    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    fun theEndOfTheListLoadsTheNextPage() {
        val member = member()
        repeat(12) { backend.smallGroups.addGroup("Grupo ${it + 1}") }
        signIn(backend, member)
        openSmallGroups()

        screen.waitFor { shows("Grupo 12") }
    }

    @Test
    fun asksToJoinAGroupAndLeavesAnother() {
        val member = member()
        val couples = backend.smallGroups.addGroup("Casais")
        val worship = backend.smallGroups.join(member, backend.smallGroups.addGroup("Louvor"), approved = true)
        signIn(backend, member)
        openSmallGroups()
        screen.waitFor { shows("Casais") }

        // Tapping an available group sends a join request; Casais isn't open entry, so the request
        // stays unapproved and moves to the pending tab.
        screen.click("Casais")

        screen.waitFor { shows("Solicitação enviada.") }
        // single fails the test unless exactly one membership exists for Casais.
        val request = backend.smallGroups.memberships.single { it.group == couples }
        assertFalse(request.approved)
        screen.click("PENDING")
        screen.waitFor { shows("Casais") }

        screen.click("APPROVED")
        screen.waitFor { shows("Louvor") }
        // Tapping an approved group asks for confirmation; confirming removes the membership and
        // leaves the approved tab empty.
        screen.click("Louvor")
        screen.waitFor { shows("Deseja mesmo sair deste grupo?") }
        screen.click("Sair")

        screen.waitFor { shows("Você saiu do grupo.") && shows("Você ainda não participa de nenhum grupo.") }
        assertFalse(worship in backend.smallGroups.memberships)
    }

    @Test
    fun showsAnErrorWhereTheServerRefuses() {
        val member = member()
        val couples = backend.smallGroups.addGroup("Casais")
        // No member is signed in at this point, and the load ends in the error message.
        openSmallGroups()
        screen.waitFor { shows("Não foi possível carregar os grupos.") }

        signIn(backend, member)
        openSmallGroups()
        screen.waitFor { shows("Casais") }
        // The group is removed from the backend after it is listed, so the join refers to a group
        // the server no longer has and no membership is created.
        backend.smallGroups.groups -= couples
        screen.click("Casais")

        screen.waitFor { shows("Não foi possível entrar no grupo.") }
        assertTrue(backend.smallGroups.memberships.isEmpty())
    }

    @Test
    fun anOpenGroupIsJoinedAtOnceAndTheListsLoadPageByPage() {
        val member = member()
        val groups = (1..12).map { backend.smallGroups.addGroup("Grupo $it") }
        val open = backend.smallGroups.addGroup("Aberto", openEntry = true)
        signIn(backend, member)
        // No activity is opened here; the view model comes from Koin, and the wait is for its
        // first page of available groups.
        val viewModel = GlobalContext.get().get<SmallGroupsViewModel>()
        screen.waitFor { viewModel.availableGroupsState.value is JourneyDetailUiEffect.Success }
        // 13 groups exist and the first page holds 10, so more remain; after loading the next page
        // all 13 are in and hasMoreAvailable turns false.
        assertEquals(10, viewModel.state.value.availableGroups.size)
        assertTrue(viewModel.state.value.hasMoreAvailable)

        viewModel.loadMoreAvailableGroups()
        screen.waitFor { viewModel.state.value.availableGroups.size == 13 }
        assertFalse(viewModel.state.value.hasMoreAvailable)

        // Aberto is open entry, so it is approved at once, moves to the approved list and leaves
        // the available list, which is back to the 12 Grupo entries in order.
        viewModel.onEvent(smallgroups.SmallGroupsEvent.AssociateEvent("/api/person/${member.id}/", open.resourceUri))
        screen.waitFor { viewModel.associationEvents.value is JourneyDetailUiEffect.Success }
        assertEquals(listOf("Aberto"), viewModel.state.value.approvedGroups.map { it.smallGroup.name })
        assertEquals(groups.map { it.name }, viewModel.state.value.availableGroups.map { it.name })
        assertTrue(backend.smallGroups.memberships.single().approved)

        // Another member's participation can't be asked for.
        viewModel.onEvent(smallgroups.SmallGroupsEvent.AssociateEvent("/api/person/999/", groups[0].resourceUri))
        // The refused request leaves the backend with the one membership already made.
        screen.waitFor { viewModel.associationEvents.value is JourneyDetailUiEffect.Error }
        assertEquals(1, backend.smallGroups.memberships.size)

        // A group the list didn't load yet goes to the pending list when joined.
        val late = backend.smallGroups.addGroup("Novo")
        viewModel.onEvent(smallgroups.SmallGroupsEvent.AssociateEvent("/api/person/${member.id}/", late.resourceUri))
        screen.waitFor { viewModel.associationEvents.value is JourneyDetailUiEffect.Success }
        // Novo is not open entry and was never in the loaded available list; after joining it
        // shows up in the pending list.
        assertEquals(listOf("Novo"), viewModel.state.value.pendingGroups.map { it.smallGroup.name })
    }
}
