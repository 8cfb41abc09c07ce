/*
 * Binds news entries into RecyclerView rows for a home list built on HomeListAdapter.
 * onBindViewHolder casts the holder and item, then passes both to NewsViewHolder.bind together
 * with the adapter's click callback. bind fills the text, the cover image and the small-group
 * chips, and the chips step also shifts the content block sideways.
 */
package br.com.velrerix.presentation.home.starter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.smallgroup.SmallGroup
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.loadImageWithFallback
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.presentation.home.HomeListAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.binding.ticket.NewsItemBinding as ItemNewsBinding
import news.NewsItem

class NewsAdapter(val onClickListener: ((NewsItem) -> Unit)) : HomeListAdapter() {

    fun bindItem(holder: NewsViewHolder, position: Int) {
        // getItem is cast to NewsItem, so every item this adapter holds must be a NewsItem or
        // binding throws ClassCastException.
        holder.bind(getItem(position) as NewsItem, onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NewsViewHolder.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindItem(holder as NewsViewHolder, position)

    class NewsViewHolder(val binding: ItemNewsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): NewsViewHolder {
                return NewsViewHolder(
                    ItemNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }

        fun bind(news: NewsItem, onClickListener: ((NewsItem) -> Unit)) {
            binding.newsTxtTitle.text = news.title
            binding.newsTxtSubtitle.text = news.subtitle
            val image = news.imageUrl
            // Both branches set visibility because holders are recycled; otherwise a row without
            // an image would keep the cover shown for an earlier item.
            if (image.isNullOrBlank()) binding.newsImgCover.hide()
            else {
                binding.newsImgCover.show()
                // DiskCacheStrategy.DATA makes Glide cache the downloaded source data rather than
                // transformed results.
                binding.newsImgCover.loadImageWithFallback(image, R.drawable.ic_placeholder_news, DiskCacheStrategy.DATA)
            }
            binding.newsItemCard.setOnClickListener { onClickListener.invoke(news) }
            binding.executePendingBindings()

            bindSmallGroups(news)
        }

        fun setTagBias(bias: Float) {
            val lp = binding.newsItemContent.layoutParams as ConstraintLayout.LayoutParams
            // Reassigning layoutParams below requests a new layout, so the changed bias takes
            // effect.
            lp.horizontalBias = bias
            binding.newsItemContent.layoutParams = lp
        }

        fun bindSmallGroups(news: NewsItem) {
            val lis = news.smallGroups
            // Null and empty lists are handled alike: the component is hidden and the content bias
            // becomes 0.4. Any entry shows the component with a bias of 0.
            if (lis.isNullOrEmpty()) {
                binding.newsItemSmallGroupsComponent.hide()
                setTagBias(0.4f)
            } else {
                setTagBias(0f)
                binding.newsItemSmallGroupsComponent.show()
                binding.newsItemSmallGroupsComponent.setup(
                    lis.map {
                        // Each entry becomes the second constructor argument of a SmallGroup; the
                        // other three are null.
                        SmallGroup(null, it, null, null)
                    },
                    0,
                    0,
                    true,
                    true
                )
            }

        }
    }
}
