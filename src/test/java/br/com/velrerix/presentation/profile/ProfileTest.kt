/*
 * Exercises the member profile: the home's profile tab and menu, changing the photo through the
 * gallery and crop screens, the member profile with per-section progress, and confirming or
 * denying the linked record. The backend runs once per class, but each test gets a fresh account,
 * so flags changed by one test (validated, linked, photo) do not leak into the next. Screens are
 * opened as the app opens them: the home from the splash's started intent, the menu through the
 * PROFILE shortcut, and later screens from their recorded start requests. Tests flip the account's
 * flags on the backend between steps so that the next request succeeds or fails.
 */
package br.com.velrerix.presentation.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.util.UserSession
import backend.AccountRoutes
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.domain.model.home.menu.MenuActionType
import br.com.velrerix.presentation.base.activity.BaseSplashActivity
import br.com.velrerix.presentation.event.pages.transaction_list.EventTransactionListActivity
import br.com.velrerix.presentation.profile.confirm_profile.ConfirmProfileFragment
import br.com.velrerix.presentation.profile.home.page.ProfileHomeActivity
import br.com.velrerix.presentation.profile.menu.ProfileMenuActivity
import br.com.velrerix.presentation.utils.management.image_picker.ImagePickerDialogFragment
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.yalantis.ucrop.UCropActivity
import m7.MenuAction
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import y8.ShortcutLauncher
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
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

    private lateinit var account: AccountRoutes.Account

    @Before
    fun setUp() {
        // The suffix taken from the current account count keeps each address unique in the shared
        // backend.
        account = backend.accounts.add("maria${backend.accounts.accounts.size}@igreja.com", "segredo", "Maria Lima")
    }

    @After
    fun tearDown() = stopKoin()

    private fun openHome(): HomeActivity {
        signIn(backend, account)
        val splash = Robolectric.buildActivity(BaseSplashActivity::class.java).setup().get()
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    /** The profile menu as the program opens it: the launcher's PROFILE action from home. */
    private fun openProfileMenu(): ProfileMenuActivity {
        val home = openHome()
        // Runs the PROFILE action as a menu tap would; the intent it starts is then built.
        ShortcutLauncher().launch(MenuAction(MenuActionType.PROFILE), home)
        return Robolectric.buildActivity(ProfileMenuActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    private fun RecyclerView.clickItem(title: String) {
        val item = { children.firstOrNull { it.requireViewById<TextView>(R.id.menu_item_title).text == title } }
        // Rows below the visible part of the list are laid out once it scrolls to them.
        waitUntil { item() != null || adapter?.let { scrollToPosition(it.itemCount - 1) }.let { false } }
        item()!!.performClick()
        // Runs the click's posted work before the caller checks what was started.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun profileTabShowsProgressAndMenuOpensItsScreensAndSharesTheApp() {
        val home = openHome()
        // Selecting item 1 switches the home to the profile tab.
        home.requireViewById<BottomNavigationView>(R.id.home_pro_bottom_navigation).selectedItemId = 1
        idle()
        val menu = home.requireViewById<RecyclerView>(R.id.profile_fragment_menu_recycler_view)
        assertEquals("Perfil 100% completo", home.requireViewById<TextView>(R.id.progress_text).text.toString())

        menu.clickItem("Meus dados")
        // Each read consumes one start, so the next assertion sees the next menu item's screen.
        assertEquals(ProfileMenuActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        menu.clickItem("Minhas inscrições")
        assertEquals(EventTransactionListActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)

        menu.clickItem("Compartilhar o app")
        // The chooser starts only after the backend has recorded the share.
        waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        val share = backend.home.shares.single { it.accountId == account.id }
        assertEquals("app", share.section)
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains(share.url))
    }

    /** Picks an image from the gallery and runs the crop, as the picker sheet does. */
    private fun pickPhoto(activity: ProfileMenuActivity) {
        activity.requireViewById<View>(R.id.profile_image).performClick()
        idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<ImagePickerDialogFragment>().single()
        sheet.requireView().requireViewById<View>(R.id.gallery_button).performClick()
        val gallery = shadowOf(activity).nextStartedActivityForResult
        assertEquals(98, gallery.requestCode)
        val image = File(activity.cacheDir, "picked.png")
        // Writes a 40x20 PNG into the cache dir and returns its file URI as the gallery's result.
        image.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // Receiving the image starts the crop screen for a result.
        val cropRequest = shadowOf(activity).nextStartedActivityForResult
        assertEquals(69, cropRequest.requestCode)
        // The crop activity is only created; the result code and intent it holds then are handed
        // back to the menu.
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropRequest.intent).create().get()
        shadowOf(activity).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
    }

    @Test
    fun changingThePhotoSendsTheCroppedImage() {
        val activity = openProfileMenu()
        pickPhoto(activity)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Foto atualizada com sucesso!" }
        assertTrue(backend.profile.member(account).photoBytes!!.isNotEmpty())
        // After the upload, the stored person points at the new photo, whose path ends in .jpg.
        assertTrue(UserSession.getInstance().person!!.photo!!.endsWith(".jpg"))
    }

    @Test
    fun aRejectedPhotoShowsTheServerMessageAndKeepsTheOldPhoto() {
        val activity = openProfileMenu()
        // Unlinking after the menu has loaded makes only the upload fail.
        account.memberLinked = false
        pickPhoto(activity)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Nenhum cadastro de membro ligado a esta conta." }
        assertNull(backend.profile.member(account).photoBytes)
        assertNull(UserSession.getInstance().person!!.photo)
    }

    private fun openMemberProfile(menu: ProfileMenuActivity): ProfileHomeActivity {
        menu.requireViewById<View>(R.id.profile_edit_button).performClick()
        idle()
        val started = shadowOf(menu).nextStartedActivityForResult
        // For a validated account, the edit button opens the member profile for a result.
        assertEquals(97, started.requestCode)
        return Robolectric.buildActivity(ProfileHomeActivity::class.java, started.intent).setup().get()
    }

    @Test
    fun memberProfileShowsEachSectionsProgressAndTheRefusedFields() {
        account.validated = true
        // With the birthday filled, personal data reads 50% and the other two sections 0%.
        backend.profile.member(account).fields["birthday"] = "1990-04-02"
        // Refuses the cpf field with a message and an admin note, which the pendency views show.
        backend.profile.refuse(account, listOf("cpf"), listOf("CPF inválido"), "Corrija seu CPF")
        val profile = openMemberProfile(openProfileMenu())
        waitUntil { profile.requireViewById<View>(R.id.profile_home_content).visibility == View.VISIBLE }

        assertEquals("Maria Lima", profile.requireViewById<TextView>(R.id.profile_home_name).text.toString())
        val flows = profile.requireViewById<RecyclerView>(R.id.profile_home_flows).children.map { row ->
            row.requireViewById<TextView>(R.id.profile_home_flow_title).text.toString() to
                row.requireViewById<TextView>(R.id.profile_home_flow_progress).text.toString()
        }.toList()
        assertEquals(listOf("Dados pessoais" to "50%", "Igreja" to "0%", "Documentos e endereço" to "0%"), flows)
        assertEquals(View.VISIBLE, profile.requireViewById<View>(R.id.profile_home_pendency).visibility)
        assertEquals("CPF inválido", profile.requireViewById<TextView>(R.id.profile_home_messages).text.toString())
        assertEquals("Corrija seu CPF", profile.requireViewById<TextView>(R.id.profile_home_admin_observation).text.toString())
        // The overall progress averages the three sections: (0.5 + 0 + 0) / 3.
        assertEquals(0.5f / 3, UserSession.getInstance().person!!.progress!!, 0.001f)
    }

    @Test
    fun memberProfileThatFailsToLoadShowsTheErrorAndRetries() {
        account.validated = true
        val menu = openProfileMenu()
        // Unlinking after the menu opens makes the member profile's load fail.
        account.memberLinked = false
        val profile = openMemberProfile(menu)
        val error = profile.requireViewById<View>(R.id.profile_home_error)
        waitUntil { error.visibility == View.VISIBLE }

        // Relinking before the retry lets the second load succeed.
        account.memberLinked = true
        error.performClick()
        waitUntil { profile.requireViewById<View>(R.id.profile_home_content).visibility == View.VISIBLE }
        assertFalse(error.visibility == View.VISIBLE)
    }

    /**
     * For an unvalidated account, the edit button shows this confirmation dialog instead of the
     * member profile.
     */
    private fun openConfirmation(menu: ProfileMenuActivity): ConfirmProfileFragment {
        menu.requireViewById<View>(R.id.profile_edit_button).performClick()
        idle()
        val dialog = menu.supportFragmentManager.fragments.filterIsInstance<ConfirmProfileFragment>().single()
        waitUntil { dialog.requireView().requireViewById<View>(R.id.confirm_profile_content).visibility == View.VISIBLE }
        assertEquals("Maria Lima", dialog.requireView().requireViewById<TextView>(R.id.confirm_profile_name).text.toString())
        return dialog
    }

    @Test
    fun confirmingTheRecordMarksItValidatedAndOpensTheProfile() {
        val menu = openProfileMenu()
        openConfirmation(menu).requireView().requireViewById<View>(R.id.confirm_profile_yes).performClick()
        // What the app started before (the home, the menu), recorded too, is passed over.
        waitUntil {
            // Reads started intents until one of them is the member profile; generateSequence
            // stops at the first null.
            generateSequence { shadowOf(menu).nextStartedActivityForResult?.intent }
                .any { it.component?.className == ProfileHomeActivity::class.java.name }
        }
        assertTrue(account.validated)
        // Confirming validates the account both on the backend and in the stored session.
        assertEquals(true, UserSession.getInstance().person!!.wasUserValidated)
    }

    @Test
    fun denyingTheRecordUnlinksItAndLogsOut() {
        val menu = openProfileMenu()
        // Denying unlinks the record, clears the session's person and returns to the splash.
        openConfirmation(menu).requireView().requireViewById<View>(R.id.confirm_profile_no).performClick()
        waitUntil { shadowOf(menu).peekNextStartedActivity() != null }

        assertFalse(account.memberLinked)
        assertNull(UserSession.getInstance().person)
        assertEquals(BaseSplashActivity::class.java.name, shadowOf(menu).nextStartedActivity.component?.className)
    }
}
