/*
 * Robolectric tests of the cell material detail screen, against a backend with two cells, each led
 * by its own account and holding one material. open signs in as the first account, starts the
 * screen through its launcher with the material's API path, and builds the activity from the
 * recorded intent. In the download tests a click enqueues a request on the shadowed
 * DownloadManager. The test then plays the system's part by writing the file and broadcasting
 * completion. On success the screen offers a PDF chooser, and after a failed download it starts
 * nothing. A material of a cell the account does not lead shows the server's refusal.
 */
package br.com.velrerix.presentation.cell.management.material.detail

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.CellRoutes
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MaterialCellDetailTest {
    companion object {
        lateinit var backend: ChurchBackend
        /**
         * Belongs to the cell led by the first account, the one open signs in as.
         */
        lateinit var material: CellRoutes.Material
        /**
         * Belongs to a cell led by another account, so the signed-in leader is refused it.
         */
        lateinit var othersMaterial: CellRoutes.Material

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            val cell = backend.cells.addCell("Célula Esperança", backend.accounts.add("lider@igreja.com", "segredo", "Lia Rocha"))
            material = backend.cells.addMaterial(cell, "Estudo 12: Fé")
            val other = backend.cells.addCell("Célula Vida", backend.accounts.add("outro@igreja.com", "segredo", "Rui Alves"))
            othersMaterial = backend.cells.addMaterial(other, "Estudo 13")
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @After
    fun tearDown() = stopKoin()

    private fun open(material: CellRoutes.Material): MaterialCellDetailActivity {
        // Always the first account added, which leads only the cell holding material.
        signIn(backend, backend.accounts.accounts.first())
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        MaterialCellDetailActivity.Launcher.startWithResourceUri(caller, "/api/cell/material/${material.id}/", "Célula Esperança")
        return Robolectric.buildActivity(MaterialCellDetailActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    @Test
    fun downloadsTheMaterialAndOpensThePdf() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val screen = open(material)
        val title = screen.requireViewById<TextView>(R.id.material_cell_detail_title)
        // The title text arrives after the material is fetched, so the loaded title and the
        // toolbar title are waited for together.
        waitUntil { title.text.toString() == "Estudo 12: Fé" && screen.title == "Material" }

        screen.requireViewById<View>(R.id.material_cell_detail_download).performClick()
        val downloads = shadowOf(screen.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        waitUntil { downloads.requestCount == 1 }
        // The test is not given the request id, so ids 0 through 10 are probed for the single
        // enqueued request.
        val id = (0L..10L).first { downloads.getRequest(it) != null }
        // The expected URL is the backend base URL plus a media path built from the material id.
        assertEquals("${backend.url}media/cell-material-${material.id}.pdf", shadowOf(downloads.getRequest(id)).uri.toString())

        // The shadow DownloadManager writes no file, so the test creates the destination itself,
        // with its parent directories and a minimal PDF header.
        val file = File(shadowOf(downloads.getRequest(id)).destination.path!!)
        file.parentFile!!.mkdirs()
        file.writeText("%PDF-1.4")
        // Broadcasting completion with the enqueued id is what leads the screen to offer the file
        // in a chooser.
        screen.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("application/pdf", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
    }

    @Test
    fun aFailedDownloadOpensNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val screen = open(material)
        waitUntil { screen.requireViewById<TextView>(R.id.material_cell_detail_title).text.toString() == "Estudo 12: Fé" }

        screen.requireViewById<View>(R.id.material_cell_detail_download).performClick()
        val downloads = shadowOf(screen.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        waitUntil { downloads.requestCount == 1 }
        val id = (0L..10L).first { downloads.getRequest(it) != null }
        // Marking the request failed before the same broadcast is the only difference from the
        // success test.
        shadowOf(downloads.getRequest(id)).setStatus(DownloadManager.STATUS_FAILED)
        screen.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        // Main-looper work is drained so the broadcast has been handled before the test checks
        // that nothing was started.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun showsTheServersRefusal() {
        val screen = open(othersMaterial)
        val message = screen.requireViewById<TextView>(R.id.material_cell_detail_message)
        waitUntil { message.text.toString() == "Material não encontrado." }
        // When the material cannot be loaded, the download button stays disabled.
        assertEquals(false, screen.requireViewById<View>(R.id.material_cell_detail_download).isEnabled)
    }
}
