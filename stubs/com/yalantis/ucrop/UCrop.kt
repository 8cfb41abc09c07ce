// Stand-in for uCrop, which no reachable registry serves: UCropActivity crops the picked image to the aspect
// ratio asked for, around its centre, with no screen of its own, and writes it as JPEG to the destination.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle

class UCrop private constructor(private val source: Uri, private val destination: Uri) {
    private val extras = Bundle()

    fun withAspectRatio(x: Float, y: Float) = apply {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x)
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y)
    }

    /**
     * The options are passed along, but UCropActivity here reads none of them, unlike uCrop, whose
     * screen uses them for its look and gestures.
     */
    fun withOptions(options: Options) = apply { extras.putAll(options.bundle) }

    fun getIntent(context: Context): Intent = Intent(context, UCropActivity::class.java)
        .putExtras(extras)
        .putExtra(EXTRA_INPUT_URI, source)
        .putExtra(EXTRA_OUTPUT_URI, destination)

    /** Opens the crop for the activity's result, under [REQUEST_CROP]. */
    fun start(activity: Activity) = activity.startActivityForResult(getIntent(activity), REQUEST_CROP)

    /** How the crop screen looks and which gestures it allows. */
    class Options {
        val bundle = Bundle()

        fun setAllowedGestures(scale: Int, rotate: Int, all: Int) =
            bundle.putIntArray("$PACKAGE.AllowedGestures", intArrayOf(scale, rotate, all))

        fun setCircleDimmedLayer(circle: Boolean) = bundle.putBoolean("$PACKAGE.CircleDimmedLayer", circle)
        fun setToolbarColor(color: Int) = bundle.putInt("$PACKAGE.ToolbarColor", color)
        fun setToolbarWidgetColor(color: Int) = bundle.putInt("$PACKAGE.UcropToolbarWidgetColor", color)
        fun setStatusBarColor(color: Int) = bundle.putInt("$PACKAGE.StatusBarColor", color)
        fun setToolbarTitle(title: String?) = bundle.putString("$PACKAGE.UcropToolbarTitleText", title)
        fun setToolbarTitleGravity(gravity: Int) = bundle.putInt("$PACKAGE.UcropToolbarTitleGravity", gravity)
        fun setToolbarTitleFontSize(size: Float) = bundle.putFloat("$PACKAGE.UcropToolbarTitleTextSize", size)
        fun setToolbarTypeface(font: String?) = bundle.putString("$PACKAGE.UcropToolbarTypeface", font)
    }

    companion object {
        private const val PACKAGE = "com.yalantis.ucrop"
        const val REQUEST_CROP = 69
        const val EXTRA_INPUT_URI = "$PACKAGE.InputUri"
        const val EXTRA_OUTPUT_URI = "$PACKAGE.OutputUri"
        const val EXTRA_ASPECT_RATIO_X = "$PACKAGE.AspectRatioX"
        const val EXTRA_ASPECT_RATIO_Y = "$PACKAGE.AspectRatioY"

        @JvmStatic
        fun of(source: Uri, destination: Uri) = UCrop(source, destination)

        @Suppress("DEPRECATION")
        @JvmStatic
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)
    }
}

class UCropActivity : Activity() {
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)
        val destination = intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)
        val image = source?.let { uri -> contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream) }
        if (image == null || destination == null) {
            setResult(RESULT_CANCELED)
        } else {
            val ratio = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f) / intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 1f)
            // For a 1000x500 image at ratio 1:1, width becomes 500 and height stays 500, so the
            // crop starts at x 250; uCrop would let the user place it.
            val width = if (ratio > 0 && image.width > image.height * ratio) (image.height * ratio).toInt() else image.width
            val height = if (ratio > 0 && width == image.width) (image.width / ratio).toInt().coerceAtMost(image.height) else image.height
            val cropped = Bitmap.createBitmap(image, (image.width - width) / 2, (image.height - height) / 2, width, height)
            contentResolver.openOutputStream(destination)?.use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination))
        }
        finish()
    }

    companion object {
        const val NONE = 0
        const val SCALE = 1
        const val ROTATE = 2
        const val ALL = 3
    }
}
