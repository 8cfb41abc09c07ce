/*
 * Runs a multi-step feeling dialog flow on the given FragmentManager. showMainDialog opens the
 * first dialog with this manager as its listener. When that dialog reports the chosen presentation
 * and the saved Feeling, onResult opens a second dialog picked by the feeling's type, then calls
 * updateFeeling. The prayer and testimony dialogs get showThirdStep as their callback, which opens
 * a success dialog.
 */
package br.com.velrerix.presentation.feeling.pages

import androidx.fragment.app.FragmentManager
import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation
import br.com.velrerix.presentation.feeling.pages.content.FeelingContentDialogFragment
import br.com.velrerix.presentation.feeling.pages.good.FeelingGoodDialogFragment
import br.com.velrerix.presentation.feeling.pages.main.FeelingDialogFragment
import br.com.velrerix.presentation.feeling.pages.pray.FeelingPrayDialogFragment
import br.com.velrerix.presentation.feeling.pages.success.FeelingSuccessDialogFragment
import br.com.velrerix.presentation.feeling.pages.success.FeelingSuccessPresentation
import br.com.velrerix.presentation.feeling.pages.testimony.FeelingTestimonyDialogFragment
import entity.Feeling

/**
 * updateFeeling runs each time a second-step dialog is shown, and goToContent is handed only to
 * the content dialog.
 */
class FeelingDialogManager(
    val fragmentManager: FragmentManager,
    private val updateFeeling: () -> Unit,
    private val goToContent: () -> Unit
) : FeelingResultListener {

    companion object {
        private const val MAIN_DIALOG_TAG = "main_dialog_tag"
        private const val FEELING_SECOND_STEP_DIALOG_TAG = "result_dialog_tag"
    }

    override fun onResult(data: Pair<FeelingTypePresentation, Feeling>) {
        showSecondStep(data)
    }

    fun showMainDialog() {
        val dialog = FeelingDialogFragment().apply {
            this.setListener(this@FeelingDialogManager)
        }
        dialog.show(fragmentManager, MAIN_DIALOG_TAG)
    }

    private fun showSecondStep(pair: Pair<FeelingTypePresentation, Feeling>) {
        val feeling = pair.second
        // Types are matched as exact strings; "excellent" and any other value, null included, open
        // the good dialog. For example, type "testimony" with id 42 opens the testimony dialog for
        // feeling 42.
        val dialog = when (feeling.type) {
            "prayer_request" -> with(feeling) {
                // The prayer request is added to the feeling just sent, by its id.
                FeelingPrayDialogFragment.newInstance(id ?: 0, pair.first, ::showThirdStep)
            }

            "show_content" -> FeelingContentDialogFragment.newInstance(pair.first, goToContent)

            "testimony" -> with(feeling) {
                // A null id is passed on as 0.
                FeelingTestimonyDialogFragment.newInstance(id ?: 0, pair.first, ::showThirdStep)
            }

            "excellent" -> FeelingGoodDialogFragment.newInstance(pair.first)

            else -> FeelingGoodDialogFragment.newInstance(pair.first)
        }
        dialog.show(fragmentManager, FEELING_SECOND_STEP_DIALOG_TAG)
        // This runs right after show, without waiting for the second-step dialog to close.
        updateFeeling()
    }

    /**
     * Called back by the prayer and testimony dialogs with the presentation for the success
     * screen.
     */
    private fun showThirdStep(it: FeelingSuccessPresentation) {
        val dialog = FeelingSuccessDialogFragment.newInstance(it)
        // This tag differs from the other two, so lookups by those tags never find the success
        // dialog.
        dialog.show(fragmentManager, "d")
    }
}
