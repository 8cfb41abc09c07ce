/*
 * Represents one ticket in a purchase, extending the ticket-type model with its position, a
 * UseMyInformation holder, the form fields to answer and a shared LiveData flag. fillUserData
 * copies the signed-in person's profile into fields whose key equals a lowercased QuestionOrigin
 * name, or one of two literal keys, and then sets the flag to false. isUserDataFillable needs that
 * flag to be true, so the offer to prefill disappears once fillUserData has run.
 * hasAllFieldsFilled reports whether every field has been answered.
 */
package br.com.velrerix.presentation.event.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import app.date.DateValue
import entity.EventTicketEntity
import form.UseMyInformation
import org.apache.commons.lang.time.DateFormatUtils
import org.apache.commons.lang.time.DateUtils
import app.util.UserSession
import java.util.Locale

class EventTicketPurchaseModel(
    entity: EventTicketEntity,
    limitDate: DateValue?,
    val index: Int,
    val useMyInformation: UseMyInformation,
    val fields: List<EventTicketInfoField>?,
    val canFillUserDataLiveData: MutableLiveData<Boolean>
) : EventTicketTypeModel(entity, limitDate) {

    /**
     * Default to 0 and are only read by formatOrder, so they must be set before that call for a
     * meaningful label.
     */
    var itemTotal: Int = 0
    var itemOrder: Int = 0

    /**
     * Each name, lowercased, is the field key it prefills; for example, USER_NAME matches a field
     * whose key is "user_name".
     */
    enum class QuestionOrigin {
        USER_NAME,
        USER_EMAIL,
        USER_CPF,
        USER_RG,
        USER_GENDER,
        USER_BIRTH_DATE,
        USER_PHONE
    }

    /**
     * Passes itemOrder and itemTotal as format arguments, for example 2 and 5 for the second
     * ticket of five.
     */
    fun formatOrder(context: Context) = context.applicationContext.resources.getString(
        R.string.event_ticket_purchase_item_order,
        itemOrder,
        itemTotal
    )

    fun fillUserData() {
        val user = UserSession.current
        val person = user.person

        // Stores a one-based position, so index 0 becomes 1. This runs even when there is no
        // person.
        useMyInformation.index = index + 1

        // Without a person no field is touched, but the flag below is still cleared.
        if (person != null) {
            fields?.forEach { item ->
                when (item) {
                    is EventTicketInfoFieldText -> {
                        // A text field needs both the right type and the matching key, so a
                        // NAME-typed field with any other key keeps its value.
                        when (item.type) {
                            EventTicketInfoFieldEnumChoiceModel.NAME -> {
                                if (item.entity.key?.value == QuestionOrigin.USER_NAME.name.lowercase(Locale.getDefault())) {
                                    item.value.set(person.fullName)
                                }
                            }

                            EventTicketInfoFieldEnumChoiceModel.EMAIL -> {
                                if (item.entity.key?.value == QuestionOrigin.USER_EMAIL.name.lowercase(Locale.getDefault())) {
                                    item.value.set(person.user?.email)
                                }
                            }

                            EventTicketInfoFieldEnumChoiceModel.CPF -> {
                                if (item.entity.key?.value == QuestionOrigin.USER_CPF.name.lowercase(Locale.getDefault())) {
                                    item.value.set(person.cpf)
                                }
                            }

                            EventTicketInfoFieldEnumChoiceModel.RG -> {
                                // RG is not prefilled from the profile
                            }

                            else -> {
                                // Keys outside QuestionOrigin are compared as literal strings.
                                // Because they are not in the enum, they do not count towards
                                // isUserDataFillable.
                                val key = item.entity.key?.value

                                if (key == "user_address") {
                                    // When the location is missing, the field keeps whatever value
                                    // it already had.
                                    if (person.location != null) {
                                        item.value.set(person.location?.fullAddress)
                                    }
                                } else if (key == "user_church" && person.tertiaryGroup != null) {
                                    item.value.set(person.tertiaryGroup?.name)
                                }
                            }
                        }
                    }

                    is EventTicketInfoFieldChoiceModel -> {
                        // Any non-blank gender other than "male" selects choice 1; "male", blank
                        // or null select choice 0. For example, "female" gives 1 and null gives 0.
                        if (item.entity.key?.value == QuestionOrigin.USER_GENDER.name.lowercase(Locale.getDefault())) {
                            when {
                                !person.gender.isNullOrBlank() && person.gender != "male" -> item.setChoice(
                                    1
                                )

                                else -> item.setChoice(0)
                            }
                        }
                    }

                    is EventTicketInfoFieldDate -> {
                        if (item.entity.key?.value == QuestionOrigin.USER_BIRTH_DATE.name.lowercase(Locale.getDefault())) {
                            // Accepts either a plain date or a date-time. For example,
                            // "1990-05-20" becomes "20/05/1990". A string matching neither pattern
                            // makes parseDate throw.
                            person.birthday?.let { birthday ->
                                val date = DateUtils.parseDate(
                                    birthday, arrayOf(
                                        "yyyy-MM-dd",
                                        "yyyy-MM-dd'T'HH:mm:ss"
                                    )
                                )

                                item.value.set(DateFormatUtils.format(date, "dd/MM/yyyy"))
                            }
                        }
                    }

                    is EventTicketInfoFieldPhone -> {
                        if (item.entity.key?.value == QuestionOrigin.USER_PHONE.name.lowercase(Locale.getDefault())) {
                            // Prefers the mobile number and falls back to the other phone. If both
                            // are null, the field is left as is.
                            val phone = person.mobilePhone ?: person.phone

                            phone?.let {
                                item.setValue(it)
                            }
                        }
                    }
                }
            }
        }

        // Cleared on every call, so isUserDataFillable stays false until someone sets the flag to
        // true again.
        canFillUserDataLiveData.value = false
    }

    /**
     * A null list counts as complete.
     */
    fun hasAllFieldsFilled(): Boolean {
        fields ?: return true

        // Calls isFilled on every field before combining, so nothing short-circuits. An empty list
        // yields the initial true.
        return fields.fold(true) { acc, field ->
            field.isFilled() && acc
        }
    }

    /**
     * True only when at least one field key matches a lowercased QuestionOrigin name and the flag
     * holds true. Null fields or an unset flag give false.
     */
    fun isUserDataFillable(): Boolean = fields?.any {
        it.entity.key?.value in QuestionOrigin
            .values()
            .map { origin -> origin.name.lowercase(Locale.getDefault()) }
    } == true && canFillUserDataLiveData.value == true
}
