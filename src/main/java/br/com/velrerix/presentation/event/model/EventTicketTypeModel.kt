/*
 * Works out whether a ticket type can be bought now, and what label and colours it shows.
 * getDateAvailability compares the current clock with the entity's dateInterval, otherwise with
 * limitDate, otherwise returns UNKNOWN. buildAvailability combines that state with the entity
 * quantity into an EventTicketTypeAvailability carrying label text and a soldOut flag. The colour
 * and alpha getters rebuild that result on each call and branch on isAvailable.
 * buildDateAvailability produces date-only label text for the same states. Nothing is cached, so
 * each call reads the clock again and can change as time passes.
 */
package br.com.velrerix.presentation.event.model

import android.content.Context
import androidx.core.content.ContextCompat.getColor
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import app.date.DateValue
import entity.EventTicketEntity
import java.util.Date

open class EventTicketTypeModel(
    val entity: EventTicketEntity,
    val limitDate: DateValue?
) {

    /**
     * The first three and AFTER_END_DATE come from dateInterval, the two limit states from
     * limitDate, and UNKNOWN when both are absent.
     */
    enum class EventTicketTypeDateAvailability {
        BEFORE_START_DATE,
        BEFORE_LIMIT_DATE,
        BETWEEN_START_END,
        AFTER_END_DATE,
        AFTER_LIMIT_DATE,
        UNKNOWN
    }

    /**
     * Pairs a date state with display text and a soldOut flag, which defaults to false.
     */
    data class EventTicketTypeAvailability(
        val dateAvailability: EventTicketTypeDateAvailability,
        val text: String,
        val soldOut: Boolean = false
    ) {
        /**
         * Open states are BETWEEN_START_END, UNKNOWN and BEFORE_LIMIT_DATE. For example,
         * BEFORE_LIMIT_DATE with soldOut false is available, but the same state with soldOut true
         * is not.
         */
        fun isAvailable(): Boolean {
            return (dateAvailability == EventTicketTypeDateAvailability.BETWEEN_START_END ||
                dateAvailability == EventTicketTypeDateAvailability.UNKNOWN ||
                dateAvailability == EventTicketTypeDateAvailability.BEFORE_LIMIT_DATE) &&
                !soldOut
        }

        /**
         * Closed once past either the interval end or the limit date.
         */
        fun isClosed(): Boolean {
            return dateAvailability == EventTicketTypeDateAvailability.AFTER_LIMIT_DATE ||
                dateAvailability == EventTicketTypeDateAvailability.AFTER_END_DATE
        }

        /**
         * True only for BEFORE_START_DATE.
         */
        fun isBeforeStartDate(): Boolean {
            return dateAvailability == EventTicketTypeDateAvailability.BEFORE_START_DATE ||
                dateAvailability == EventTicketTypeDateAvailability.BEFORE_START_DATE
        }

        /**
         * True when sold out while the state is neither closed nor before start, that is
         * BETWEEN_START_END, BEFORE_LIMIT_DATE or UNKNOWN.
         */
        fun isSoldOutAvailable(): Boolean {
            return soldOut && !isClosed() && !isBeforeStartDate()
        }
    }

    /**
     * A free price uses the free-to-participate string. A null price gives an empty string;
     * otherwise the price's own toString is used.
     */
    fun getPriceText(context: Context): String {
        return if (entity.price?.isFree() == true) {
            context.getString(R.string.event_filter_item_free_to_participate)
        } else {
            entity.price?.toString() ?: ""
        }
    }

    val description: String?
        get() = entity.description

    /**
     * Each colour getter calls buildAvailability, so each one reads the clock and resources again.
     */
    fun getTextColor(context: Context) = if (buildAvailability(context).isAvailable()) {
        getColor(context, R.color.on_surface)
    } else {
        getColor(context, R.color.on_background)
    }

    fun getSecondaryTextColor(context: Context) = if (buildAvailability(context).isAvailable()) {
        getColor(context, R.color.on_surface_variant)
    } else {
        getColor(context, R.color.on_background_secondary)
    }

    fun getBackgroundColor(context: Context) =
        if (buildAvailability(context).isAvailable()) {
            getColor(context, R.color.surface)
        } else {
            getColor(context, R.color.surface)
        }

    /**
     * Dims unavailable ticket types to half opacity.
     */
    fun getAlpha(context: Context) =
        if (buildAvailability(context).isAvailable()) 1.0f else 0.5f

    /**
     * dateInterval takes precedence over limitDate whenever it is present.
     */
    fun getDateAvailability(): EventTicketTypeDateAvailability {
        val now = Date()

        return if (entity.dateInterval != null) {
            when {
                // The comparisons are strict, so a moment equal to the start or the end counts as
                // BETWEEN_START_END. For example, with an interval of 10:00 to 18:00, 18:00 is
                // still inside it.
                now.time < entity.dateInterval!!.startDate.timeInMillis -> EventTicketTypeDateAvailability.BEFORE_START_DATE
                now.time > entity.dateInterval!!.endDate.timeInMillis -> EventTicketTypeDateAvailability.AFTER_END_DATE
                else -> EventTicketTypeDateAvailability.BETWEEN_START_END
            }
        } else if (limitDate != null) {
            // before is strict, so a time exactly equal to limitDate counts as AFTER_LIMIT_DATE.
            if (now.before(Date(limitDate.timeInMillis)))
                EventTicketTypeDateAvailability.BEFORE_LIMIT_DATE
            else EventTicketTypeDateAvailability.AFTER_LIMIT_DATE
        } else EventTicketTypeDateAvailability.UNKNOWN
    }

    /**
     * Chooses a label per date state and formats the relevant date into it. The interval states
     * use the interval's dates, the limit states use limitDate, and UNKNOWN gets empty text.
     */
    fun buildDateAvailability(context: Context): EventTicketTypeAvailability {
        val dateAvailability = getDateAvailability()

        return when (dateAvailability) {
            EventTicketTypeDateAvailability.BEFORE_START_DATE -> EventTicketTypeAvailability(
                dateAvailability,
                context.applicationContext.resources.getString(
                    R.string.event_ticket_purchase_select_item_description_start,
                    entity.dateInterval?.startDate?.format("dd/MM/yyy 'às' HH:mm'h'")
                ),
                soldOut = true
            )

            EventTicketTypeDateAvailability.BETWEEN_START_END -> EventTicketTypeAvailability(
                dateAvailability,
                context.applicationContext.resources.getString(
                    R.string.event_ticket_purchase_select_item_description_subscriptions_until,
                    entity.dateInterval?.endDate?.format("dd/MM/yyy 'às' HH:mm'h'")
                ),
                soldOut = true
            )

            EventTicketTypeDateAvailability.AFTER_END_DATE -> EventTicketTypeAvailability(
                dateAvailability,
                context.applicationContext.resources.getString(
                    R.string.event_ticket_purchase_select_item_description_closed,
                    entity.dateInterval?.endDate?.format("dd/MM/yyy 'às' HH:mm'h'")
                ),
                soldOut = true
            )

            EventTicketTypeDateAvailability.UNKNOWN -> EventTicketTypeAvailability(
                dateAvailability,
                "",
                soldOut = true
            )

            EventTicketTypeDateAvailability.BEFORE_LIMIT_DATE -> EventTicketTypeAvailability(
                dateAvailability,
                context.applicationContext.resources.getString(
                    R.string.event_ticket_purchase_select_item_description_subscriptions_until,
                    limitDate?.format("dd/MM/yyy 'às' HH:mm'h'")
                ),
                soldOut = true
            )

            EventTicketTypeDateAvailability.AFTER_LIMIT_DATE -> EventTicketTypeAvailability(
                dateAvailability,
                context.applicationContext.resources.getString(
                    R.string.event_ticket_purchase_select_item_description_closed,
                    limitDate?.format("dd/MM/yyy 'às' HH:mm'h'")
                ),
                soldOut = true
            )
        }
    }

    /**
     * The label depends on quantity: null gives the unlimited text with soldOut false, 0 gives
     * sold-out results, and any other value gives a count label with soldOut false.
     */
    fun buildAvailability(context: Context): EventTicketTypeAvailability {
        val dateAvailability = getDateAvailability()

        val quantity = entity.quantity

        return when {
            quantity == null -> EventTicketTypeAvailability(
                dateAvailability,
                context.applicationContext.resources.getString(R.string.event_ticket_purchase_select_item_description_unlimited)
            )

            // The when covers every enum state. Each gives soldOut true, with the sold-out text
            // except UNKNOWN, which has empty text.
            quantity == 0 -> when (dateAvailability) {
                EventTicketTypeDateAvailability.BEFORE_START_DATE ->
                    EventTicketTypeAvailability(
                        dateAvailability,
                        context.applicationContext.resources.getString(
                            R.string.event_ticket_purchase_select_item_description_sold_out
                        ),
                        true
                    )

                EventTicketTypeDateAvailability.BETWEEN_START_END -> EventTicketTypeAvailability(
                    dateAvailability,
                    context.applicationContext.resources.getString(
                        R.string.event_ticket_purchase_select_item_description_sold_out
                    ),
                    true
                )

                EventTicketTypeDateAvailability.AFTER_END_DATE -> EventTicketTypeAvailability(
                    dateAvailability,
                    context.applicationContext.resources.getString(
                        R.string.event_ticket_purchase_select_item_description_sold_out
                    ),
                    true
                )

                EventTicketTypeDateAvailability.UNKNOWN -> EventTicketTypeAvailability(
                    dateAvailability,
                    "",
                    true
                )

                EventTicketTypeDateAvailability.BEFORE_LIMIT_DATE -> EventTicketTypeAvailability(
                    dateAvailability,
                    context.applicationContext.resources.getString(
                        R.string.event_ticket_purchase_select_item_description_sold_out
                    ),
                    true
                )

                EventTicketTypeDateAvailability.AFTER_LIMIT_DATE -> EventTicketTypeAvailability(
                    dateAvailability,
                    context.applicationContext.resources.getString(
                        R.string.event_ticket_purchase_select_item_description_sold_out
                    ),
                    true
                )
            }

            else -> EventTicketTypeAvailability(
                dateAvailability,
                context.applicationContext.resources.getString(
                    R.string.event_ticket_purchase_select_item_description_alt,
                    quantity
                )
            )
        }
    }

    /**
     * Null here is what buildAvailability shows as unlimited.
     */
    fun getQuantity(): Int? {
        return entity.quantity
    }
}
