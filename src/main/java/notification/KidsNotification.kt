/*
 * Pairs each kind of kids-ministry message with the colour of its strip, and holds one message's
 * date, authorization, texts and kind; the colour is a resource id that needs a Context to
 * resolve.
 */
package notification

import androidx.annotation.ColorRes
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.kids.Authorization

/** What a kids notification is about, with the colour of its strip. */
enum class NotificationCategory(@ColorRes val colorResource: Int) {
    KDA(R.color.primary),
    CHECK_IN(R.color.success),
    CHECK_OUT(R.color.secondary),
    WARNING(R.color.warning),
}

/** A message from the kids ministry to the guardian. */
data class KidsNotification(
    val date: String,
    val authorization: Authorization,
    val title: String,
    val description: String,
    val category: NotificationCategory,
)
