/*
 * Lets the user enter a credit card and either saves it for the signed-in user or hands it back to
 * the caller as an activity result. Two intent flags steer the flow. When just-to-use is off, a
 * valid card is saved and the screen closes. When it is on, a dialog asks whether to also store
 * the card, and the answer decides whether it is saved. The open-list flag makes a save also
 * launch the card list.
 */
package br.com.velrerix.presentation.creditcard;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;
import br.com.velrerix.models.CreditCard;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.base.components.CreditCardView;

import app.util.UserSession;

import helper.DialogUtils;
import helper.KeyboardUtils;

import repository.CreditCardRepository;

public class AddCreditCardActivity extends BaseOldActivity {

    public CreditCardView cardView;
    public TextView alertText;
    public Button saveButton;

    // Params
    public boolean openList;
    public boolean justToUse;

    /**
     * Builds the intent for the just-to-use flow, with open-list off and just-to-use on, so the
     * card comes back through the result set in the dialog handlers.
     */
    public static Intent createIntent(Activity context) {
        Intent intent = new Intent(context, AddCreditCardActivity.class);
        intent.putExtra("PARAM_OPEN_LIST", false);
        intent.putExtra("PARAM_JUST_TO_USE", true);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_credit_card;
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.add_credit_card_title_toolbar);
    }

    /**
     * Order matters: initViews must run before setupListeners and configureForJustToUse, or they
     * would touch null views. readParams must run before configureForJustToUse, or justToUse would
     * still be false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setupListeners();
        setupToolbar();
        readParams();
        configureForJustToUse();
    }

    public final void initViews() {
        cardView = findViewById(R.id.add_credit_card_view_card);
        alertText = findViewById(R.id.add_credit_card_txt_alert);
        saveButton = findViewById(R.id.add_credit_card_btn_save);
    }

    public final void readParams() {
        openList = getIntent().getBooleanExtra("PARAM_OPEN_LIST", false);
        justToUse = getIntent().getBooleanExtra("PARAM_JUST_TO_USE", false);
    }

    public final void setupListeners() {
        saveButton.setOnClickListener(this::onSaveClick);
    }

    private void onSaveClick(View view) {
        onSave();
    }

    /**
     * In the just-to-use flow the alert text is hidden and the save button reads "continue",
     * because saving then depends on the dialog.
     */
    public final void configureForJustToUse() {
        if (justToUse) {
            alertText.setVisibility(View.GONE);
            saveButton.setText(R.string.add_credit_card_btn_continue);
        }
    }

    /**
     * An invalid card returns with no message from here; any feedback comes from the card view's
     * own check. The keyboard is hidden only once the card passes validation.
     */
    public void onSave() {
        // Validate card
        if (!cardView.isValid()) {
            return;
        }
        KeyboardUtils.hide(this);
        if (!justToUse) {
            //Save credit card
            saveCard();
            finish();
        } else {
            //show insert data advice
            DialogUtils.createDialog(this, getString(R.string.add_credit_card_dialog_insert_title), getString(R.string.add_credit_card_dialog_insert_message), this::onInsertDeclined,
                    getString(R.string.add_credit_card_dialog_insert_btn_nok), this::onInsertConfirmed, getString(R.string.add_credit_card_dialog_insert_btn_ok)
            ).show();
        }
    }

    /**
     * Reads the user id from the current session and stores the card under it, returning what the
     * repository gives back. With openList set it also starts the list screen; via start that flag
     * is false, via startOpeningList it is true.
     */
    public final CreditCard saveCard() {
        Long userId = UserSession.getInstance().getUser().getId().longValue();
        CreditCard creditCard = CreditCardRepository.saveCreditCard(userId, cardView.getCreditCard());
        if (openList) {
            ListCreditCardActivity.start(this);
        }
        return creditCard;
    }

    /**
     * Declining returns the unsaved card from the card view, with the added flag false, as an OK
     * result and closes the screen.
     */
    private void onInsertDeclined(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = getIntent();
        intent.putExtra("PARAM_CREDIT_CARD_RESPONSE", cardView.getCreditCard());
        intent.putExtra("PARAM_CREDIT_CARD_ADDED", false);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Confirming saves the card first, so the result carries the repository's copy and the added
     * flag true. The result intent is the launching intent, so the caller also receives the
     * original extras.
     */
    private void onInsertConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = getIntent();
        intent.putExtra("PARAM_CREDIT_CARD_RESPONSE", saveCard());
        intent.putExtra("PARAM_CREDIT_CARD_ADDED", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Start AddCreditCardActivity
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AddCreditCardActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Start AddCreditCardActivity, opening ListCreditCardActivity after the card is saved
     */
    public static void startOpeningList(Activity activity) {
        Intent intent = new Intent(activity, AddCreditCardActivity.class);
        intent.putExtra("PARAM_OPEN_LIST", true);
        activity.startActivity(intent);
    }
}
