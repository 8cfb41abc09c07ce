/*
 * Hosts the news screens in a frame built in code: the list comes first, then a detail that is
 * added over it and popped by Back.
 */
package br.com.velrerix.presentation.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.news.list.NewsFragment

/** Hosts the news: the list, and over it the item the member opens. */
class NewsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The frame is given a resource id so that fragments can be placed in it.
        setContentView(FrameLayout(this).apply { id = R.id.news_container })
        // Only on first creation; after recreation the fragment manager restores the fragments
        // itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.news_container, NewsFragment()).commit()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, NewsActivity::class.java))
    }
}
