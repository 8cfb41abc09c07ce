/*
 * Robolectric test that writes a small solid PNG into the cache directory and opens the photo
 * screen through its own launch helper with that file's path. It then checks that the image view
 * gets a drawable with the photo's proportions and that the screen shows an empty title. Koin is
 * stopped after the test so the next Robolectric application can start it again.
 */
package br.com.velrerix.presentation.base.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PhotoDetailTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun showsThePhotoWithNoTitle() {
        val caller = Robolectric.buildActivity(Activity::class.java).create().get()
        // The bitmap is 40 wide and 30 high, a 4:3 ratio, so width times 3 equals height times 4
        // at any scale the image is decoded at.
        val photo = File(caller.cacheDir, "culto.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        PhotoDetailActivity.launch(caller, photo.absolutePath)
        // Robolectric does not start activities by itself, so the intent that launch recorded on
        // the caller's shadow is used to build a fully set-up PhotoDetailActivity.
        val screen = Robolectric.buildActivity(PhotoDetailActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()

        val image = screen.requireViewById<ImageView>(R.id.image)
        // The image loads asynchronously, so the checks wait until a drawable is set.
        waitUntil { image.drawable != null }
        // The 40x30 photo, fitted to the screen.
        assertEquals(image.drawable.intrinsicWidth * 3, image.drawable.intrinsicHeight * 4)
        assertEquals("", screen.title.toString())
    }
}
