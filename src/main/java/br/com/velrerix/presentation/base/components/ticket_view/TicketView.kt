package br.com.velrerix.presentation.base.components.ticket_view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The ticket card of the ticket detail. */
class TicketView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
