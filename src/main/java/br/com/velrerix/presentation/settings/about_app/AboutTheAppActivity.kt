/*
 * Fills an about screen with app facts (label, fixed version text, session email) and device facts
 * (model, OS release, battery percent, free storage, free memory), and lets the user share an
 * image of one view. onCreate runs the toolbar, app-info, device-info and listener steps once.
 * Each setter reads its value at that moment and writes one text view, so nothing refreshes while
 * the activity lives. The share button draws the printScreen view to a bitmap, saves it as a JPEG
 * in the cache directory and offers it to other apps through a FileProvider URI.
 */
package br.com.velrerix.presentation.settings.about_app

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.StatFs
import android.view.View
import androidx.core.content.FileProvider
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import app.binding.ticket.AboutAppBinding as AboutTheAppActivityBinding
import br.com.velrerix.presentation.base.activity.BaseActivity
import delegates.contentView as bind
import app.util.UserSession
import java.io.File
import java.io.FileOutputStream

class AboutTheAppActivity : BaseActivity() {
    private val binding by bind<AboutTheAppActivityBinding>(R.layout.about_the_app_activity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()

        bindAppInfo()

        bindDeviceInfo()

        setupListeners()
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            setSupportActionBar(toolbar)
            title = getString(R.string.settings_home_toolbar_title)
        }
    }

    private fun bindAppInfo() {
        setAppName()
        setVersion()
        setUserEmail()
    }

    private fun bindDeviceInfo() {
        setDeviceModel()
        setAndroidVersion()
        setBatteryLevel()
        setStorageSize()
        setRamSize()
    }

    private fun setupListeners() {
        binding.shareButton.setOnClickListener { onScreenshotClick(it) }
    }

    private fun onScreenshotClick(view: View) {
        shareScreenshot(binding.printScreen)
    }

    private fun setAppName() {
        val name = packageManager.getApplicationLabel(applicationInfo).toString()
        binding.textInfoNameAboutTheApp.text = name
    }

    private fun setVersion() {
        binding.textInfoVersionAboutTheApp.text = "29.43.0"
    }

    private fun setBatteryLevel() {
        // A null receiver registers nothing and just returns the last sticky battery broadcast, or
        // null if there is none, in which case both values below fall back to -1.
        val batteryStatus: Intent? = IntentFilter(Intent.ACTION_BATTERY_CHANGED).let { filter ->
            registerReceiver(null, filter)
        }

        val batteryLevel: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val batteryScale: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1

        // Level over scale gives the fraction, so level 45 with scale 100 gives 45.0, shown as 45
        // after toInt.
        val batteryPercent = (batteryLevel / batteryScale.toFloat()) * 100

        binding.textInfoBatteryAboutTheDevice.text = getString(R.string.android_battery, batteryPercent.toInt())
    }

    private fun setUserEmail() {
        // With no basic person in the session, the email view keeps its layout text.
        val person = UserSession.getInstance().basicUserPerson ?: return

        binding.textInfoEmailAboutTheApp.text = person.email
    }

    private fun setDeviceModel() {
        binding.textInfoModelAboutTheDevice.text = Build.MODEL
    }

    private fun setAndroidVersion() {
        binding.textInfoOperationalSystemAboutTheDevice.text = getString(R.string.android_version, Build.VERSION.RELEASE)
    }

    private fun setRamSize() {
        val ramSize = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).run {
            val memoryInfo = ActivityManager.MemoryInfo()
            getMemoryInfo(memoryInfo)

            val totalMemory = memoryInfo.availMem
            // availMem is the currently free memory in bytes, and integer division truncates, so
            // anything under one whole GB falls back to MB: 800,000,000 bytes gives 0 GB and so
            // "762 MB", while 3,500,000,000 gives "3 GB".
            val totalMemoryInGB = memoryInfo.availMem / 1024 / 1024 / 1024

            if (totalMemoryInGB < 1) "${totalMemory / 1024 / 1024} MB" else "$totalMemoryInGB GB"
        }

        binding.textInfoRamAboutTheDevice.text = ramSize
    }

    private fun setStorageSize() {
        // Any app-private directory serves to query the free space of internal storage
        val freeSpace = StatFs(getDir("dummy", Context.MODE_PRIVATE).absolutePath).run {
            val availableBytes = this.availableBytes
            val availableBytesInGB = availableBytes / 1024 / 1024 / 1024

            // Same truncating rule as for memory: 1,600,000,000 free bytes is 1.49 GB, shown as "1
            // GB".
            if (availableBytesInGB < 1) "${availableBytes / 1024 / 1024} MB" else "$availableBytesInGB GB"
        }

        binding.textInfoStorageAboutTheDevice.text = freeSpace
    }

    private fun shareScreenshot(view: View) {
        val bitmap = view.run {
            // createBitmap rejects a zero width or height, so the view must already be laid out;
            // only this view and its children are drawn.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            draw(Canvas(bitmap))
            bitmap
        }

        val cachePath = File(cacheDir, ".").apply {
            mkdirs()
        }

        // The fixed name means each share overwrites the previous screenshot.
        val image = File(cachePath, "screenshot.jpg")

        val outputStream = FileOutputStream(image)

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)

        // The stream is closed before the URI is built, so the file is complete when another app
        // reads it.
        outputStream.close()

        // getUriForFile throws IllegalArgumentException unless a provider with this authority has
        // a configured path that covers the cache file.
        val imageUri: Uri = FileProvider.getUriForFile(
            this,
            "${applicationContext.packageName}.provider",
            image,
        )

        Intent().apply {
            action = Intent.ACTION_SEND
            type = "image/jpeg"
            putExtra(Intent.EXTRA_STREAM, imageUri)
            // The read grant lets the receiving app open the content URI without storage
            // permission of its own.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        }.also {
            startActivity(Intent.createChooser(it, getString(R.string.share_app_title)))
        }
    }
}
