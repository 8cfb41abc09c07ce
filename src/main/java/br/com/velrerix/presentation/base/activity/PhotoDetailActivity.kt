/*
 * Shows one photo, passed as a URL string in the launching intent, in an activity whose toolbar
 * has no title. launch stores the string under a private extra key, and onCreate sets up the
 * toolbar and then loads the photo with Glide. A request listener decides what reaches the image
 * view.
 */
package br.com.velrerix.presentation.base.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.binding.ticket.PhotoDetailActivityBinding
import delegates.contentView as bindingOf

class PhotoDetailActivity : BaseActivity() {

    private val binding by bindingOf<PhotoDetailActivityBinding>(R.layout.photo_detail_activity)

    /**
     * Read lazily from the intent on first use, and falls back to an empty string when the extra
     * is absent.
     */
    private val photo by lazy { intent.getStringExtra(KEY_PHOTO_URL).orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        loadPhoto()
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        // Cleared so the action bar shows no title text.
        title = ""
    }

    private fun loadPhoto() {
        Glide.with(applicationContext)
            .load(photo)
            .listener(
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning true marks the failure as handled, so Glide does not put its
                        // error drawable into the target.
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Because this listener returns true, Glide skips setting the target
                        // itself, so the drawable is applied here by hand.
                        binding.image.setImageDrawable(resource)
                        return true
                    }
                }
            )
            .into(binding.image)
    }

    companion object {
        private const val KEY_PHOTO_URL = "br.com.velrerix.presentation.base.activity.photo_url"

        /**
         * Starting the screen through here ensures the extra is stored under the same key that
         * photo reads.
         */
        fun launch(activity: Activity, photo: String) {
            val intent = Intent(activity, PhotoDetailActivity::class.java)
            intent.putExtra(KEY_PHOTO_URL, photo)
            activity.startActivity(intent)
        }
    }
}
