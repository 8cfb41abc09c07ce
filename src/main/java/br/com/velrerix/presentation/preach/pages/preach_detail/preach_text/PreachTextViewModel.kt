/*
 * Holds one preach's text for a detail page and publishes user actions and a font size as
 * LiveData. Save, share and copy each emit an event carrying the current plain text, and
 * onActionDone resets the event to IDLE.
 */
package br.com.velrerix.presentation.preach.pages.preach_detail.preach_text

import android.text.Spannable

import androidx.core.text.parseAsHtml
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import br.com.velrerix.domain.model.preach.Preach

class PreachTextViewModel(
    val preach: Preach?
) : ViewModel() {
    private val mutableAction = MutableLiveData<TextActionEvent>()
    private val mutableTextSize = MutableLiveData(16F)
    private val step = 2

    /**
     * Newlines become <br /> before HTML parsing so that line breaks survive, and toString drops
     * the markup. A null preach or text yields an empty string.
     */
    fun getFormattedText(): String =
            (preach?.text?.replace("\n", "<br />").orEmpty().parseAsHtml() as Spannable).toString()

    fun saveAsNote() {
        mutableAction.value = TextActionEvent(PreachDetailTextAction.SAVE_AS_NOTE, getFormattedText())
    }

    fun share() {
        mutableAction.value = TextActionEvent(PreachDetailTextAction.SHARE, getFormattedText())
    }

    fun copyText() {
        mutableAction.value = TextActionEvent(PreachDetailTextAction.COPY_TEXT, getFormattedText())
    }

    /** The action was handled; none is pending. */
    fun onActionDone() {
        mutableAction.value = TextActionEvent(PreachDetailTextAction.IDLE, "")
    }

    val minTextSize = 14

    val maxTextSize = 20

    /**
     * Size starts at 16 and moves by a step of 2. Increase works only below 20 (16, 18, 20) and
     * decrease only above 14 (16, 14), so the size stays between 14 and 20.
     */
    fun increaseTextSize() {
        mutableTextSize.value?.takeIf { it < maxTextSize }?.let {
            mutableTextSize.value = it + step
        }
    }

    fun decreaseTextSize() {
        mutableTextSize.value?.takeIf { it > minTextSize }?.let {
            mutableTextSize.value = it - step
        }
    }

    val textSize: LiveData<Float> = mutableTextSize

    val action: LiveData<TextActionEvent> = mutableAction
}
