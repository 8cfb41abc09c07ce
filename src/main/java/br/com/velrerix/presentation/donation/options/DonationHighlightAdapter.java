/*
 * Lists highlighted donation types as cards with a remote cover image and a title, and a tap on a
 * card sends its DonationType to the single listener. Items are appended through addItems, and
 * each bind reloads the image and rebinds the click handler.
 */
package br.com.velrerix.presentation.donation.options;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;
import br.com.velrerix.domain.model.donation.DonationType;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils2;

import image.ImageTransitions;

public class DonationHighlightAdapter extends RecyclerView.Adapter {
  public final List items = new ArrayList();

  public final DonationHighlightClickListener listener;

  public DonationHighlightAdapter(final DonationHighlightClickListener listener) {
    this.listener = listener;
  }

  private void onItemClick(final DonationType type, final View view) {
    this.listener.onItemClick(type);
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  public void addItems(final List items) {
    // An empty list only redraws, while a non-empty one is appended after current entries, keeping
    // duplicates.
    if (this.items.isEmpty() && items == null || items.isEmpty()) {
      this.notifyDataSetChanged();
    } else {
      this.items.addAll(items);
      this.notifyDataSetChanged();
    }
  }

  public void bindItem(final HighlightViewHolder viewHolder, int position) {
    Context context = viewHolder.itemView.getContext();
    DonationType type = (DonationType) this.items.get(position);

    // Non-blank image: the cover is shown and loaded with Glide, which disk-caches the decoded
    // resource and uses the shared default transition.
    if (StringUtils2.isNotNullOrBlank(type.getImage())) {
      viewHolder.coverImage.setVisibility(View.VISIBLE);
      ((RequestBuilder) Glide.with(context)
          .load(type.getImage())
          .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
          .transition(ImageTransitions.defaultTransition())
          .into(viewHolder.coverImage);
    } else {
      // Without an image the cover is hidden but keeps its space, and clearing stops a recycled
      // holder's earlier request from filling it.
      viewHolder.coverImage.setVisibility(View.INVISIBLE);
      Glide.with(context).clear(viewHolder.coverImage);
    }

    viewHolder.titleView.setText(type.getName());
    // Rebound on every bind since holders are recycled, so the tap reports the item now at this
    // position.
    viewHolder.itemView.setOnClickListener(view -> {
        onItemClick(type, view);
    });
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only creates HighlightViewHolder.
    this.bindItem((HighlightViewHolder)holder, position);
  }

  @Override
  public HighlightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflated unattached; RecyclerView attaches it and parent supplies layout params.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_donation_highlight, parent, false);
    return new HighlightViewHolder(view);
  }

  public static class HighlightViewHolder extends RecyclerView.ViewHolder {
    public ImageView coverImage;
    public View overlayView;
    public TextView titleView;

    public HighlightViewHolder(View itemView) {
      super(itemView);
      coverImage = (ImageView) itemView.findViewById(R.id.item_donation_highlight_img_cover);
      overlayView = itemView.findViewById(R.id.item_donation_highlight_view_overlay);
      titleView = (TextView) itemView.findViewById(R.id.item_donation_highlight_txt_title);
    }
  }

  public interface DonationHighlightClickListener {
    void onItemClick(DonationType item);
  }
}
