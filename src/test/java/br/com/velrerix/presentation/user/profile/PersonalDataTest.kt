/*
 * Exercises the personal data form under Robolectric against a backend seeded once with two
 * tertiary groups and one searchable place. Before each test a new account is created, given a
 * group the seed does not hold, signed in, and the session's sub-group is set for the group
 * chooser. One test fills every field (group from the chooser's result, address from a place
 * search resolved by the backend, photo from a gallery pick and crop), then checks what the
 * backend stored and what a reopened form shows. The other walks the validation warnings in the
 * form's order and ends on the backend refusing an unknown group.
 */
package br.com.velrerix.presentation.user.profile

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.util.UserSession
import backend.AccountRoutes
import backend.ChurchBackend
import br.com.velrerix.models.SubGroup
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import com.google.android.libraries.places.compat.ui.PlaceAutocomplete
import com.yalantis.ucrop.UCropActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PersonalDataTest {
    companion object {
        /**
         * Started once for the class and shut down in stop, so accounts created by setUp build up
         * across tests.
         */
        lateinit var backend: ChurchBackend

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            // Both groups sit under sub-group 1, Igreja Central, the same sub-group setUp puts in
            // the session with a total of 2 tertiary groups.
            backend.profile.addTertiaryGroup("Grupo Centro", 1, "Igreja Central")
            backend.profile.addTertiaryGroup("Grupo Norte", 1, "Igreja Central")
            // The place the address search resolves to; its fields are what the filled address, UF
            // and CEP checks expect, the CEP later stored without its hyphen.
            backend.profile.addPlace("place-1", "Avenida Paulista", "Bela Vista", "São Paulo", "SP", "01310-100")
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    private lateinit var account: AccountRoutes.Account

    @Before
    fun setUp() {
        // The email is numbered by the account count, so each test gets an account of its own.
        account = backend.accounts.add("maria${backend.accounts.accounts.size}@igreja.com", "segredo", "Maria Souza")
        // The member has no group yet; the app's start refreshes the member from the backend, so it isn't changed after this.
        account.data["tertiary_group"] = mapOf("id" to 9, "name" to "Sem grupo")
        signIn(backend, account)
        // The session's sub-group is set after sign-in, so the form opens with Igreja Central as
        // the member's sub-group.
        UserSession.getInstance().setSubGroup(SubGroup(id = 1, name = "Igreja Central", group = "/api/group/1/", totalTertiaryGroups = 2))
    }

    @After
    fun tearDown() = stopKoin()

    /** Nothing in the app starts the form: it is opened as its callers' request code 10000 expects it. */
    private fun open(): PersonalDataActivity = Robolectric.buildActivity(PersonalDataActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PersonalDataActivity::class.java)).setup().get()

    /**
     * Returns null when no toast has been shown since the last ShadowToast.reset.
     */
    private fun toast() = (ShadowToast.getLatestToast()?.view as TextView?)?.text?.toString()

    /**
     * Resetting first keeps an earlier toast from being read; idling the main looper lets the
     * click's checks run and post their toast. It suits the local checks only; a save that reaches
     * the backend needs waitUntil, as the tests do after the last check passes.
     */
    private fun PersonalDataActivity.save(): String? {
        ShadowToast.reset()
        saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return toast()
    }

    private fun PersonalDataActivity.chooseGender(position: Int) {
        // The spinner's item click listener is called directly with a throwaway ListView sharing
        // its adapter, as a user's pick would call it; position 1 is stored as female, as the
        // later assertion shows.
        val list = ListView(this).apply { adapter = genderSpinner.adapter }
        genderSpinner.onItemClickListener.onItemClick(list, null, position, position.toLong())
    }

    @Test
    fun fillsTheFormAndTheBackendKeepsIt() {
        val activity = open()
        activity.fullNameEdit.setText("Maria Aparecida Souza")
        activity.cpfEdit.setText("52998224725")
        activity.chooseGender(1)
        activity.cellPhoneCountryPicker.setCountryForNameCode("BR")
        activity.cellPhoneEdit.setText("11987654321")
        // Dates are typed as bare ddMMyyyy digits; 17051990 is stored as 1990-05-17 and shown
        // again as 17/05/1990.
        activity.birthdayEdit.setText("17051990")
        activity.weddingDateEdit.setText("01022015")

        // The group comes from the chooser.
        activity.groupEdit.performClick()
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(10900, chooser.requestCode)
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent()
            .putExtra("GROUP_URI_SELECTED", "/api/tertiarygroup/2/").putExtra("GROUP_NAME_SELECTED", "Grupo Norte"))
        assertEquals("Grupo Norte", activity.groupEdit.text.toString())

        // The address comes from the place picked in the search, resolved by the backend.
        activity.countryCodePicker.setCountryForNameCode("PT")
        activity.countryCodePicker.setCountryForNameCode("BR")
        assertEquals("BR", activity.countryCode)
        // The search is a PlaceAutocomplete intent; only the place id comes back, and the activity
        // asks the backend for the place, so the fields fill asynchronously and need waitUntil.
        activity.addressEdit.performClick()
        val search = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PlaceAutocomplete.ACTION, search.intent.action)
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra(PlaceAutocomplete.EXTRA_PLACE_ID, "place-1"))
        waitUntil { activity.addressEdit.text.toString() == "Avenida Paulista" }
        assertEquals("SP", activity.ufEdit.text.toString())
        activity.addressNumberEdit.setText("1000")

        // The photo: picked in the gallery, cropped, sent as base64.
        activity.photoImage.performClick()
        // Idling shows the photo source dialog; the media permission is granted before item 1 of
        // its list is clicked, which starts the gallery pick.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        val gallery = shadowOf(activity).nextStartedActivityForResult
        val image = File(activity.cacheDir, "picked.png")
        // A 40x20 PNG written to the cache directory is the picked image returned as the gallery's
        // result.
        image.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // After the pick the activity starts the cropper; it is really created with that intent,
        // and its own result code and data are fed back, after which photoBase64 gets set.
        val cropRequest = shadowOf(activity).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropRequest.intent).create().get()
        shadowOf(activity).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        waitUntil { activity.photoBase64 != null }

        activity.saveButton.performClick()
        // This save reaches the backend, so the toast arrives later and is polled for rather than
        // read after one looper idle.
        waitUntil { toast() != null }
        assertEquals("Dados atualizados.", toast())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        assertEquals("Maria Aparecida Souza", account.fullName)
        assertEquals("52998224725", account.cpf)
        // The BR picker turns 11987654321 into +5511987654321.
        assertEquals("+5511987654321", account.mobilePhone)
        assertEquals("female", account.data["gender"])
        assertEquals("1990-05-17", account.data["birthday"])
        assertEquals("2015-02-01", account.data["wedding"])
        assertEquals("Grupo Norte", (account.data["tertiary_group"] as Map<*, *>)["name"])
        val location = account.data["location"] as Map<*, *>
        assertEquals("Avenida Paulista", location["address"])
        assertEquals("1000", location["address_number"])
        assertEquals("São Paulo", (location["city"] as Map<*, *>)["name"])
        assertEquals("01310100", location["zip_code"])
        // The backend stores the photo under a .jpg name although a PNG was picked.
        assertTrue(account.photo!!.endsWith(".jpg"))
        // The session holds the backend's copy, which the form shows when opened again.
        assertEquals("Maria Aparecida Souza", UserSession.getInstance().person.fullName)
        // The form is opened afresh and filled from the session's copy of the member.
        val again = open()
        assertEquals("17/05/1990", again.birthdayEdit.text.toString())
        assertEquals("São Paulo", again.cityEdit.text.toString())
        assertEquals("1000", again.addressNumberEdit.text.toString())
    }

    /**
     * The same country switch and place pick as in the full-form test, ending once the address is
     * filled.
     */
    private fun PersonalDataActivity.pickPlace() {
        countryCodePicker.setCountryForNameCode("PT")
        countryCodePicker.setCountryForNameCode("BR")
        addressEdit.performClick()
        val search = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra(PlaceAutocomplete.EXTRA_PLACE_ID, "place-1"))
        waitUntil { addressEdit.text.toString() == "Avenida Paulista" }
    }

    @Test
    fun eachCheckOfTheFormWarnsInTurnAndTheBackendsRefusalIsShown() {
        val activity = open()
        // Each warning appears only once every earlier check passes, so the calls below follow the
        // form's check order, and each fix moves on to the next warning.
        fun warns(field: android.widget.EditText, text: String, warning: String) {
            field.setText(text)
            assertEquals(warning, activity.save())
        }
        warns(activity.fullNameEdit, "", "Informe o nome completo.")
        // A single name such as Maria isn't taken as a full name.
        warns(activity.fullNameEdit, "Maria", "Informe o nome completo.")
        activity.fullNameEdit.setText("Maria Souza")
        warns(activity.emailEdit, "", "Informe o e-mail.")
        warns(activity.emailEdit, "maria@", "E-mail inválido.")
        activity.emailEdit.setText(account.email)
        warns(activity.cpfEdit, "11111111111", "CPF inválido.")
        // An empty CPF passes, and the next check is the gender.
        warns(activity.cpfEdit, "", "Informe o sexo.")
        activity.chooseGender(0)
        assertEquals("Escolha o seu grupo.", activity.save())
        activity.groupEdit.performClick()
        // Group 99 isn't in the backend; the form accepts it, and only the final save is refused.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
            .putExtra("GROUP_URI_SELECTED", "/api/tertiarygroup/99/").putExtra("GROUP_NAME_SELECTED", "Grupo Extinto"))
        activity.phoneCountryPicker.setCountryForNameCode("BR")
        activity.cellPhoneCountryPicker.setCountryForNameCode("BR")
        warns(activity.phoneEdit, "123", "Telefone inválido.")
        // An empty landline passes, and the next check asks for the cell phone.
        warns(activity.phoneEdit, "", "Informe o celular.")
        warns(activity.cellPhoneEdit, "123", "Celular inválido.")
        warns(activity.cellPhoneEdit, "11987654321", "Informe a data de nascimento.")
        warns(activity.birthdayEdit, "31022000", "Data de nascimento inválida.")
        activity.birthdayEdit.setText("17051990")
        warns(activity.weddingDateEdit, "99999999", "Data de casamento inválida.")
        // The wedding date is cleared since an empty one passes; the same holds for the baptism
        // date below.
        activity.weddingDateEdit.setText("")
        warns(activity.baptismDateEdit, "32012000", "Data de batismo inválida.")
        warns(activity.baptismDateEdit, "", "Informe o endereço.")
        activity.pickPlace()
        assertEquals("Informe o número do endereço.", activity.save())
        activity.addressNumberEdit.setText("1000")
        // The place filled the neighborhood, so it is cleared here to raise its warning.
        warns(activity.neighborhoodEdit, "", "Informe o bairro.")
        activity.neighborhoodEdit.setText("Bela Vista")
        warns(activity.zipCodeEdit, "", "Informe o CEP.")
        // Four digits are too few for a CEP, while 01310100 passes.
        warns(activity.zipCodeEdit, "0131", "CEP inválido.")
        activity.zipCodeEdit.setText("01310100")

        // Every check passes; the backend refuses a group it does not have, and the form says so and stays open.
        ShadowToast.reset()
        activity.saveButton.performClick()
        waitUntil { toast() != null }
        assertEquals("Grupo não encontrado.", toast())
        // The refused save never sets RESULT_OK, and the backend account keeps its earlier name
        // and no birthday.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals("Maria Souza", account.fullName)
        assertEquals(null, account.data["birthday"])
    }
}
