/*
 * A compound view that inflates its own layout and shows the user's daily feeling status as a
 * button. setFeelingState drives the display. Loading shows the button and hint, and Error shows a
 * disabled button with an error text and icon. Processed resets to the default look, then switches
 * to the answered look when the question is closed and a person is in the session. A click reads
 * UserSession: with no person it shows a toast, otherwise it asks the hosting activity to open the
 * feeling dialog, passing the click action along as its callback.
 */
package br.com.velrerix.presentation.feeling.custom_view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.ticket.FeelingButtonViewBinding as FeelingBinding
import app.util.UserSession
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.presentation.base.extensions.gone
import br.com.velrerix.presentation.base.extensions.visible
import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation
import state.KidState
import app.util2.ToastUtils
import model.FeelingResult
import helper.DialogUtils

class FeelingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Passing this as parent with attachToRoot true makes the layout's views children of this
     * FrameLayout, and the binding exists from construction on.
     */
    private val binding: FeelingBinding = FeelingBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Each call replaces the previous listener, and the action is not run here but handed to the
     * dialog path as its callback.
     */
    fun setClickAction(action: () -> Unit) {
        binding.feelingButton.setOnClickListener { view ->
            handleClick(action, view)
        }
    }

    /**
     * The session is read on every click, so a login or logout after setup changes the outcome
     * without setting the listener again.
     */
    private fun handleClick(action: () -> Unit, view: View) {
        if (UserSession.instance.person == null) {
            showErrorToast()
        } else {
            showFeelingDialog(action)
        }
    }

    /**
     * fromName falls back to HAPPY when the answer, its type or its match is missing, for example
     * "sad" gives SAD and "xyz" gives HAPPY; clicks are turned off so the answered look cannot be
     * tapped.
     */
    private fun setupAlreadyAnsweredMessage(result: FeelingResult) {
        val presentation = FeelingTypePresentation.fromName(result.answer?.type)
        setButtonEnabled(false)
        binding.feelingText.text = context.getText(presentation.textResourceId)
        binding.feelingIcon.setImageResource(presentation.image)
    }

    /**
     * Only clickability and focus change, not isEnabled, so the button keeps its normal drawing
     * while ignoring taps.
     */
    fun setButtonEnabled(enabled: Boolean) {
        binding.feelingButton.isClickable = enabled
        binding.feelingButton.isFocusable = enabled
    }

    fun hideFeelingButton() {
        binding.feelingHint.hide()
        binding.feelingButton.gone()
    }

    /**
     * showFeelingResult calls this first, so a previous answered or error look never carries over
     * into a new result.
     */
    fun showDefaultState() {
        setButtonEnabled(true)
        binding.feelingText.text = context.getText(R.string.feeling_main_dialog_title)
        binding.feelingIcon.setImageResource(R.drawable.feeling_happy_icon)
    }

    fun showFeelingResult(result: FeelingResult) {
        val person = UserSession.instance.person
        binding.feelingHint.hide()
        binding.feelingButton.visible()
        showDefaultState()
        // Only an explicit false (the question already answered today) sets the answered look;
        // true or null keeps the default state.
        if (result.isQuestionOpen == false && person != null) {
            setupAlreadyAnsweredMessage(result)
        }
    }

    /**
     * The hint is left as it is; setFeelingState hides it before calling this.
     */
    fun showUnknownError() {
        binding.feelingButton.visible()
        setButtonEnabled(false)
        binding.feelingText.text = context.getText(R.string.feeling_main_dialog_unknown_error)
        binding.feelingIcon.setImageResource(FeelingTypePresentation.FAITHLESSNESS.image)
    }

    /**
     * The activity resolved from the context must implement FeelingButtonListener, or the cast
     * throws ClassCastException.
     */
    fun showFeelingDialog(function: () -> Unit) {
        val intent = Intent(context, HomeActivity::class.java).apply {
            putExtra("br.com.velrerix.presentation.feeling.bundle_feeling_notification", true)
        }
        (ToastUtils.getActivity(context) as FeelingButtonListener).showFeelingDialog(intent) { function() }
    }

    fun showFeelingButton() {
        binding.feelingButton.visible()
        binding.feelingHint.show()
    }

    fun showErrorToast() {
        DialogUtils.makeToast(ToastUtils.getActivity(context), 1000).show()
    }

    fun setFeelingState(state: KidState<*>) {
        // Loading shows the button with its progress; Error and Processed end the progress and show
        // the error or the result. Processed assumes its result is a FeelingResult, and the cast
        // throws otherwise.
        when (state) {
            is KidState.Loading -> showFeelingButton()
            is KidState.Error -> {
                // hideFeelingButton sets the button to gone, and the next call makes it visible
                // again, so the net effect is a hidden hint and a shown button.
                hideFeelingButton()
                showUnknownError()
            }
            is KidState.Processed<*> -> {
                hideFeelingButton()
                showFeelingResult(state.result as FeelingResult)
            }

            else -> {
                //do nothing
            }
        }
    }
}
