package br.com.velrerix.data.network.model.event

import br.com.velrerix.data.network.model.payment.ThreeDSecureResponse
import br.com.velrerix.domain.model.smallgroup.SmallGroup
import com.google.gson.annotations.SerializedName
import entity.EventTicketInfoFieldEntity

/** A purchase as the backend keeps it: how it is paid, its billet or PIX code, its event and tickets. */
data class EventTransactionResponse(
    val id: Int = 0,
    val method: String? = null,
    val status: String? = null,
    val digits: String? = null,
    @SerializedName("digits_raw")
    val digitsRaw: String? = null,
    val price: Double? = null,
    val currency: String? = null,
    @SerializedName("pix_key")
    val pixKey: String? = null,
    @SerializedName("pix_qr_code")
    val pixQrCode: String? = null,
    val event: EventTicketEventResponse? = null,
    val tickets: List<EventTicketResponse>? = null,
    @SerializedName("three_d_secure")
    val threeDSecureResponse: ThreeDSecureResponse? = null
)

/** The event of a purchase. */
data class EventTicketEventResponse(
    val id: Int = 0,
    val title: String = "",
    @SerializedName("start_date")
    val startDate: String = "",
    @SerializedName("end_date")
    val endDate: String = "",
    val location: String? = null
)

/** A ticket type of an event, or a ticket of a purchase (then with its holder and QR code). */
data class EventTicketResponse(
    val id: Int = 0,
    val name: String = "",
    val description: String? = null,
    val price: Double? = null,
    var currency: String? = null,
    val quantity: Int? = null,
    @SerializedName("sale_start")
    val saleStart: String? = null,
    @SerializedName("sale_end")
    val saleEnd: String? = null,
    val fields: List<EventTicketInfoFieldEntity>? = null,
    @SerializedName("small_groups")
    val smallGroups: List<SmallGroup>? = null,
    @SerializedName("owner_name")
    val ownerName: String? = null,
    @SerializedName("qr_code")
    val qrCode: String? = null
)
