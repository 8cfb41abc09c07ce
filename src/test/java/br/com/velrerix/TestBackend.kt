package br.com.velrerix

import android.os.Looper
import backend.ChurchBackend
import org.robolectric.Shadows.shadowOf

/** Starts the backend stand-in and points the app's "api.url" setting at it; call it before the app starts. */
fun startBackend(): ChurchBackend = ChurchBackend().start().also { System.setProperty("api.url", it.url) }

/** Runs the main looper until the condition holds, while background work (tasks, requests) goes on. */
fun waitUntil(condition: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(25)
    }
    throw AssertionError("The condition did not hold in time")
}
