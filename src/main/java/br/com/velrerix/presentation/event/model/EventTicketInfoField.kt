/*
 * Models the questions asked about a ticket holder. create picks a subclass from the entity's type
 * text, and every subclass keeps its answer in one observable value. The input callbacks clean the
 * answer before storing it, so isFilled and toAdditionalInfo always work on the cleaned form.
 */
package br.com.velrerix.presentation.event.model

import androidx.databinding.ObservableField
import entity.EventTicketInfoFieldEntity
import r5.EventTransactionTicketAdditionalInfo

/** A question about a ticket's holder and its answer; a required question is filled once answered. */
sealed class EventTicketInfoField(val entity: EventTicketInfoFieldEntity) : EventTicketInfoFieldListener {
    val value = ObservableField<String>()

    val type: EventTicketInfoFieldEnumChoiceModel
        get() = EventTicketInfoFieldEnumChoiceModel.entries.find { it.title == entity.type } ?: EventTicketInfoFieldEnumChoiceModel.TEXT

    /**
     * An optional question counts as filled even when empty; a required one needs a non-blank
     * answer.
     */
    fun isFilled(): Boolean = !entity.required || !value.get().isNullOrBlank()

    override fun onTextChanged(content: String) = value.set(content)

    /**
     * Keeps digits only, so "111.222.333-44" is stored as 11122233344.
     */
    override fun onCpfChanged(content: String) = value.set(content.filter(Char::isDigit))

    override fun onEmailChanged(content: String) = value.set(content.trim())

    /**
     * Keeps digits and '+', so "+55 (11) 1234-5678" is stored as +551112345678.
     */
    override fun onPhoneChanged(content: String) = value.set(content.filter { it.isDigit() || it == '+' })

    /** The answer, in the slot of its kind: e-mail, phone, a document's number, or text. */
    fun toAdditionalInfo() = value.get().let {
        // Every type other than EMAIL, PHONE, CPF and RG goes into the name slot, dates and
        // choices included.
        when (type) {
            EventTicketInfoFieldEnumChoiceModel.EMAIL -> EventTransactionTicketAdditionalInfo(entity.id, email = it)
            EventTicketInfoFieldEnumChoiceModel.PHONE -> EventTransactionTicketAdditionalInfo(entity.id, phone = it)
            EventTicketInfoFieldEnumChoiceModel.CPF, EventTicketInfoFieldEnumChoiceModel.RG ->
                EventTransactionTicketAdditionalInfo(entity.id, number = it)
            else -> EventTransactionTicketAdditionalInfo(entity.id, name = it)
        }
    }

    companion object {
        /**
         * Only choices, dates and phones get their own subclass. E-mail, CPF, RG and unknown types
         * become text fields.
         */
        fun create(entity: EventTicketInfoFieldEntity): EventTicketInfoField = when (entity.type) {
            EventTicketInfoFieldEnumChoiceModel.CHOICES.title -> EventTicketInfoFieldChoiceModel(entity)
            EventTicketInfoFieldEnumChoiceModel.DATE.title -> EventTicketInfoFieldDate(entity)
            EventTicketInfoFieldEnumChoiceModel.PHONE.title -> EventTicketInfoFieldPhone(entity)
            else -> EventTicketInfoFieldText(entity)
        }
    }
}

class EventTicketInfoFieldText(entity: EventTicketInfoFieldEntity) : EventTicketInfoField(entity)

class EventTicketInfoFieldChoiceModel(entity: EventTicketInfoFieldEntity) : EventTicketInfoField(entity) {
    val choices: List<String> get() = entity.choices.orEmpty()

    /**
     * An index outside the list stores null, which leaves a required question unfilled.
     */
    fun setChoice(index: Int) = value.set(choices.getOrNull(index))
}

/** A date answered as dd/MM/yyyy. */
class EventTicketInfoFieldDate(entity: EventTicketInfoFieldEntity) : EventTicketInfoField(entity)

class EventTicketInfoFieldPhone(entity: EventTicketInfoFieldEntity) : EventTicketInfoField(entity) {
    /**
     * Goes through onPhoneChanged, so a phone set in code is cleaned the same way as typed input.
     */
    fun setValue(phone: String) = onPhoneChanged(phone)
}
