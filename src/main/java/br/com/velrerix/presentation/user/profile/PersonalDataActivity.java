/*
 * Edits the signed-in user's profile. On creation it fills a form from the person held by
 * UserSession. Photo, tertiary group and address are chosen in other activities, and their results
 * return through onActivityResult. Saving validates the form and sends one update request. The
 * photo path runs camera or document picker, then UCrop, then a Glide load that also
 * Base64-encodes the cropped bitmap for the request. The address path runs Places autocomplete,
 * then a getPlace call whose result fills the fields and is kept in selectedPlace. The updating,
 * updateSent and finishAfterUpdate flags tie saving to leaving the screen.
 */
package br.com.velrerix.presentation.user.profile;

import app.util.AnalyticsLogger;
import dates.DateHelper;
import helpers.LogUtils;
import app.util.UserSession;
import helpers.ValidationUtils;
import helpers.ValueUtils;

import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.data.network.util.ErrorParser;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.Location;
import br.com.velrerix.models.LocationUpdateRequest;
import br.com.velrerix.models.Message;
import br.com.velrerix.models.Photo;
import br.com.velrerix.models.PlaceGoogle;
import br.com.velrerix.models.RegisterBasicUser;
import br.com.velrerix.models.SubGroup;
import br.com.velrerix.models.TertiaryGroup;
import br.com.velrerix.models.UpdateBasicUserPersonRequest;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.tertiarygroup.ChooseTertiaryGroupActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.ui.PlaceAutocomplete;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hbb20.CountryCodePicker;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import callbacks.CallbackHandler;

import de.hdodenhof.circleimageview.CircleImageView;

import app.service.ServiceFactory;

import com.bumptech.glide.request.target.Target;

import colors.ColorHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

import spinners.SpinnerHintAdapter;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.lang.time.DateUtils;

import permissions.PermissionHelper;

import rationale.RationaleCallback;

import uitools.CacheFileUtils;
import helper.DialogUtils;
import helper.KeyboardUtils;
import app.util2.ToastUtils;

import reporting.ErrorReporter;

import retrofit2.Call;
import retrofit2.Response;

import masks.MaskWatcher;

public class PersonalDataActivity extends BaseOldActivity implements View.OnClickListener {

    /**
     * Bundle keys for onSaveInstanceState and restoreState. Only the group pair and the cropped
     * photo path survive recreation; every other field is rebuilt from the session by
     * populateFields.
     */
    private static final String ARG_PHOTO_URL = "ARG_PHOTO_URL";
    private static final String ARG_TERTIARY_GROUP_URI_SELECTED = "ARG_TERTIARY_GROUP_URI_SELECTED";
    private static final String ARG_TERTIARY_GROUP_NAME_SELECTED = "ARG_TERTIARY_GROUP_NAME_SELECTED";

    /**
     * Request codes routed by the single switch in onActivityResult. They must stay distinct from
     * each other and from UCrop.REQUEST_CROP, which shares that switch.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 500;
    private static final int REQUEST_CODE_CAMERA = 501;
    private static final int REQUEST_CODE_CHOOSE_TERTIARY_GROUP = 10900;
    private static final int REQUEST_CODE_GOOGLE_PLACE_AUTOCOMPLETE = 123;

    public static final String logTag = LogUtils.tagFor(PersonalDataActivity.class);

    public View rootView;
    public EditText groupEdit;
    public TextInputLayout groupLayout;
    public CircleImageView photoImage;
    public EditText fullNameEdit;
    public EditText emailEdit;
    public EditText cpfEdit;
    public AutoCompleteTextView genderSpinner;
    public EditText phoneEdit;
    public EditText cellPhoneEdit;
    public EditText birthdayEdit;
    public EditText baptismDateEdit;
    public EditText weddingDateEdit;
    public EditText addressEdit;
    public EditText addressNumberEdit;
    public EditText addressComplementEdit;
    public EditText neighborhoodEdit;
    public EditText cityEdit;
    public EditText ufEdit;
    public EditText internationalStateEdit;
    public EditText zipCodeEdit;
    public TextInputLayout ufLayout;
    public TextInputLayout internationalStateLayout;
    public TextInputLayout zipCodeLayout;
    public MaterialButton saveButton;
    /**
     * Created in setupListeners but not attached there. applyCountryLayout adds it to the zip
     * field only for "BR" and removes it for any other country, so the "#####-###" mask applies
     * only in that case.
     */
    public MaskWatcher cepMaskWatcher;
    public CountryCodePicker countryCodePicker;
    public CountryCodePicker cellPhoneCountryPicker;
    public CountryCodePicker phoneCountryPicker;

    /**
     * Content URI the camera app writes the full-size picture into. It is read back when
     * REQUEST_CODE_CAMERA returns RESULT_OK and is passed to the cropper.
     */
    public Uri cameraImageUri;

    /**
     * File URI of the last cropped image. Its path is the only photo data written to saved state.
     */
    public Uri photoUri;

    /**
     * Set by encodePhotoBase64 whenever a preview bitmap finishes loading. saveProfile sends a
     * photo only when this is not blank.
     */
    public String photoBase64;

    /**
     * The selected group. It is restored from state, or else copied from the session person in
     * populateFields, and is replaced by the chooser's result. validateForm requires the URI, and
     * saveProfile sends it.
     */
    public String tertiaryGroupUri;

    public String tertiaryGroupName;

    /**
     * Last country passed to applyCountryLayout, empty until one is applied. It drives the Places
     * country filter, the "BR" zip check in validateForm and which state field
     * searchAddressByPlace fills.
     */
    public String countryCode = "";

    /**
     * Set only by saveAndFinish. It makes a completed update response close the screen.
     */
    public boolean finishAfterUpdate;

    /**
     * When true, populateFields hides both phone inputs. Their pickers stay visible.
     */
    public boolean phonesHidden = false;

    /**
     * Guard against double submission. saveProfile sets it and returns early while it is set. It
     * is cleared on validation failure and in both network callbacks.
     */
    public boolean updating;

    /**
     * Set once an update request is enqueued. From then on, finish() closes directly instead of
     * asking whether to save.
     */
    public boolean updateSent;

    /**
     * Address resolved by searchAddressByPlace. When set, saveProfile builds the location from it
     * instead of from the session person's stored location.
     */
    public PlaceGoogle selectedPlace;

    /**
     * Kept so onDestroy can pass them to CallCanceller. Each is null until its request is first
     * started.
     */
    public Call<BasicUserPerson> updateCall;

    public Call<PlaceGoogle> placeCall;

    /**
     * Position shared by two resource arrays: gender_options (labels shown) and
     * gender_options_send (values sent). Both arrays must list genders in the same order. -1 means
     * no choice, and validateForm rejects it.
     */
    public int genderIndex = -1;

    /**
     * Unlocks the address detail inputs once an address is known, either from the session or from
     * a place search. City and state are left alone because applyCountryLayout controls the city
     * field's enabled state.
     */
    public final void enableAddressFields() {
        addressNumberEdit.setEnabled(true);
        addressComplementEdit.setEnabled(true);
        neighborhoodEdit.setEnabled(true);
        zipCodeEdit.setEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.profile_edit_profile_label);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both calls go to CallCanceller after the base teardown. Either may still be null if that
        // request was never started.
        CallCanceller.cancel(updateCall, placeCall);
    }

    /**
     * Starts the camera with EXTRA_OUTPUT pointing at a new cache file, so the result intent
     * carries no image. The picture is found later through cameraImageUri.
     */
    public void dispatchTakePictureIntent() {
        final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app handles image capture, nothing happens and no message is shown.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            try {
                // The authority string must match a FileProvider declared for this app, or
                // getUriForFile throws IllegalArgumentException.
                cameraImageUri = FileProvider.getUriForFile(this, "br.com.cadena.smartradio.radiodeuseamorsaopaulo.provider",
                        CacheFileUtils.getImageFile(this));
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                // On API 21 and below, the URI is also put in ClipData with the write-grant flag
                // so the camera app can write to it.
                if (Build.VERSION.SDK_INT <= 21) {
                    takePictureIntent.setClipData(ClipData.newRawUri("", cameraImageUri));
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shown after the camera permission request is refused.
     */
    public void onCameraPermissionDenied() {
        ToastUtils.showMessage(this, R.string.request_permission_camera_denied);
    }

    public void onStoragePermissionDenied() {
        ToastUtils.showMessage(this, R.string.request_permission_read_external_storage_denied);
    }

    /**
     * Shown when the camera permission is refused permanently, so asking again will not show the
     * system prompt.
     */
    public void onCameraPermissionNeverAsk() {
        ToastUtils.showMessage(this, R.string.request_permission_camera_never_ask);
    }

    public void onStoragePermissionNeverAsk() {
        ToastUtils.showMessage(this, R.string.request_permission_read_external_storage_never_ask);
    }

    /**
     * Explains the camera permission. "No" dismisses and cancels the pending request; "Yes"
     * dismisses and confirms it so the request can go ahead.
     */
    public void showCameraRationale(final RationaleCallback callback) {
        DialogUtils.createDialog(this,
                getString(R.string.label_confirm),
                getString(R.string.request_permission_camera_rationale),
                (dialog, which) -> {
                    dialog.dismiss();
                    callback.cancel();
                },
                getString(R.string.label_no),
                (dialog, which) -> {
                    dialog.dismiss();
                    callback.confirm();
                },
                getString(R.string.label_yes)).show();
    }

    /**
     * Same dialog layout as the camera rationale, with the storage message. "No" cancels and "Yes"
     * confirms.
     */
    public void showStorageRationale(final RationaleCallback callback) {
        DialogUtils.createDialog(this,
                getString(R.string.label_confirm),
                getString(R.string.request_permission_read_external_storage_rationale),
                (dialog, which) -> {
                    dialog.dismiss();
                    callback.cancel();
                },
                getString(R.string.label_no),
                (dialog, which) -> {
                    dialog.dismiss();
                    callback.confirm();
                },
                getString(R.string.label_yes)).show();
    }

    /**
     * Opens the system document picker limited to images. The persistable flag is what lets
     * onActivityResult take a lasting read grant on the returned URI.
     */
    public void openImagePicker() {
        Intent pickIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
        pickIntent.setType("image/*");
        pickIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        pickIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        pickIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        startActivityForResult(pickIntent, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * The result returns as REQUEST_CODE_CHOOSE_TERTIARY_GROUP and is handled in onActivityResult.
     */
    public void openTertiaryGroupChooser() {
        ChooseTertiaryGroupActivity.startForResult(this);
    }

    /**
     * Only the path of the cropped file is kept. restoreState turns it back into a file Uri and reloads the
     * preview, which also re-encodes photoBase64, so that string itself is not saved.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(ARG_TERTIARY_GROUP_URI_SELECTED, tertiaryGroupUri);
        outState.putString(ARG_TERTIARY_GROUP_NAME_SELECTED, tertiaryGroupName);
        // Nothing is stored until a crop has finished, so after recreation photoUri stays null and
        // the session photo is shown.
        if (photoUri != null) {
            outState.putString(ARG_PHOTO_URL, photoUri.getPath());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters. Views must be bound before restoreState loads a preview into photoImage.
        // restoreState must run before populateFields, which fills the group from the session only
        // when nothing was restored. setupListeners must create cepMaskWatcher before
        // populateFields calls applyCountryLayout, which attaches it.
        bindViews();
        if (savedInstanceState != null) restoreState(savedInstanceState);
        setupListeners();
        populateFields();
        setupToolbar();
    }

    public final void bindViews() {
        rootView = findViewById(R.id.personal_data_root_view);
        groupEdit = findViewById(R.id.personal_data_edt_your_group);
        groupLayout = findViewById(R.id.personal_data_edt_your_group_til);
        fullNameEdit = findViewById(R.id.personal_data_edt_full_name);
        emailEdit = findViewById(R.id.personal_data_edt_email);
        cpfEdit = findViewById(R.id.personal_data_edt_cpf);
        genderSpinner = findViewById(R.id.personal_data_spn_gender);
        phoneEdit = findViewById(R.id.personal_data_edt_phone);
        cellPhoneEdit = findViewById(R.id.personal_data_edt_cell_phone);
        birthdayEdit = findViewById(R.id.personal_data_edt_birthday);
        baptismDateEdit = findViewById(R.id.personal_data_edt_baptism_date);
        weddingDateEdit = findViewById(R.id.personal_data_edt_wedding_date);
        addressEdit = findViewById(R.id.personal_data_edt_address);
        addressNumberEdit = findViewById(R.id.personal_data_edt_address_number);
        addressComplementEdit = findViewById(R.id.personal_data_edt_address_complement);
        neighborhoodEdit = findViewById(R.id.personal_data_edt_address_neighborhood);
        cityEdit = findViewById(R.id.personal_data_edt_address_city);
        ufEdit = findViewById(R.id.personal_data_edt_address_uf);
        ufLayout = findViewById(R.id.personal_data_edt_address_uf_til);
        internationalStateEdit = findViewById(R.id.personal_data_edt_address_uf_international);
        internationalStateLayout = findViewById(R.id.personal_data_edt_address_uf_international_til);
        zipCodeEdit = findViewById(R.id.personal_data_edt_address_zip_code);
        zipCodeLayout = findViewById(R.id.personal_data_edt_address_zip_code_til);
        photoImage = findViewById(R.id.personal_data_img_photo);
        countryCodePicker = findViewById(R.id.personal_data_country_code_picker);
        cellPhoneCountryPicker = findViewById(R.id.personal_data_ccp_cell_phone);
        phoneCountryPicker = findViewById(R.id.personal_data_ccp_phone);
        saveButton = findViewById(R.id.personal_data_btn_save);
    }

    public final void restoreState(@NonNull Bundle savedInstanceState) {
        // Null defaults leave both group values empty, which tells populateFields to take the
        // group from the session.
        tertiaryGroupUri = savedInstanceState.getString(ARG_TERTIARY_GROUP_URI_SELECTED, null);
        tertiaryGroupName = savedInstanceState.getString(ARG_TERTIARY_GROUP_NAME_SELECTED, null);

        String photoPath = savedInstanceState.getString(ARG_PHOTO_URL, null);
        if (photoPath != null) {
            photoUri = Uri.fromFile(new File(photoPath));
            // Reloading the preview re-encodes photoBase64 from the cached file, so a recreated
            // screen can still send the cropped photo.
            loadPhotoPreview(photoUri);
        }
    }

    public final void setupListeners() {
        // Zip mask is prepared here but attached per country in applyCountryLayout.
        cepMaskWatcher = new MaskWatcher("#####-###", zipCodeEdit);

        // All three date inputs use the "##/##/####" mask. This matches the dd/MM/yyyy format that
        // populateFields writes and saveProfile parses.
        MaskWatcher birthdayMask = new MaskWatcher("##/##/####", birthdayEdit);
        birthdayEdit.addTextChangedListener(birthdayMask);
        MaskWatcher weddingMask = new MaskWatcher("##/##/####", weddingDateEdit);
        weddingDateEdit.addTextChangedListener(weddingMask);
        MaskWatcher birthDateMask = new MaskWatcher("##/##/####", baptismDateEdit);
        baptismDateEdit.addTextChangedListener(birthDateMask);
        // Masked CPF text keeps its punctuation in the field. saveProfile strips it with
        // onlyDigits before sending.
        MaskWatcher cpfMask = new MaskWatcher("###.###.###-##", cpfEdit);
        cpfEdit.addTextChangedListener(cpfMask);

        photoImage.setOnClickListener(this);

        // A null key listener keeps the group field from being typed into. The click listener
        // below opens the chooser instead.
        groupEdit.setKeyListener(null);
        groupEdit.setOnKeyListener(null);
        addressEdit.setOnClickListener(this::onAddressFieldClick);
        // Focus from keyboard navigation also opens the search, so the address is only ever set
        // from a place result.
        addressEdit.setOnFocusChangeListener(this::onAddressFocusChanged);
        countryCodePicker.setOnCountryChangeListener(this::onCountryChanged);

        // Each picker is linked to its edit text. This lets saveProfile read the combined number
        // with getFullNumberWithPlus and lets validateForm call isValidFullNumber.
        cellPhoneCountryPicker.registerCarrierNumberEditText(cellPhoneEdit);
        phoneCountryPicker.registerCarrierNumberEditText(phoneEdit);

        groupEdit.setOnClickListener(this::onGroupFieldClick);
        saveButton.setOnClickListener(this::onSaveClick);
    }

    private void onAddressFieldClick(View v) {
        openPlaceSearch();
    }

    private void onAddressFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            // Focus is dropped before opening the search, so focusing the field again later
            // triggers the search again.
            addressEdit.clearFocus();
            openPlaceSearch();
        }
    }

    private void onCountryChanged() {
        // Re-layout and clearing happen only when the picker's code differs from countryCode.
        // populateFields relies on this to avoid wiping the fields it just filled.
        if (!countryCodePicker.getSelectedCountryNameCode().equals(countryCode)) {
            applyCountryLayout(countryCodePicker.getSelectedCountryNameCode(), true);
        }
    }

    private void onGroupFieldClick(View v) {
        openTertiaryGroupChooser();
    }

    private void onSaveClick(View v) {
        saveProfile();
    }

    /**
     * Builds a new logger on every call. onResume calls it, so an event is logged each time the
     * screen comes to the foreground.
     */
    public final void trackScreenView() {
        AnalyticsLogger tracker = new AnalyticsLogger();
        tracker.putString("screen_name", "edit_profile");
        tracker.logEvent(this, "screen_view");
    }

    /**
     * For "BR": the UF field is shown, the zip is numeric with the mask, and the city is locked
     * because a place result fills it. For any other code: a free-text state field, a text postal
     * code and an editable city are used. countryCode is stored first, so later checks see the new
     * value.
     */
    public final void applyCountryLayout(@NonNull String countryCode, boolean cleanFields) {
        this.countryCode = countryCode;
        if (countryCode.equals("BR")) {
            zipCodeEdit.addTextChangedListener(cepMaskWatcher);
            zipCodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

            ufLayout.setVisibility(View.VISIBLE);
            internationalStateLayout.setVisibility(View.GONE);
            zipCodeLayout.setHint(getString(R.string.update_register_hint_address_cep));
            cityEdit.setEnabled(false);
        } else {
            zipCodeEdit.removeTextChangedListener(cepMaskWatcher);
            zipCodeEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            ufLayout.setVisibility(View.GONE);
            internationalStateLayout.setVisibility(View.VISIBLE);
            zipCodeLayout.setHint(getString(R.string.update_register_hint_address_postal_code));

            cityEdit.setEnabled(true);
        }

        // True when the user changes country in the picker, so an address from the old country is
        // not kept. False when populateFields applies the stored country.
        if (cleanFields) {
            addressEdit.getText().clear();
            addressNumberEdit.getText().clear();
            addressComplementEdit.getText().clear();
            neighborhoodEdit.getText().clear();
            cityEdit.getText().clear();
            ufEdit.getText().clear();
            internationalStateEdit.getText().clear();
            zipCodeEdit.getText().clear();
        }
    }

    public final void openPlaceSearch() {
        try {
            // Results are limited to addresses in countryCode. That value is empty until a country
            // has been applied.
            AutocompleteFilter typeFilter = new AutocompleteFilter.Builder()
                    .setTypeFilter(AutocompleteFilter.TYPE_FILTER_ADDRESS)
                    .setCountry(countryCode)
                    .build();

            Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY)
                    .setFilter(typeFilter)
                    .build(this);
            startActivityForResult(intent, REQUEST_CODE_GOOGLE_PLACE_AUTOCOMPLETE);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException ignored) {}
    }

    /**
     * Reads everything from the UserSession person and assumes its user, tertiary group and the
     * session subgroup are present. Optional values are written only when non-empty, so blank
     * fields keep the layout's hints.
     */
    public final void populateFields() {
        UserSession instance = UserSession.getInstance();
        BasicUserPerson basicUserPerson = instance.getPerson();

        // The stored photo is loaded by URL only. photoBase64 stays unset, so a save without a new
        // crop sends no photo.
        if (ValueUtils.isNotEmpty(basicUserPerson.getPhoto())) {
            Glide.with(this)
                    .load(basicUserPerson.getPhoto())
                    .placeholder(R.drawable.placeholder_photo_register)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontAnimate()
                    .into(photoImage);
        }

        if (ValueUtils.isNotEmpty(basicUserPerson.getFullName())) {
            fullNameEdit.setText(basicUserPerson.getFullName());
        }

        if (ValueUtils.isNotEmpty(basicUserPerson.getUser().getEmail())) {
            emailEdit.setText(basicUserPerson.getUser().getEmail());
        }

        if (ValueUtils.isNotEmpty(basicUserPerson.getBirthday())) {
            try {
                // Accepts a date-only or a date-time value, e.g. "1990-12-25T00:00:00" is shown as
                // "25/12/1990". On parse failure a warning is logged and the field stays empty.
                Date dataNascimento = DateUtils.parseDate(basicUserPerson.getBirthday(),
                        new String[]{"yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss"});
                birthdayEdit.setText(DateFormatUtils.format(dataNascimento, "dd/MM/yyyy"));
            } catch (ParseException ex) {
                LogUtils.warn(logTag, "Erro no parse da data de nascimento");
            }
        }

        if (ValueUtils.isNotEmpty(basicUserPerson.getBaptism())) {
            try {
                Date dataBatismo = DateUtils.parseDate(basicUserPerson.getBaptism(),
                        new String[]{"yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss"});
                baptismDateEdit.setText(DateFormatUtils.format(dataBatismo, "dd/MM/yyyy"));
            } catch (ParseException ex) {
                LogUtils.warn(logTag, "Erro no parse da data de batismo");
            }
        }

        if (ValueUtils.isNotEmpty(basicUserPerson.getWedding())) {
            try {
                Date dataCasamento = DateUtils.parseDate(basicUserPerson.getWedding(),
                        new String[]{"yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss"});
                weddingDateEdit.setText(DateFormatUtils.format(dataCasamento, "dd/MM/yyyy"));
            } catch (ParseException ex) {
                LogUtils.warn(logTag, "Erro no parse da data de batismo");
            }
        }

        if (ValueUtils.isNotEmpty(basicUserPerson.getPhone())) {
            // A number containing "+" is a full international number, and the picker splits it
            // into country and local part. Any other value goes straight into the edit text under
            // the picker's current country.
            if (basicUserPerson.getPhone().contains("+")) {
                phoneCountryPicker.setFullNumber(basicUserPerson.getPhone());
            } else {
                phoneEdit.setText(basicUserPerson.getPhone());
            }
        }

        if (ValueUtils.isNotEmpty(basicUserPerson.getMobilePhone())) {
            if (basicUserPerson.getMobilePhone().contains("+")) {
                cellPhoneCountryPicker.setFullNumber(basicUserPerson.getMobilePhone());
            } else {
                cellPhoneEdit.setText(basicUserPerson.getMobilePhone());
            }
        }

        if (StringUtils.isNotBlank(basicUserPerson.getCpf())) {
            cpfEdit.setText(basicUserPerson.getCpf());
        }

        // Display labels come from gender_options; the values stored on the server come from
        // gender_options_send.
        String[] options = getResources().getStringArray(R.array.gender_options);
        ArrayAdapter<String> genderOptionsAdapter = new ArrayAdapter<>(this,
                R.layout.component_spinner, options);
        genderOptionsAdapter.setDropDownViewResource(R.layout.component_spinner_custom_drop_down_item);

        SpinnerHintAdapter spinnerHintAdapter = new SpinnerHintAdapter(genderOptionsAdapter,
                R.string.update_register_hint_your_gender,
                R.layout.component_spinner_hint_profile,
                this);

        String[] genderOptionsSend = getResources().getStringArray(R.array.gender_options_send);

        // indexOf returns -1 for a null or unknown stored gender. genderIndex then stays -1, and
        // validation asks for a choice.
        int genderPosition = ArrayUtils.indexOf(genderOptionsSend, basicUserPerson.getGender());

        if (genderPosition >= 0) {
            genderIndex = genderPosition;
            genderSpinner.setText(options[genderIndex]);
        } else {
            genderSpinner.setSelection(0);
        }

        genderSpinner.setAdapter(genderOptionsAdapter);
        genderSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position belongs to the adapter's current, possibly filtered list, so the index
                // into the full options array is found by matching the label text.
                String selectedOption = (String) parent.getItemAtPosition(position);
                int selectedIndex = -1;
                for (int i = 0; i < options.length; i++) {
                    if (options[i].equals(selectedOption)) {
                        selectedIndex = i;
                        break;
                    }
                }
                // Keep the previous selection when the item is not among the options
                if (selectedIndex == -1) {
                    return;
                }
                genderIndex = selectedIndex;
            }
        });

        SubGroup subGroup = instance.getSubGroup();

        // The group field shows when the subgroup has more than one tertiary group, or when the
        // person sits in the visitors group. For example, person group id 42 and visitorsGroup
        // ending "/42/" show it.
        boolean showGroup = subGroup.getTotalTertiaryGroups() > 1
                || StringUtils.endsWith(subGroup.getVisitorsGroup(), "/" + basicUserPerson.getTertiaryGroup().getId() + "/");

        groupEdit.setVisibility(showGroup ? View.VISIBLE : View.GONE);
        groupLayout.setVisibility(showGroup ? View.VISIBLE : View.GONE);

        // The session's group is used only when neither value was restored, so a choice made
        // before recreation is kept.
        if (ValueUtils.isEmpty(tertiaryGroupUri) && ValueUtils.isEmpty(tertiaryGroupName)) {
            TertiaryGroup tertiaryGroup = basicUserPerson.getTertiaryGroup();
            tertiaryGroupUri = tertiaryGroup.getResourceUri();
            tertiaryGroupName = tertiaryGroup.getName();
        }

        groupEdit.setText(tertiaryGroupName);

        Location location = basicUserPerson.getLocation();
        if (location != null) {
            // applyCountryLayout runs before the picker is set. countryCode therefore already
            // equals the new code, and onCountryChanged, if the picker fires it, does not clear
            // the fields being filled.
            if (location.getCountry() != null) {
                applyCountryLayout(location.getCountry().getSlug(), false);
                countryCodePicker.setCountryForNameCode(location.getCountry().getSlug());
            }

            addressEdit.setText(location.getAddress());
            if (location.getAddressNumber() != null) {
                addressNumberEdit.setText(String.valueOf(location.getAddressNumber()));
            }
            addressComplementEdit.setText(location.getAddressComplement());
            neighborhoodEdit.setText(location.getNeighborhood());

            // Structured city and state from the server win. The international text fields are a
            // fallback for addresses without them.
            if (location.getCity() != null) {
                cityEdit.setText(location.getCity().getName());
            } else if (location.getInternationalCity() != null) {
                cityEdit.setText(location.getInternationalCity());
            }

            if (location.getState() != null) {
                ufEdit.setText(location.getState().getSlug());
            } else if (location.getInternationalState() != null) {
                internationalStateEdit.setText(location.getInternationalState());
            }

            // Both zip variants go into the same field, with the structured zip taking precedence.
            if (location.getZipCode() != null) {
                zipCodeEdit.setText(location.getZipCode());
            } else if (location.getInternationalZipCode() != null) {
                zipCodeEdit.setText(location.getInternationalZipCode());
            }

            enableAddressFields();
        }

        // Hide phones if is specified
        if (phonesHidden) {
            phoneEdit.setVisibility(View.GONE);
            cellPhoneEdit.setVisibility(View.GONE);
        }
    }

    /**
     * Encodes at JPEG quality 100 with Base64.DEFAULT, which wraps lines. The result replaces
     * photoBase64 and is sent by saveProfile as a data URI.
     */
    public void encodePhotoBase64(Bitmap photo) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        photoBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * asBitmap makes the listener receive a Bitmap to encode. Each listener returns false, so
     * Glide still applies its normal handling and shows the image in photoImage.
     */
    public final void loadPhotoPreview(Uri photoUri) {
        Glide.with(this)
                .asBitmap()
                .load(photoUri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // A failed load leaves photoBase64 as it was. An earlier encoding, if any,
                        // is still sent.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        encodePhotoBase64(resource);
                        return false;
                    }
                })
                .into(photoImage);
    }

    /**
     * Builds the full update from the form and the session person, then enqueues it. The result is
     * handled in the callback, which updates the session and, for the save-and-leave path, closes
     * the screen.
     */
    public void saveProfile() {
        if (updating) {
            return;
        }

        // Set before validation, so a second tap while the request is pending returns at once.
        updating = true;

        if (!validateForm()) {
            updating = false;
            return;
        }

        KeyboardUtils.hide(this);
        showLoading(getString(R.string.update_register_text_updating));

        UserSession instance = UserSession.getInstance();
        BasicUserPerson basicUserPerson = instance.getPerson();
        SubGroup subGroup = instance.getSubGroup();

        Integer personId = basicUserPerson.getId();
        Integer userId = basicUserPerson.getUser().getId();


        String mobilePhone = cellPhoneCountryPicker.getFullNumberWithPlus();
        String phone = phoneCountryPicker.getFullNumberWithPlus();

        String birthDate = null;
        String wedding = null;
        String baptism = null;

        // Converts each non-empty date from dd/MM/yyyy to yyyy-MM-dd, e.g. "25/12/1990" becomes
        // "1990-12-25". Empty dates are sent as null.
        if (ValueUtils.isNotEmpty(birthdayEdit.getText().toString())) {
            Date birthdayDate = DateHelper.parse(birthdayEdit.getText().toString(), "dd/MM/yyyy");
            birthDate = DateHelper.format(birthdayDate.getTime(), "yyyy-MM-dd");
        }

        if (ValueUtils.isNotEmpty(weddingDateEdit.getText().toString())) {
            Date weddingDate = DateHelper.parse(weddingDateEdit.getText().toString(), "dd/MM/yyyy");
            wedding = DateHelper.format(weddingDate.getTime(), "yyyy-MM-dd");
        }

        if (ValueUtils.isNotEmpty(baptismDateEdit.getText().toString())) {
            Date baptismDate = DateHelper.parse(baptismDateEdit.getText().toString(), "dd/MM/yyyy");
            baptism = DateHelper.format(baptismDate.getTime(), "yyyy-MM-dd");
        }

        String[] genderOptionsSend = getResources().getStringArray(R.array.gender_options_send);
        // Stays "" only when genderIndex is -1, which validateForm has already rejected.
        String gender = "";
        if (genderIndex >= 0) {
            gender = genderOptionsSend[genderIndex];
        }

        // Splits at the first space. "Ana Maria Souza" gives first name "Ana" and last name "Maria
        // Souza". A single word "Ana" gives "Ana" and "", because substringAfter returns empty
        // when there is no space.
        String firstName = StringUtils.substringBefore(fullNameEdit.getText().toString(), " ").trim();
        String lastName = StringUtils.substringAfter(fullNameEdit.getText().toString(), " ").trim();
        String cpf = null;
        if (StringUtils.isNotBlank(cpfEdit.getText().toString())) {
            // Only digits are sent, e.g. "111.222.333-44" becomes "11122233344". A blank field
            // sends null.
            cpf = ValueUtils.onlyDigits(cpfEdit.getText().toString());
        }
        String email = emailEdit.getText().toString();

        RegisterBasicUser user = new RegisterBasicUser(userId, email, firstName, lastName);

        Photo photo = null;
        if (StringUtils.isNotBlank(photoBase64)) {
            // Sent as a JPEG data URI built from the cached preview encoding.
            photo = new Photo("photo", "image/jpeg", "data:image/jpeg;base64," + photoBase64);
        }
        LocationUpdateRequest locationUpdateRequest = null;
        // A fresh place result wins over the stored location. With neither, no location is sent.
        if (selectedPlace != null) {
            locationUpdateRequest = new LocationUpdateRequest(selectedPlace);
        } else if (basicUserPerson.getLocation() != null) {
            locationUpdateRequest = new LocationUpdateRequest(basicUserPerson.getLocation());
        }

        if (locationUpdateRequest != null) {
            // Typed detail fields override whatever the place or stored location held. The number
            // is set only when the input is not blank.
            String addressNumber = addressNumberEdit.getText().toString().trim();

            if (StringUtils.isNotBlank(addressNumber)) {
                locationUpdateRequest.setAddressNumber(Integer.valueOf(addressNumber));
            }

            locationUpdateRequest.setAddressComplement(addressComplementEdit.getText().toString());
            locationUpdateRequest.setNeighborhood(neighborhoodEdit.getText().toString());
            locationUpdateRequest.setZipCode(zipCodeEdit.getText().toString());

            // The typed city and state are sent as international values only when the location has
            // no structured city or state.
            if (locationUpdateRequest.getCity() == null) {
                locationUpdateRequest.setInternationalCity(cityEdit.getText().toString());
            }

            if (locationUpdateRequest.getState() == null) {
                locationUpdateRequest.setInternationalState(internationalStateEdit.getText().toString());
            }

            if (locationUpdateRequest.getZipCode() == null) {
                locationUpdateRequest.setInternationalZipCode(zipCodeEdit.getText().toString());
            }
        }

        UpdateBasicUserPersonRequest updateBasicUserPersonRequest = new UpdateBasicUserPersonRequest(
                mobilePhone,
                phone,
                birthDate,
                gender,
                subGroup.getGroup(),
                tertiaryGroupUri,
                photo,
                user,
                basicUserPerson.getUserType(),
                cpf,
                wedding,
                baptism,
                locationUpdateRequest
        );

        // Set before the request completes. Once set, finish() never prompts again, even if this
        // request fails.
        updateSent = true;

        updateCall = ServiceFactory.createService(VelreRixApi.class)
                .updateUser(personId, updateBasicUserPersonRequest);
        updateCall.enqueue(new CallbackHandler<>(new CallbackHandler.ResponseListener<BasicUserPerson>() {
            @Override
            public void onResponse(Call<BasicUserPerson> call, Response<BasicUserPerson> response) {
                // Cleared first in both callbacks, so the user can retry after any outcome.
                updating = false;

                hideLoading();

                if (response.isSuccessful()) {
                    // The session person is replaced with the server's copy, so later screens and
                    // a fresh populateFields see the saved data.
                    instance.setBasicUserPerson(response.body());

                    ToastUtils.showMessage(PersonalDataActivity.this, R.string.update_register_msg_updating_success);

                    setResult(RESULT_OK);
                } else {
                    LogUtils.error(logTag, "Ocorreu um erro na atualizacao.");

                    // The parsed server error is shown, with the generic update error as the
                    // fallback text.
                    Message message = ErrorParser.parse(response, getString(R.string.update_register_msg_updating_error));
                    ToastUtils.showErrorMessage(PersonalDataActivity.this, message.getError().getMessage());
                }

                // Only a response closes the screen in the save-and-leave path. onFailure below
                // leaves it open.
                if (finishAfterUpdate) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BasicUserPerson> call, Throwable t) {
                updating = false;
                hideLoading();
                LogUtils.error(logTag, "Ocorreu um erro na atualizacao :(");
                ToastUtils.showMessage(PersonalDataActivity.this, R.string.update_register_msg_updating_error);
            }
        }, PersonalDataActivity.this));
    }

    /**
     * Checks run in a fixed order and stop at the first problem, showing one warning. The order is
     * name, email, CPF, gender, group, phone, mobile, the three dates, then address details. The
     * address is required, and this method returns true only from inside the address branch.
     */
    public final boolean validateForm() {

        if (!StringUtils.isBlank(fullNameEdit.getText().toString()) && ValidationUtils
                .isValidFullName(fullNameEdit.getText().toString())) {
            String email = emailEdit.getText().toString();
            if (StringUtils.isBlank(email)) {
                ToastUtils.showWarning(this, getString(R.string.update_register_warn_email_required));
                return false;
            } else if (!ValidationUtils.isValidEmail(email)) {
                ToastUtils.showWarning(this, getString(R.string.update_register_warn_email_invalid));
                return false;
            } else if (StringUtils.isNotBlank(cpfEdit.getText().toString()) &&
                    !ValidationUtils.isValidCpf(cpfEdit.getText().toString())) {
                ToastUtils.showWarning(this, getString(R.string.update_register_warn_cpf_invalid));
                return false;
            } else if (genderIndex == -1) {
                ToastUtils.showWarning(this, getString(R.string.update_register_warn_genre_required));
                return false;
            } else if (StringUtils.isBlank(tertiaryGroupUri)) {
                ToastUtils.showWarning(this, getString(R.string.update_register_warn_tertiary_group_required));
                return false;
            } else if (StringUtils.isNotBlank(phoneEdit.getText().toString()) && !phoneCountryPicker.isValidFullNumber()) {
                ToastUtils.showWarning(this, getString(R.string.update_register_warn_phone_invalid));
                return false;
            } else if (StringUtils.isBlank(cellPhoneEdit.getText().toString())) {
                ToastUtils.showWarning(this, getString(R.string.update_register_warn_mobile_phone_required));
                return false;
            } else if (!cellPhoneCountryPicker.isValidFullNumber()) {
                ToastUtils.showWarning(this, getString(R.string.update_register_warn_mobile_phone_invalid));
                return false;
            }

            String birthdayText = birthdayEdit.getText().toString();
            if (StringUtils.isBlank(birthdayText)) {
                ToastUtils.showWarning(this, getString(R.string.update_register_warn_birthdate_required));
                return false;
            } else if (!ValidationUtils.isValidDate(birthdayText)) {
                ToastUtils.showWarning(this, getString(R.string.update_register_warn_birthdate_invalid));
                return false;
            }

            String weddingDateText = weddingDateEdit.getText().toString();
            if (StringUtils.isNotBlank(weddingDateText) && !ValidationUtils.isValidDate(weddingDateText)) {
                ToastUtils.showWarning(this, getString(R.string.update_register_warn_wedding_date_invalid));
                return false;
            }

            String baptismDate = baptismDateEdit.getText().toString();
            if (StringUtils.isNotBlank(baptismDate) && !ValidationUtils.isValidDate(baptismDate)) {
                ToastUtils.showWarning(this, getString(R.string.update_register_warn_baptism_date_invalid));
                return false;
            }

            // With an address present, number, neighborhood and zip must be non-blank. The zip
            // format is checked only when countryCode is "BR"; any other country accepts any
            // non-blank postal code.
            if (StringUtils.isNotBlank(addressEdit.getText().toString())) {
                if (StringUtils.isBlank(addressNumberEdit.getText().toString())) {
                    ToastUtils.showWarning(this, getString(R.string.update_register_warn_address_number_required));
                    return false;
                } else if (StringUtils.isBlank(neighborhoodEdit.getText().toString())) {
                    ToastUtils.showWarning(this, getString(R.string.update_register_warn_address_neighborhood_required));
                    return false;
                } else {
                    String zipCode = zipCodeEdit.getText().toString();
                    if (StringUtils.isBlank(zipCode)) {
                        ToastUtils.showWarning(this, getString(R.string.update_register_warn_address_zip_code_required));
                        return false;
                    } else if (!ValidationUtils.isValidZipCode(zipCode) && countryCode.equals("BR")) {
                        ToastUtils.showWarning(this, getString(R.string.update_register_warn_address_zip_code_invalid));
                        return false;
                    } else {
                        return true;
                    }
                }
            } else {
                ToastUtils.showWarning(this, getString(R.string.update_register_warn_address_required));
                return false;
            }
        } else {
            ToastUtils.showWarning(this, getString(R.string.update_register_warn_name_required));
            return false;
        }
    }

    /**
     * Resolves a place id through the API. The returned address fills the form and is kept in
     * selectedPlace for saveProfile.
     */
    public final void searchAddressByPlace(String placeId) {
        showLoading(getString(R.string.update_register_text_searching_address));
        placeCall = ServiceFactory.createService(VelreRixApi.class).getPlace(placeId);
        placeCall.enqueue(new CallbackHandler<>(new CallbackHandler.ResponseListener<PlaceGoogle>() {
            @Override
            public void onResponse(Call<PlaceGoogle> call, Response<PlaceGoogle> response) {
                hideLoading();
                PlaceGoogle body = response.body();
                if (response.isSuccessful() && body != null) {
                    selectedPlace = body;
                    addressEdit.setText(body.getAddress());
                    addressNumberEdit.setText(body.getAddressNumber());
                    addressComplementEdit.setText(body.getAddressComplement());
                    neighborhoodEdit.setText(body.getNeighborhood());

                    cityEdit.setText(body.getCity());
                    // A "BR" address fills the UF field; any other fills the free-text state
                    // field. This matches which of the two is visible.
                    if (countryCode.equals("BR")) {
                        ufEdit.setText(body.getUf());
                    } else {
                        internationalStateEdit.setText(body.getState());
                    }
                    zipCodeEdit.setText(body.getZipCode());

                    // Detail fields are unlocked so the user can correct or complete the resolved
                    // address.
                    enableAddressFields();
                } else {
                    // An unsuccessful response or an empty body leaves selectedPlace and the
                    // fields unchanged.
                    ToastUtils.showMessage(PersonalDataActivity.this, R.string.update_register_error_setting_up_address);
                }
            }

            @Override
            public void onFailure(Call<PlaceGoogle> call, Throwable t) {
                hideLoading();
                ToastUtils.showMessage(PersonalDataActivity.this, R.string.update_register_error_setting_up_address);
            }
        }, this));
    }

    /**
     * Crops into a new cache file named with the current time in milliseconds, so repeated crops
     * do not overwrite each other. Cropping is fixed to a 1:1 square with a circular overlay, and
     * scale and rotate gestures are enabled.
     */
    public void startPhotoCrop(Uri pictureUri) {
        String fileName = "inchurc-image" + System.currentTimeMillis() + ".jpg";

        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE,
                UCropActivity.NONE);
        options.setCircleDimmedLayer(true);
        options.setToolbarColor(ColorHelper
                .resolveColor(getApplicationContext(), R.color.primary));
        options.setToolbarTitleGravity(Gravity.LEFT);
        options.setToolbarWidgetColor(ColorHelper.resolveColor(this, R.color.on_primary));
        options.setToolbarTitleFontSize(19f);
        options.setToolbarTypeface(getString(R.string.showcase_font_circular_book));
        options.setStatusBarColor(ColorHelper
                .resolveColor(getApplicationContext(), android.R.color.black));
        options.setToolbarTitle(getString(R.string.update_register_edit_photo_title));

        UCrop.of(pictureUri, Uri.fromFile(new File(getApplicationContext().getCacheDir(), fileName)))
                .withAspectRatio(1, 1)
                .withOptions(options)
                .start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                if (resultCode == RESULT_OK) {
                    if (cameraImageUri != null) {
                        // Skipped when no camera URI was created, so the cropper never receives
                        // null.
                        startPhotoCrop(cameraImageUri);
                    }
                }
                break;
            case REQUEST_CODE_PICK_IMAGE:
                if (resultCode == RESULT_OK) {
                    Uri contentUri = data.getData();

                    int takeFlags = data.getFlags();
                    // Keeps only the read bit of the returned flags. For example, read 0x1 | write
                    // 0x2 | persistable 0x40 = 0x43, and 0x43 & 0x1 = 0x1.
                    takeFlags &= (Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // Takes a lasting read grant on the picked document before handing its URI to
                    // the cropper.
                    getContentResolver().takePersistableUriPermission(contentUri, takeFlags);

                    startPhotoCrop(contentUri);
                }
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    // A failed or cancelled crop goes to handleImagePickError, which shows an
                    // error only when an intent came back.
                    handleCropResult(data);
                } else {
                    handleImagePickError(data);
                }
                break;
            case REQUEST_CODE_CHOOSE_TERTIARY_GROUP:
                if (resultCode == RESULT_OK) {
                    // These extra keys must match the ones the chooser puts in its result.
                    tertiaryGroupUri = data.getStringExtra("GROUP_URI_SELECTED");
                    tertiaryGroupName = data.getStringExtra("GROUP_NAME_SELECTED");
                    groupEdit.setText(tertiaryGroupName);

                    BasicUserPerson basicUserPerson = UserSession.getInstance().getPerson();

                    if (basicUserPerson != null) {
                        // A warning is shown only when the new group differs from the one saved on
                        // the person. Local admin takes precedence over region admin, then team
                        // member, and any other role gets no dialog.
                        if (!StringUtils.equals(basicUserPerson.getTertiaryGroup().getResourceUri(),
                                tertiaryGroupUri)) {
                            String warnMessage = null;
                            if (basicUserPerson.isLocalAdmin()) {
                                warnMessage = getString(R.string.update_register_warn_change_church_velrerix_team_admin);
                            } else if (basicUserPerson.isRegionAdmin()) {
                                warnMessage = getString(R.string.update_register_warn_change_church_velrerix_region);
                            } else if (basicUserPerson.isTeamMember()) {
                                warnMessage = getString(R.string.update_register_warn_change_church_velrerix_team_member);
                            }

                            if (warnMessage != null) {
                                DialogUtils.createDialog(this, getString(R.string.label_attention),
                                        warnMessage, (dialog, which) -> dialog.dismiss(), getString(R.string.label_ok)).show();
                            }
                        }
                    }
                }
                break;
            case REQUEST_CODE_GOOGLE_PLACE_AUTOCOMPLETE:
                if (resultCode == RESULT_OK) {
                    Place place1 = PlaceAutocomplete.getPlace(this, data);
                    // Only the place id is used. The address itself comes from
                    // searchAddressByPlace.
                    searchAddressByPlace(place1.getId());
                } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                    Status status = PlaceAutocomplete.getStatus(this, data);
                    // An autocomplete error is reported, and the form is left as it was.
                    ErrorReporter.report(status.getStatusMessage());
                } else if (resultCode == RESULT_CANCELED) {
                    // On cancel, focus moves to the root view and the keyboard is hidden, so the
                    // address field is not left focused.
                    rootView.requestFocus();
                    KeyboardUtils.hide(this);
                }
                break;
        }
    }

    /**
     * Shows the error only when the crop returned an intent. A cancel that returns no intent is
     * silent.
     */
    public final void handleImagePickError(Intent data) {
        if (data != null) {
            ToastUtils.showErrorMessage(this, R.string.update_register_msg_pick_image_error);
        }
    }

    public final void handleCropResult(Intent data) {
        if (data != null) {
            // The preview load also re-encodes photoBase64 from this file.
            photoUri = UCrop.getOutput(data);
            if (photoUri != null) {
                loadPhotoPreview(photoUri);
            } else {
                FirebaseCrashlytics.getInstance().log("URL da imagem não encontrada no tratamento do Crop.");
                ToastUtils.showErrorMessage(this, R.string.update_register_msg_pick_image_error);
            }
        }
    }

    private void chooseImageSource(DialogInterface dialog, int which) {
        // which is the position in update_register_dialog_pick_image_options: 0 asks for the
        // camera permission, and any other position asks for storage.
        if (which == 0) {
            PermissionHelper.requestCamera(this);
        } else {
            PermissionHelper.requestStorage(this);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        // Only the photo view uses this listener; other views have their own lambdas.
        if (viewId == R.id.personal_data_img_photo) {
            DialogUtils.showListDialog(this,
                    getString(R.string.update_register_dialog_pick_image_title),
                    (dialog, which) -> dialog.dismiss(),
                    getString(R.string.label_cancel),
                    R.array.update_register_dialog_pick_image_options,
                    (dialog1, which) -> chooseImageSource(dialog1, which)).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded to PermissionHelper with the request code and grants.
        PermissionHelper.onRequestResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreenView();
    }

    /**
     * Every finish() call passes through here. Before any update is sent, it asks whether to save.
     * "No" leaves without saving, and "Yes" saves and leaves after the response.
     */
    @Override
    public void finish() {
        if (!updateSent) {
            DialogUtils.createDialog(this,
                    getString(R.string.label_confirm),
                    getString(R.string.update_register_msg_warn_save),
                    (dialog, which) -> discardAndFinish(dialog, which),
                    getString(R.string.label_no),
                    (dialog, which) -> saveAndFinish(dialog, which),
                    getString(R.string.label_yes)).show();
        } else {
            super.finish();
        }
    }

    private void discardAndFinish(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Calls the base finish directly to skip the save prompt in the override.
        super.finish();
    }

    private void saveAndFinish(DialogInterface dialog, int which) {
        // The flag is set before saving so the response callback closes the screen. If validation
        // fails, nothing is sent, updateSent stays false, and the screen stays open.
        finishAfterUpdate = true;
        saveProfile();
        dialog.dismiss();
    }
}
