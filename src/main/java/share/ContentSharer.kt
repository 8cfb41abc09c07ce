/*
 * Builds a plain-text share sheet for several kinds of content and logs a "share" analytics event
 * when an instance is built. Each public share method formats a string resource with its own
 * arguments, usually the subgroup name and the share URL, and passes the text and title to
 * startShare. startShare opens the standard chooser when allowedPackages is null or empty.
 * Otherwise it builds a chooser limited to installed apps whose package names are in that list.
 * Logging happens at construction, so one event is recorded per instance, whether the share
 * methods are called zero, one or several times.
 */
package share

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import app.util.AnalyticsLogger
import app.util.UserSession
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import java.util.Locale

class ContentSharer(
    private val context: Context,
    private val shareContent: ShareContent,
    private val allowedPackages: List<String>? = null
) {

    init {
        // Runs before any share method can be called, so the analytics event does not depend on
        // the user finishing the share.
        logShareEvent()
    }

    private fun resolveSubgroupName(): String {
        // Falls back to the placeholder string when there is no session person, no subgroup or no
        // subgroup name.
        return UserSession.getInstance().getBasicUserPerson()?.subgroup?.name ?: context.resources.getString(R.string.share_church_placeholder)
    }

    private fun createTextIntent(text: String?): Intent {
        return Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
    }

    private fun createChooser2(sendIntent: Intent, text: String?, title: String?): Intent {
        // The subject is always the literal text "subject"; EXTRA_TEXT replaces any text already
        // on the intent.
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "subject")
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
        return Intent.createChooser(sendIntent, title)
    }

    // Builds a chooser limited to the installed apps whose package is in allowedPackages
    @SuppressLint("QueryPermissionsNeeded")
    private fun createTargetedChooser(sendIntent: Intent, text: String?, title: String?): Intent {

        val targetedShareIntents: MutableList<Intent> = ArrayList()
        // Lists the activities that accept the bare text/plain ACTION_SEND intent; only these are
        // checked against allowedPackages.
        val resInfo = context.packageManager.queryIntentActivities(sendIntent, 0)

        if (resInfo.isNotEmpty()) {
            for (resolveInfo in resInfo) {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                // startShare calls this only when allowedPackages is non-null and non-empty, so
                // the !! does not throw on that path; package names are lowercased before the
                // lookup, so only lowercase entries in allowedPackages can match.
                if (allowedPackages!!.contains(resolveInfo.activityInfo.packageName.lowercase(Locale.getDefault()))) {
                    intent.putExtra(Intent.EXTRA_TEXT, text)
                    intent.setPackage(resolveInfo.activityInfo.packageName.lowercase(Locale.getDefault()))
                    targetedShareIntents.add(intent)
                }
            }
            // Example: three matching apps give three intents; the first becomes the chooser's
            // main target and the other two are added as initial intents below.
            val chooserIntent = if (targetedShareIntents.isNotEmpty()) {
                Intent.createChooser(targetedShareIntents.removeAt(0), title)
            } else {
                // With no matching app, the result is a direct send intent with the text, not a
                // chooser, so the system resolves it as it would any ACTION_SEND.
                createTextIntent(text)
            }
            // After removeAt this holds only the remaining matches; it is empty when one app
            // matched or none did.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toTypedArray<Parcelable>())
            return chooserIntent
        }
        // Reached only when no activity handles the send intent; the intent returned carries only
        // its type and no text.
        return sendIntent
    }

    private fun logShareEvent() {
        val logger = AnalyticsLogger()

        // contentId is logged only when present, while section is always logged.
        shareContent.contentId?.let {
            logger.putInt(
                "content_id",
                it
            )
        }
        logger.putString(
            "section", shareContent.section
        )

        logger.logEvent(
            context = context,
            name = "share"
        )
    }

    /**
     * Format arguments follow the placeholder order of each string resource; reordering
     * placeholders in a resource requires the same change in the matching call, and a null
     * shareUrl is formatted as the text "null".
     */
    fun shareApp() {
        startShare(
            context.resources.getString(
                R.string.share_app_content,
                resolveSubgroupName(),
                shareContent.shareUrl
            ),
            context.resources.getString(R.string.share_app_title_2)
        )
    }

    /**
     * Unlike shareApp, this text takes the passed Bible text and no subgroup name.
     */
    fun shareBible(bibleText: String) {
        startShare(
            context.resources.getString(
                R.string.share_bible_content,
                bibleText,
                shareContent.shareUrl
            ),
            context.resources.getString(R.string.share_bible_title)
        )
    }

    fun shareDonationDone() {
        startShare(
            context.resources.getString(
                R.string.share_donation_done_content,
                resolveSubgroupName(),
                shareContent.shareUrl
            ),
            context.resources.getString(R.string.share_donation_title)
        )
    }

    fun shareDonationType() {
        startShare(
            context.resources.getString(
                R.string.share_donation_type_content,
                resolveSubgroupName(),
                shareContent.shareUrl
            ),
            context.resources.getString(R.string.share_donation_title)
        )
    }

    fun shareDownload(downloadTitle: String) {
        startShare(
            context.resources.getString(
                R.string.share_download_content,
                downloadTitle,
                resolveSubgroupName(),
                shareContent.shareUrl
            ),
            context.resources.getString(R.string.share_download_title)
        )
    }

    /**
     * content may be null; like a null URL, it is formatted as the text "null".
     */
    fun shareEvent(content: String?) {
        startShare(
            context.resources.getString(
                R.string.share_event_content,
                content,
                resolveSubgroupName(),
                shareContent.shareUrl
            ),
            context.resources.getString(R.string.share_event_title)
        )
    }

    fun shareLive() {
        startShare(
            context.resources.getString(
                R.string.share_live_content,
                resolveSubgroupName(),
                shareContent.shareUrl
            ),
            context.resources.getString(R.string.share_live_title)
        )
    }

    /**
     * Only the share URL goes into this text; the subgroup name is not used.
     */
    fun shareMembershipCard() {
        startShare(
            context.resources.getString(R.string.share_membership_card_content, shareContent.shareUrl),
            context.resources.getString(R.string.share_membership_card_title)
        )
    }


    fun shareNews(newsTitle: String) {
        startShare(
            context.resources.getString(
                R.string.share_news_content,
                newsTitle,
                shareContent.shareUrl
            ),
            context.resources.getString(R.string.share_news_title)
        )
    }

    fun sharePreach(preachTitle: String) {
        startShare(
            context.resources.getString(
                R.string.share_preach_content,
                preachTitle,
                resolveSubgroupName(),
                shareContent.shareUrl
            ),
            context.resources.getString(R.string.share_preach_title)
        )
    }

    fun sharePreachSeries(preachSeriesTitle: String) {
        startShare(
            context.resources.getString(
                R.string.share_preach_series_content,
                preachSeriesTitle,
                resolveSubgroupName(),
                shareContent.shareUrl
            ),
            context.resources.getString(R.string.share_preach_series_title)
        )
    }

    fun shareReading() {
        startShare(
            context.resources.getString(
                R.string.share_reading_content,
                shareContent.shareUrl
            ),
            context.resources.getString(R.string.share_reading_title)
        )
    }

    fun shareReadingPlan() {
        startShare(
            context.resources.getString(
                R.string.share_reading_plan_content,
                shareContent.shareUrl
            ),
            context.resources.getString(R.string.share_reading_plan_title)
        )
    }

    private fun startShare(text: String?, title: String?) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"

        // An empty allowedPackages list is treated like null, so it produces the standard chooser
        // rather than a chooser with no targets.
        val chooserIntent = if (allowedPackages.isNullOrEmpty()) {
            createChooser2(
                sendIntent = shareIntent,
                text = text,
                title = title
            )
        } else {
            createTargetedChooser(
                sendIntent = shareIntent,
                text = text,
                title = title
            )
        }

        // No FLAG_ACTIVITY_NEW_TASK is set, so the context must be able to start an activity
        // without it, as an Activity can.
        context.startActivity(chooserIntent)
    }
}
