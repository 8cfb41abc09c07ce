/*
 * Binds the donation form to a DonationViewModel. Three LiveData values from the view model, the
 * summary, the recurrence period and the payment type, are observed under local ids 0, 1 and 2,
 * and each change sets its own dirty bit. setViewModel sets the view-model bit and requests a
 * rebind. executeBindings takes and clears the flags, re-registers the LiveData, reads their
 * current values and pushes them through adapter helpers into the summary texts, the installments
 * group and the payment label. Two PaymentOptionClickListener instances route clicks on the
 * payment buttons back through onClickCallback to selectPaymentType.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;
import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.presentation.donation.PaymentTypeUI;
import br.com.velrerix.presentation.donation.options.DonationFormKt;
import br.com.velrerix.presentation.donation.options.DonationViewModel;
import br.com.velrerix.presentation.donation.options.RecurrencePeriod;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import common.ViewBindingAdapters;
import callback.PaymentOptionClickListener;

public class DonationOptionsBinding extends DonationOptionsBaseBinding implements PaymentOptionClickListener.PaymentOptionHandler {
    /**
     * No included layouts, so mapBindings receives null here and only sViewsWithIds. Slots 1 to 8
     * hold the bound views and 9 to 36 the id-only views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty bits: 1 summary, 2 recurrence period, 4 payment type, 0x10 view model, 0x20 full rebind
    public long mDirtyFlags = -1L;
    public final FrameLayout rootFrame;
    /**
     * Created with offset 1, so a click reaches onClickCallback case 1 and selects CREDIT_CARD. It
     * is attached to creditCardButton only during a full rebind.
     */
    public final View.OnClickListener mCallback256;
    /**
     * Created with offset 2, so a click selects BILLET. It is attached to billetButton only during
     * a full rebind.
     */
    public final View.OnClickListener mCallback255;

    static {
        sViewsWithIds.put(R.id.rootScrollView, 9);
        sViewsWithIds.put(R.id.rootLayout, 10);
        sViewsWithIds.put(R.id.backButton, 11);
        sViewsWithIds.put(R.id.donationValueLabel, 12);
        sViewsWithIds.put(R.id.recurrenceGroup, 13);
        sViewsWithIds.put(R.id.paymentTimeLabel, 14);
        sViewsWithIds.put(R.id.recurrenceRadioGroup, 15);
        sViewsWithIds.put(R.id.uniqueRadioButton, 16);
        sViewsWithIds.put(R.id.monthlyRadioButton, 17);
        sViewsWithIds.put(R.id.recurrenceDayGroup, 18);
        sViewsWithIds.put(R.id.recurrenceDayLabel, 19);
        sViewsWithIds.put(R.id.recurrenceDayRadioGroup, 20);
        sViewsWithIds.put(R.id.recurrenceFirstDayRadioButton, 21);
        sViewsWithIds.put(R.id.recurrenceSecondDayRadioButton, 22);
        sViewsWithIds.put(R.id.recurrenceThirdDayRadioButton, 23);
        sViewsWithIds.put(R.id.recurrenceFourthDayRadioButton, 24);
        sViewsWithIds.put(R.id.paymentMethodLabel, 25);
        sViewsWithIds.put(R.id.paymentMethodGroup, 26);
        sViewsWithIds.put(R.id.horizontalDivider, 27);
        sViewsWithIds.put(R.id.billetViewGroup, 28);
        sViewsWithIds.put(R.id.additionalInformationLabel, 29);
        sViewsWithIds.put(R.id.creditCardViewGroup, 30);
        sViewsWithIds.put(R.id.selectCardLabel, 31);
        sViewsWithIds.put(R.id.creditCardRecyclerView, 32);
        sViewsWithIds.put(R.id.installmentsLabel, 33);
        sViewsWithIds.put(R.id.installmentsTxtInputLayout, 34);
        sViewsWithIds.put(R.id.installmentesAutocompleteTxtView, 35);
        sViewsWithIds.put(R.id.finishPaymentButton, 36);
    }

    public DonationOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // 37 slots: index 0 is rootFrame and 36 is the highest index registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    public DonationOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one per observed LiveData. It must cover every index
        // passed to updateLiveDataRegistration.
        super(bindingComponent, root, 3, (TextView) bindings[29], (ImageView) bindings[11], (MaterialButton) bindings[5], (Group) bindings[28], (TextInputEditText) bindings[7], (TextInputLayout) bindings[6], (MaterialButton) bindings[4], (PowerfulRecyclerView) bindings[32], (Group) bindings[30], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[12], (MaterialButton) bindings[36], (Barrier) bindings[27], (AutoCompleteTextView) bindings[35], (TextView) bindings[33], (TextInputLayout) bindings[34], (Group) bindings[8], (RadioButton) bindings[17], (TextView) bindings[3], (LinearLayout) bindings[26], (TextView) bindings[25], (TextView) bindings[14], (Group) bindings[18], (TextView) bindings[19], (RadioGroup) bindings[20], (RadioButton) bindings[21], (RadioButton) bindings[24], (Group) bindings[13], (RadioGroup) bindings[15], (RadioButton) bindings[22], (RadioButton) bindings[23], (ConstraintLayout) bindings[10], (NestedScrollView) bindings[9], (TextView) bindings[31], (RadioButton) bindings[16]);
        // Only views that receive values or listeners in executeBindings have their tags cleared
        // here.
        this.billetButton.setTag(null);
        this.billetIndicator.setTag(null);
        this.cpfLayout.setTag(null);
        this.creditCardButton.setTag(null);
        this.summaryTitle.setTag(null);
        this.summaryValue.setTag(null);
        this.installmentsViewGroup.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.paymentDescriptionLabel.setTag(null);
        setRootTag(root);
        // The offsets passed here are the values onClickCallback switches on.
        this.mCallback256 = new PaymentOptionClickListener(this, 1);
        this.mCallback255 = new PaymentOptionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 32 is set, but every mask in executeBindings (55, 49, 52) includes 32, so a
            // full rebind refreshes every view.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // These local ids must match the indices used in updateLiveDataRegistration, or a
                // change would set the wrong dirty bit.
                return onChangeSummaryLiveData((LiveData) object, fieldId);
            case 1:
                return onChangePeriodLiveData((LiveData) object, fieldId);
            case 2:
                return onChangePaymentTypeLiveData((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeSummaryLiveData(LiveData liveData, int fieldId) {
        // Only fieldId 0 counts, which is the change a LiveData observer reports.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    public final boolean onChangePeriodLiveData(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    public final boolean onChangePaymentTypeLiveData(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public void setViewModel(DonationViewModel viewModel) {
        // The field is set before the bit, so the rebind that follows reads the new view model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(19);
        // Schedules executeBindings, which then moves the LiveData observers to the new view
        // model's objects.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock. A LiveData change during this pass ORs a new bit
            // in and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DonationViewModel viewModel = this.viewModel;
        int installments = 0;
        String summaryTitleText = null;
        // 55 is 32|16|4|2|1. For example, if only the payment type changed (flags 4), then 4 & 55
        // = 4, so all three LiveData are still read, while 4 & 49 = 0 skips the summary text.
        long liveDataDirty = 55L & dirtyFlags;
        RecurrencePeriod recurrencePeriod;
        PaymentTypeUI paymentType;
        String formattedValue;
        if (liveDataDirty != 0L) {
            LiveData liveDataSummary;
            LiveData liveDataPeriod;
            LiveData liveDataPaymentType;
            // A null view model gives null LiveData. Registering null detaches any earlier
            // observer, and every later value falls back to null or 0.
            if (viewModel != null) {
                liveDataSummary = viewModel.getSummary();
                liveDataPeriod = viewModel.getRecurrencePeriod();
                liveDataPaymentType = viewModel.getPaymentType();
            } else {
                liveDataPaymentType = null;
                liveDataSummary = null;
                liveDataPeriod = null;
            }
            // Re-registered on each pass so that replacing the view model moves the observers to
            // its LiveData objects. The indices match the cases in onFieldChange.
            updateLiveDataRegistration(0, liveDataSummary);
            updateLiveDataRegistration(1, liveDataPeriod);
            updateLiveDataRegistration(2, liveDataPaymentType);
            DonationViewModel.PaymentSummary paymentSummary;
            if (liveDataSummary != null) {
                paymentSummary = (DonationViewModel.PaymentSummary) liveDataSummary.getValue();
            } else {
                paymentSummary = null;
            }
            recurrencePeriod = liveDataPeriod != null ? (RecurrencePeriod) liveDataPeriod.getValue() : null;
            if (liveDataPaymentType != null) {
                paymentType = (PaymentTypeUI) liveDataPaymentType.getValue();
            } else {
                paymentType = null;
            }
            // 49 is 32|16|1: the summary text is rebuilt only on a full rebind, a view-model
            // change or a summary change.
            if ((dirtyFlags & 49L) != 0L) {
                double value;
                if (paymentSummary != null) {
                    summaryTitleText = paymentSummary.getTitle();
                    value = paymentSummary.getValue();
                } else {
                    // With no summary the title stays null and the value shows as zero. A value of
                    // 25.5 formats as R$25.50, and String.format uses the default locale for the
                    // decimal separator.
                    value = 0.0;
                }
                formattedValue = String.format("R$%.2f", Double.valueOf(value));
            } else {
                formattedValue = null;
            }
            // installments stays 0 when there is no summary. It is computed on every pass that
            // read LiveData, because the visibility helper always needs it.
            if (paymentSummary != null) {
                installments = paymentSummary.getInstallments();
            }
        } else {
            // These nulls are never pushed to views, because every block below is guarded by a
            // mask that would also have made liveDataDirty nonzero.
            paymentType = null;
            recurrencePeriod = null;
            formattedValue = null;
        }
        // Full rebind only: listeners, icons, the indicator flag and the CPF text never depend on
        // the view model, so they are set once.
        if ((dirtyFlags & 32L) != 0L) {
            this.billetButton.setOnClickListener(this.mCallback255);
            ViewBindingAdapters.setIcon(this.billetButton, R.drawable.ic_payment_billet);
            ViewBindingAdapters.setFlag(this.billetIndicator, true);
            DonationFormKt.setCpfText(this.cpfLayout, true);
            this.creditCardButton.setOnClickListener(this.mCallback256);
            ViewBindingAdapters.setIcon(this.creditCardButton, R.drawable.ic_menu_card);
        }
        if ((dirtyFlags & 49L) != 0L) {
            TextViewBindingAdapter.setText(this.summaryTitle, summaryTitleText);
            TextViewBindingAdapter.setText(this.summaryValue, formattedValue);
        }
        if (liveDataDirty != 0L) {
            // Visibility depends on installments, payment type and period together, so it runs
            // whenever any LiveData or the view model changed.
            DonationFormKt.setRecurrenceVisibility(this.installmentsViewGroup, installments, paymentType, recurrencePeriod);
        }
        // 52 is 32|16|4: the payment label tracks only the payment type, a view-model change or a
        // full rebind.
        if ((dirtyFlags & 52L) != 0L) {
            DonationFormKt.setPaymentMethodLabel(this.paymentDescriptionLabel, paymentType);
        }
    }

    @Override
    public final void onClickCallback(int _internalCallbackOffset, View callbackArg_0) {
        boolean viewModelIsNotNull;
        // Case 1 comes from mCallback256 and selects credit card, case 2 comes from mCallback255
        // and selects billet. A click while viewModel is null is ignored.
        switch (_internalCallbackOffset) {
            case 1:
                DonationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModelIsNotNull = true;
                } else {
                    viewModelIsNotNull = false;
                }
                if (viewModelIsNotNull) {
                    viewModel.selectPaymentType(PaymentTypeUI.CREDIT_CARD);
                    return;
                }
                return;
            case 2:
                DonationViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModelIsNotNull = true;
                } else {
                    viewModelIsNotNull = false;
                }
                if (viewModelIsNotNull) {
                    viewModel2.selectPaymentType(PaymentTypeUI.BILLET);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
