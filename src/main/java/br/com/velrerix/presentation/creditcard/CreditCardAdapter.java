/*
 * Binds a list of saved credit cards to rows showing name, masked number and brand icon, each with
 * a delete icon. A tap on delete is not acted on here: it is passed to the listener with the row
 * position and card, and the owner later calls removeItem to update the list. The adapter keeps
 * its own list, filled by setItems.
 */
package br.com.velrerix.presentation.creditcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;
import br.com.velrerix.models.CreditCard;
import br.com.velrerix.models.CreditCardFlag;

import graphics.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

public class CreditCardAdapter extends RecyclerView.Adapter<CreditCardAdapter.CreditCardViewHolder> {

    /**
     * Receives delete taps; the adapter itself removes nothing until removeItem is called.
     */
    public interface CreditCardRemoveListener {
        void onRemoveRequested(int position, CreditCard card);
    }

    public final CreditCardRemoveListener listener;
    /**
     * The adapter's own list: setItems clears it and copies the given cards in, so later changes
     * to the caller's list do not reach it.
     */
    public final List<CreditCard> items;

    public CreditCardAdapter(CreditCardRemoveListener listener) {
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CreditCardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_credit_card, null);
        return new CreditCardViewHolder(item);
    }

    @Override
    public void onBindViewHolder(CreditCardViewHolder holder, int position) {
        bindCard(holder, position);
    }

    /**
     * Public methods
     */
    public void setItems(List<CreditCard> cards) {
        this.items.clear();
        this.items.addAll(cards);
        notifyDataSetChanged();
    }

    /**
     * Each row's delete listener captures its position at bind time, so after a removal every
     * later row is rebound to refresh it. For example, removing position 1 from 5 cards leaves 4
     * and rebinds range (1, 3). Once the last card is gone, a full refresh is sent instead.
     */
    public void removeItem(int position) {
        this.items.remove(position);
        notifyItemRemoved(position);
        if (!items.isEmpty()) {
            notifyItemRangeChanged(position, this.items.size() - position);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Shows the name and "****" plus the card's last digits, for example "****1234". A null or
     * UNKNOWN flag gets the default icon, and each known brand gets its own drawable.
     */
    public void bindCard(CreditCardViewHolder viewHolder, int i) {
        Context context = viewHolder.itemView.getContext();
        CreditCard card = items.get(i);
        viewHolder.nameText.setText(card.getName());
        viewHolder.numberText.setText("****" + card.getLastDigits());
        viewHolder.deleteImage.setOnClickListener(v -> notifyRemoveRequested(i, card, v));

        if (card.getFlag() == null || CreditCardFlag.UNKNOWN.equals(card.getFlag())) {
            viewHolder.flagImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_credit_card_flag_default));
        } else if (CreditCardFlag.MASTERCARD.equals(card.getFlag())) {
            viewHolder.flagImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_credit_card_flag_master));
        } else if (CreditCardFlag.VISA.equals(card.getFlag())) {
            viewHolder.flagImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_credit_card_flag_visa));
        } else if (CreditCardFlag.AMEX.equals(card.getFlag())) {
            viewHolder.flagImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_credit_card_flag_amex));
        } else if (CreditCardFlag.DINERS.equals(card.getFlag())) {
            viewHolder.flagImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_credit_card_flag_diners));
        } else if (CreditCardFlag.JCB.equals(card.getFlag())) {
            viewHolder.flagImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_credit_card_flag_jcb));
        } else if (CreditCardFlag.DISCOVER.equals(card.getFlag())) {
            viewHolder.flagImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_credit_card_flag_discover));
        }
    }

    /**
     * Forwards the delete tap only when a listener was given; with a null listener the tap does
     * nothing.
     */
    private void notifyRemoveRequested(int position, CreditCard card, View anchor) {
        if (listener != null) {
            listener.onRemoveRequested(position, card);
        }
    }

    /**
     * Looks up the row's four views once per holder, so binding does not repeat findViewById.
     */
    public static class CreditCardViewHolder extends RecyclerView.ViewHolder {
        public ImageView flagImage;
        public TextView nameText;
        public TextView numberText;
        public ImageView deleteImage;

        public CreditCardViewHolder(View itemView) {
            super(itemView);
            flagImage = itemView.findViewById(R.id.item_credit_card_img_card_flag);
            nameText = itemView.findViewById(R.id.item_credit_card_txt_card_name);
            numberText = itemView.findViewById(R.id.item_credit_card_txt_card_number);
            deleteImage = itemView.findViewById(R.id.item_credit_card_img_delete);
        }
    }
}
