package br.com.velrerix.presentation.base.extensions

import android.view.View
import androidx.fragment.app.Fragment
import helper.KeyboardUtils

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.show() = visible()

fun View.hide() = gone()

fun Fragment.hideKeyboard() = KeyboardUtils.hide(requireActivity())
