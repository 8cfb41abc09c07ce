/*
 * Holds the view references and the view model variable of the donation options layout, for a
 * concrete binding class to fill. A subclass maps the inflated tree and passes each view into the
 * constructor, which hands the local field count to ViewDataBinding and stores every view in a
 * final field. The subclass then implements setViewModel to decide how a DonationViewModel is kept
 * and applied. Callers reach the screen's payment method buttons, credit card list, installments,
 * recurrence choices and finish button as typed fields instead of looking views up by id.
 */
package app.binding.ticket;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.presentation.donation.options.DonationViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Views and variable of layout/donation_options. */
public abstract class DonationOptionsBaseBinding extends ViewDataBinding {
    public final TextView additionalInformationLabel;
    public final ImageView backButton;
    public final MaterialButton billetButton;
    /**
     * Groups are ConstraintLayout helpers: setting a Group's visibility applies to every view it
     * references. The billet, credit card, installments, recurrence and recurrence day sections
     * can each be shown or hidden through one field.
     */
    public final Group billetViewGroup;
    public final TextInputEditText billetIndicator;
    public final TextInputLayout cpfLayout;
    public final MaterialButton creditCardButton;
    public final PowerfulRecyclerView creditCardRecyclerView;
    public final Group creditCardViewGroup;
    public final TextView summaryTitle;
    public final TextView summaryValue;
    public final TextView donationValueLabel;
    public final MaterialButton finishPaymentButton;
    /**
     * A Barrier takes its position from the views it references, so views constrained to it follow
     * whichever referenced view extends furthest.
     */
    public final Barrier horizontalDivider;
    public final AutoCompleteTextView installmentesAutocompleteTxtView;
    public final TextView installmentsLabel;
    public final TextInputLayout installmentsTxtInputLayout;
    public final Group installmentsViewGroup;
    public final RadioButton monthlyRadioButton;
    public final TextView paymentDescriptionLabel;
    public final LinearLayout paymentMethodGroup;
    public final TextView paymentMethodLabel;
    public final TextView paymentTimeLabel;
    public final Group recurrenceDayGroup;
    public final TextView recurrenceDayLabel;
    public final RadioGroup recurrenceDayRadioGroup;
    public final RadioButton recurrenceFirstDayRadioButton;
    public final RadioButton recurrenceFourthDayRadioButton;
    public final Group recurrenceGroup;
    public final RadioGroup recurrenceRadioGroup;
    public final RadioButton recurrenceSecondDayRadioButton;
    public final RadioButton recurrenceThirdDayRadioButton;
    public final ConstraintLayout rootLayout;
    public final NestedScrollView rootScrollView;
    public final TextView selectCardLabel;
    public final RadioButton uniqueRadioButton;
    /**
     * Null until a subclass's setViewModel stores one; protected so that subclass can keep and
     * read it here.
     */
    protected DonationViewModel viewModel;

    /**
     * Many parameters share a type, such as TextView, RadioButton, Group and MaterialButton.
     * Swapping two of them in a subclass's call still compiles but wires the wrong view to a
     * field, so arguments must follow this parameter list exactly.
     */
    protected DonationOptionsBaseBinding(Object bindingComponent, View root, int localFieldCount,
            TextView additionalInformationLabel, ImageView backButton, MaterialButton billetButton, Group billetViewGroup,
            TextInputEditText billetIndicator, TextInputLayout cpfLayout, MaterialButton creditCardButton,
            PowerfulRecyclerView creditCardRecyclerView, Group creditCardViewGroup, TextView summaryTitle,
            TextView summaryValue, TextView donationValueLabel, MaterialButton finishPaymentButton,
            Barrier horizontalDivider, AutoCompleteTextView installmentesAutocompleteTxtView, TextView installmentsLabel,
            TextInputLayout installmentsTxtInputLayout, Group installmentsViewGroup, RadioButton monthlyRadioButton,
            TextView paymentDescriptionLabel, LinearLayout paymentMethodGroup, TextView paymentMethodLabel,
            TextView paymentTimeLabel, Group recurrenceDayGroup, TextView recurrenceDayLabel,
            RadioGroup recurrenceDayRadioGroup, RadioButton recurrenceFirstDayRadioButton,
            RadioButton recurrenceFourthDayRadioButton, Group recurrenceGroup, RadioGroup recurrenceRadioGroup,
            RadioButton recurrenceSecondDayRadioButton, RadioButton recurrenceThirdDayRadioButton,
            ConstraintLayout rootLayout, NestedScrollView rootScrollView, TextView selectCardLabel,
            RadioButton uniqueRadioButton) {
        // bindingComponent is typed Object and passed straight through; localFieldCount is the
        // number of observed fields the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.additionalInformationLabel = additionalInformationLabel;
        this.backButton = backButton;
        this.billetButton = billetButton;
        this.billetViewGroup = billetViewGroup;
        this.billetIndicator = billetIndicator;
        this.cpfLayout = cpfLayout;
        this.creditCardButton = creditCardButton;
        this.creditCardRecyclerView = creditCardRecyclerView;
        this.creditCardViewGroup = creditCardViewGroup;
        this.summaryTitle = summaryTitle;
        this.summaryValue = summaryValue;
        this.donationValueLabel = donationValueLabel;
        this.finishPaymentButton = finishPaymentButton;
        this.horizontalDivider = horizontalDivider;
        this.installmentesAutocompleteTxtView = installmentesAutocompleteTxtView;
        this.installmentsLabel = installmentsLabel;
        this.installmentsTxtInputLayout = installmentsTxtInputLayout;
        this.installmentsViewGroup = installmentsViewGroup;
        this.monthlyRadioButton = monthlyRadioButton;
        this.paymentDescriptionLabel = paymentDescriptionLabel;
        this.paymentMethodGroup = paymentMethodGroup;
        this.paymentMethodLabel = paymentMethodLabel;
        this.paymentTimeLabel = paymentTimeLabel;
        this.recurrenceDayGroup = recurrenceDayGroup;
        this.recurrenceDayLabel = recurrenceDayLabel;
        this.recurrenceDayRadioGroup = recurrenceDayRadioGroup;
        this.recurrenceFirstDayRadioButton = recurrenceFirstDayRadioButton;
        this.recurrenceFourthDayRadioButton = recurrenceFourthDayRadioButton;
        this.recurrenceGroup = recurrenceGroup;
        this.recurrenceRadioGroup = recurrenceRadioGroup;
        this.recurrenceSecondDayRadioButton = recurrenceSecondDayRadioButton;
        this.recurrenceThirdDayRadioButton = recurrenceThirdDayRadioButton;
        this.rootLayout = rootLayout;
        this.rootScrollView = rootScrollView;
        this.selectCardLabel = selectCardLabel;
        this.uniqueRadioButton = uniqueRadioButton;
    }

    /**
     * Abstract so each concrete binding decides how the view model is stored and applied; until a
     * caller sets it, viewModel stays null.
     */
    public abstract void setViewModel(DonationViewModel viewModel);
}
