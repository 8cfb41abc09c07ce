/*
 * Lists the signed-in user's saved credit cards, with a button to add one and a confirm dialog to
 * delete one. The user id is read once from the session in onCreate. Every onResume reloads the
 * cards from the repository and logs a screen view, so a card added on another screen appears on
 * return. Deleting removes the card from the repository first and then from the adapter by
 * position.
 */
package br.com.velrerix.presentation.creditcard;

import decoration.EdgeSpacingItemDecoration;
import decoration.MarginItemDecoration;
import decoration.SpacingItemDecoration;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;
import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.models.CreditCard;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;

import androidx.core.content.ContextCompat;

import app.util.AnalyticsLogger;
import app.util.UserSession;

import graphics.DrawableUtils;

import repository.CreditCardRepository;

import helper.DialogUtils;

public class ListCreditCardActivity extends BaseOldActivity {

    public Button newCardButton;
    public PowerfulRecyclerView cardsRecycler;
    public CreditCardAdapter adapter;

    // Models
    public Long userId;

    @Override
    public String getScreenTitle() {
        return getIntent().hasExtra("EXTRA_TITLE") ?
                getIntent().getStringExtra("EXTRA_TITLE") :
                getString(R.string.list_credit_card_title_toolbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_credit_card;
    }

    /**
     * initViews must run before setupListeners and setupNewCardButton, which use the views.
     * setupList creates the adapter that refreshCards in onResume needs, and onCreate always runs
     * before the first onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setupListeners();
        setupToolbar();
        loadUserId();
        setupList();
        setupNewCardButton();
    }

    /**
     * Reloads on every resume, including the return from AddCreditCardActivity, so the list
     * reflects cards saved meanwhile.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshCards();
        trackScreenView();
    }

    public final void initViews() {
        cardsRecycler = findViewById(R.id.list_credit_card_rcv_cards);
        newCardButton = findViewById(R.id.list_credit_card_btn_new_card);
    }

    public final void setupListeners() {
        newCardButton.setOnClickListener(this::onNewCardClick);
    }

    public final void loadUserId() {
        userId = UserSession.getInstance().getUser().getId().longValue();
    }

    public final void setupList() {
        // The adapter's delete callback opens the confirm dialog instead of removing the card at
        // once.
        adapter = new CreditCardAdapter(this::showRemoveCardDialog);

        cardsRecycler.setLayoutManager(new LinearLayoutManager(this));
        cardsRecycler.setAdapter(adapter);
        // When the list is empty, the inflated empty view shows the no-cards message.
        cardsRecycler.setOnEmptyInflate(ListCreditCardActivity::showEmptyMessage);
        // The margin, spacing and edge decorations are stacked on the inner RecyclerView using the
        // medium and normal padding dimensions.
        cardsRecycler.getRecyclerView().addItemDecoration(new MarginItemDecoration((int) getResources().getDimension(R.dimen.padding_or_margin_medium), false));
        cardsRecycler.getRecyclerView().addItemDecoration(new SpacingItemDecoration((int) getResources().getDimension(R.dimen.padding_or_margin_normal)));
        cardsRecycler.getRecyclerView().addItemDecoration(new EdgeSpacingItemDecoration((int) getResources().getDimension(R.dimen.padding_or_margin_medium), true));
    }

    public final void setupNewCardButton() {
        Drawable buttonDrawable = DrawableUtils.getDrawable(this, R.drawable.ic_credit_card_plus);
        // SRC_IN recolors the icon to the on_secondary color while keeping its shape, before it is
        // placed at the start of the button.
        buttonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.on_secondary), PorterDuff.Mode.SRC_IN);
        newCardButton.setCompoundDrawablesWithIntrinsicBounds(buttonDrawable, null, null, null);
    }

    public final void refreshCards() {
        cardsRecycler.s();
        cardsRecycler.f();
        // Replaces the whole adapter list with the repository's current cards for this user.
        adapter.setItems(CreditCardRepository.getCreditCards(userId));
    }

    public final void trackScreenView() {
        // Track screen view
        AnalyticsLogger logger = new AnalyticsLogger();
        // Logs a "screen_view" event whose screen_name is "my_credit_cards".
        logger.putString("screen_name", "my_credit_cards");
        logger.logEvent(this, "screen_view");
    }

    /*
    * Actions
    * */
    private void onNewCardClick(View view) {
        openAddCard();
    }

    /**
     * Cancel only dismisses. Confirm passes on the card and position captured when the row was
     * bound.
     */
    private void showRemoveCardDialog(int position, CreditCard card) {
        DialogUtils.createDialog(this, getString(R.string.list_credit_card_remove_card_title), getString(R.string.list_credit_card_remove_card_msg), ListCreditCardActivity::onCancelDialog,
                getString(R.string.list_credit_card_remove_card_btn_nok), (dialog, which) -> onConfirmRemove(card, position, dialog, which), getString(R.string.list_credit_card_remove_card_btn_ok)
        ).show();
    }

    public static void onCancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Deletes from the repository by user id and card id, then drops the row by position so the
     * list matches without reloading.
     */
    private void onConfirmRemove(CreditCard card, int position, DialogInterface dialog, int which) {
        CreditCardRepository.removeCreditCard(userId, card.getId());
        adapter.removeItem(position);
        dialog.dismiss();
    }

    /**
     * Static because it only touches the given empty view, setting the no-cards text on its
     * txt_empty child.
     */
    public static void showEmptyMessage(View view) {
        ((TextView) view.findViewById(R.id.txt_empty)).setText(R.string.list_credit_card_msg_empty);
    }

    /**
     * Uses the plain start, so the add screen saves the card directly and just finishes; onResume
     * then reloads this list.
     */
    public void openAddCard() {
        AddCreditCardActivity.start(this);
    }

    /**
     * Public methods
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ListCreditCardActivity.class));
    }
}
