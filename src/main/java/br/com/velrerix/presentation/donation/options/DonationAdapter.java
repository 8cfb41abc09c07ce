/*
 * Shows donation types in a RecyclerView, one card each with a remote cover image, a tinted heart
 * placeholder, a title, a donate button and a share button. Items accumulate through addItems.
 * Each bind wires the card and donate button to the donate listener and the share button to the
 * share listener, passing the bound DonationType.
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
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils2;

import graphics.DrawableUtils;

import image.ImageTransitions;

public class DonationAdapter extends RecyclerView.Adapter {

    public final DonationClickListener donateListener;
    public final DonationClickListener shareListener;

    /**
     * Backing list read by getItemCount and bindItem; it only grows, since no method here removes
     * entries.
     */
    public final List items = new ArrayList();

    public DonationAdapter(DonationClickListener donateListener, final DonationClickListener shareListener) {
        this.donateListener = donateListener;
        this.shareListener = shareListener;
    }

    /**
     * Tapping anywhere on the card acts like the donate button, both reaching donateListener.
     */
    private void onItemClick(final DonationType donationType, final View view) {
        donateListener.onDonationSelected(donationType);
    }

    private void onDonateClick(DonationType donationType, View view) {
        donateListener.onDonationSelected(donationType);
    }

    private void onShareClick(DonationType donationType, View view) {
        shareListener.onDonationSelected(donationType);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * An empty incoming list only triggers a redraw; otherwise entries are appended after the
     * current ones, so passing the same list twice shows each type twice.
     */
    public void addItems(List items) {
        if ((this.items.isEmpty() && items == null) || items.isEmpty()) {
            notifyDataSetChanged();
        } else {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void bindItem(final DonationViewHolder viewHolder, int position) {
        Context context = viewHolder.itemView.getContext();
        DonationType donationType = (DonationType) items.get(position);
        // With a non-blank image URL the cover is shown and loaded by Glide, which disk-caches the
        // decoded resource and applies the shared default transition.
        if (StringUtils2.isNotNullOrBlank(donationType.getImage())) {
            viewHolder.coverImage.setVisibility(View.VISIBLE);

            ((RequestBuilder) Glide
                    .with(context)
                    .load(donationType.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .transition(ImageTransitions.defaultTransition())
                    .into(viewHolder.coverImage);
        } else {
            // Clearing cancels any request still pending for a recycled holder, so an earlier
            // item's image cannot land here; INVISIBLE keeps the cover's layout space.
            Glide.with(context).clear(viewHolder.coverImage);
            viewHolder.coverImage.setVisibility(View.INVISIBLE);
        }

        // The heart placeholder is tinted on every bind, whether or not a cover image exists.
        viewHolder.placeholderImage.setImageDrawable(
                DrawableUtils.getTintedDrawable(context, R.drawable.ic_navigation_heart, R.color.secondary)
        );

        viewHolder.titleView.setText(donationType.getName());
        // Listeners are reset on every bind because holders are reused; each lambda captures the
        // DonationType now at this position.
        viewHolder.itemView.setOnClickListener(view -> {
            onItemClick(donationType, view);
        });
        viewHolder.donateButton.setOnClickListener(view -> {
            onDonateClick(donationType, view);
        });
        viewHolder.shareButton.setOnClickListener(view -> {
            onShareClick(donationType, view);
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DonationViewHolder.
        this.bindItem((DonationViewHolder)holder, position);
    }

    @Override
    public DonationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; parent only supplies
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_donation_new, parent, false);

        return new DonationViewHolder(view);
    }

    public static class DonationViewHolder extends RecyclerView.ViewHolder {

        public ImageView coverImage;
        public TextView titleView;
        public ImageView placeholderImage;
        public MaterialButton donateButton;
        public View shareButton;

        /**
         * Looks up the five child views once, so binding never searches the layout again.
         */
        public DonationViewHolder(View view) {
            super(view);

            coverImage = view.findViewById(R.id.item_donation_img_cover);
            titleView = view.findViewById(R.id.item_donation_txt_title);
            placeholderImage = view.findViewById(R.id.item_donation_img_placeholder);
            donateButton = view.findViewById(R.id.item_donation_btn);
            shareButton = view.findViewById(R.id.item_donation_share_button_2);
        }
    }

    public interface DonationClickListener {
        void onDonationSelected(DonationType donationType);
    }
}
