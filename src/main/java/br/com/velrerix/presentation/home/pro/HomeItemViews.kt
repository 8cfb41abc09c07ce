/*
 * Builds home rows into a LinearLayout from any item type, using lambdas to pick each row's title
 * and image and to handle its tap.
 */
package br.com.velrerix.presentation.home.pro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import com.bumptech.glide.Glide

/** Shows the items in the container, one home_pro_item each (its image when it has one, and its title). */
fun <T> LinearLayout.showItems(items: List<T>?, title: (T) -> String?, image: (T) -> String?, onClick: (T) -> Unit) {
    // The container is cleared first, so calling again replaces the rows instead of adding to
    // them.
    removeAllViews()
    items.orEmpty().forEach { item -> addView(homeItemView(this, title(item), image(item)) { onClick(item) }) }
}

private fun homeItemView(parent: ViewGroup, title: String?, image: String?, onClick: () -> Unit): View =
    LayoutInflater.from(parent.context).inflate(R.layout.home_pro_item, parent, false).apply {
        ViewCompat.requireViewById<TextView>(this, R.id.home_item_title).text = title
        ViewCompat.requireViewById<ImageView>(this, R.id.home_item_image).let {
            // A null or blank image hides the view, and Glide loads nothing.
            it.isVisible = !image.isNullOrBlank()
            if (it.isVisible) Glide.with(it).load(image).into(it)
        }
        setOnClickListener { onClick() }
    }
