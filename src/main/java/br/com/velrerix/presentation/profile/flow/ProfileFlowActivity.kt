/*
 * Walks the member through one ProfileFlow section. ProfileFlowViewModel owns the steps, the
 * current position and the save state. Every position it publishes makes showStep build that
 * step's screen and, on the first visit, create the step's ProfileStepViewModel through Koin
 * according to the step type. Next asks the step to answer into viewModel.onNext unless the
 * section is read-only, Back goes through onBack, and a Processed state ends the activity with
 * RESULT_OK. Views are bound to the step's LiveData with helpers that drop the previous step's
 * observers and keep two-way bindings from echoing.
 */
package br.com.velrerix.presentation.profile.flow

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.ticket.ProfileFlowActivityBinding
import app.binding.ticket.ProfileFlowStepElementsBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.profile.ProfileFlow
import br.com.velrerix.presentation.profile.flow.custom_views.address.ProfileStepAddressViewModel
import br.com.velrerix.presentation.profile.flow.custom_views.choices.ProfileStepChoicesViewModel
import br.com.velrerix.presentation.profile.flow.custom_views.church.ProfileStepChurchViewModel
import br.com.velrerix.presentation.profile.flow.custom_views.cpf.ProfileStepCpfViewModel
import br.com.velrerix.presentation.profile.flow.custom_views.date.ProfileStepDateViewModel
import br.com.velrerix.presentation.profile.flow.custom_views.number.ProfileStepNumberViewModel
import br.com.velrerix.presentation.profile.flow.custom_views.place_of_birth.ProfileStepPlaceOfBirthViewModel
import br.com.velrerix.presentation.profile.flow.custom_views.text.ProfileStepTextViewModel
import br.com.velrerix.presentation.profile.flow.custom_views.upload_documents.ProfileStepUploadDocumentsViewModel
import delegate.viewBinding
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import state.KidState
import java.io.File
import kotlin.reflect.KClass

/** A section of the member's profile filled step by step: each step's field by its kind, then the save. */
class ProfileFlowActivity : AppCompatActivity() {

    private val binding by viewBinding<ProfileFlowActivityBinding>(R.layout.profile_flow_activity)
    private val viewModel by viewModel<ProfileFlowViewModel> {
        // The flow, member id and editable flag come from the extras set by intent(); editable
        // defaults to true when the extra is missing.
        parametersOf(IntentCompat.getParcelableExtra(intent, FLOW, ProfileFlow::class.java), intent.getStringExtra(MEMBER_ID), intent.getBooleanExtra(EDITABLE, true))
    }

    /** Each step's ViewModel, made when the step is first shown and kept while going back and forth. */
    private val steps = mutableMapOf<Int, ProfileStepViewModel>()
    /**
     * The step on screen, replaced by showStep on every position change; Next and the file picker
     * act on it.
     */
    private lateinit var step: ProfileStepViewModel
    /**
     * A cancelled pick brings a null uri and changes nothing; otherwise the copied file's path
     * becomes the step's input.
     */
    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { step.input.value = copy(it) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        title = viewModel.flow.title
        // finish() runs only when onBack returns false.
        binding.profileFlowBack.setOnClickListener { if (!viewModel.onBack()) finish() }
        // A section only looked through goes on whatever its fields hold.
        binding.profileFlowNext.setOnClickListener { if (viewModel.editable) step.answer(viewModel::onNext) else viewModel.onNext(null) }
        viewModel.position.observe(this, ::showStep)
        // Next is disabled while saving; an error with an empty message falls back to the generic
        // save error.
        viewModel.state.observe(this) { state ->
            binding.profileFlowLoading.isVisible = state is KidState.Loading
            binding.profileFlowNext.isEnabled = state !is KidState.Loading
            binding.profileFlowError.isVisible = state is KidState.Error
            if (state is KidState.Error) binding.profileFlowError.text = state.error.ifEmpty { getString(R.string.profile_flow_error_save) }
            if (state is KidState.Processed) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    private fun showStep(position: Int) {
        val flowStep = viewModel.steps[position]
        // Created on the first visit and reused after that, so answers survive going back and
        // forth; an unknown type gets the text step.
        step = steps.getOrPut(position) {
            getKoin().get(STEPS[flowStep.type] ?: ProfileStepTextViewModel::class, null) { parametersOf(flowStep) }
        }
        // Inflated without attaching, then swapped in after the previous step's views are removed.
        val elements = ProfileFlowStepElementsBinding.inflate(layoutInflater, binding.profileFlowStep, false)
        binding.profileFlowStep.removeAllViews()
        binding.profileFlowStep.addView(elements.root)
        // The position is zero-based, so the third of five steps reads 3 of 5.
        elements.profileFlowStepTitle.text = getString(R.string.profile_flow_position, flowStep.title.orEmpty(), position + 1, viewModel.steps.size)
        // The layout follows the same type key as the step class, with the text layout as the
        // fallback.
        val content = layoutInflater.inflate(LAYOUTS[flowStep.type] ?: R.layout.profile_custom_view_text, elements.profileFlowStepContent, false)
        elements.profileFlowStepContent.addView(content)
        // The error is a string resource id; null hides the error line.
        step.error.bind { error ->
            elements.profileFlowStepError.isVisible = error != null
            elements.profileFlowStepError.text = error?.let(::getString)
        }
        // Only layouts that have a profile_step_input get the two-way binding to the step's input.
        content.findViewById<EditText?>(R.id.profile_step_input)?.bindTo(step.input)
        bindStep(step, content)
        if (!viewModel.editable) content.disable()
        // The save label shows only on the last step of an editable section; a read-only section
        // keeps Next to the end.
        val last = position == viewModel.steps.lastIndex && viewModel.editable
        binding.profileFlowNext.setText(if (last) R.string.profile_flow_save else R.string.profile_flow_next)
    }

    private fun bindStep(step: ProfileStepViewModel, content: View) {
        // Looked up lazily, so a layout only needs the views its own branch uses; requireViewById
        // throws for a missing one.
        val check by lazy { content.requireViewById<CheckBox>(R.id.profile_step_check) }
        val search by lazy { content.requireViewById<View>(R.id.profile_step_search) }
        val input by lazy { content.requireViewById<EditText>(R.id.profile_step_input) }
        // For choices, option texts are string resources, the current input starts checked, and a
        // pick writes the option's value into the input.
        when (step) {
            is ProfileStepChoicesViewModel -> content.showOptions(step.options.map { (value, text) -> value to getString(text) }, step.input.value) { step.input.value = it }
            is ProfileStepCpfViewModel -> {
                check.isChecked = step.foreigner.value == true
                check.setOnCheckedChangeListener { _, checked -> step.onForeignerChecked(checked) }
                val countries = content.requireViewById<Spinner>(R.id.profile_step_options)
                // Foreigners pick a country from the spinner and others type into the input; the
                // spinner shows only while foreigner is true.
                step.foreigner.bind {
                    input.isVisible = !it
                    countries.isVisible = it
                }
                // indexOf gives -1 when no country is chosen yet, which leaves the spinner's
                // selection alone.
                step.countries.bind { list -> countries.choose(list.map { it.name }, list.indexOf(step.country), step.foreigner.value == true) { step.country = list[it] } }
            }
            is ProfileStepChurchViewModel -> {
                check.isChecked = step.hasCell.value == true
                check.setOnCheckedChangeListener { _, checked -> step.hasCell.value = checked }
                search.setOnClickListener { step.search() }
                // Groups are radio options keyed by their id as text; a pick finds the group with
                // that id in the same list.
                step.groups.bind { groups -> content.showOptions(groups.map { it.id.toString() to it.name }, step.group?.id?.toString()) { id -> step.group = groups.first { it.id.toString() == id } } }
            }
            is ProfileStepPlaceOfBirthViewModel -> {
                search.setOnClickListener { step.search() }
                // A picked place goes into the text field, and from there into step.input through
                // bindTo.
                step.places.bind { places -> content.showOptions(places.map { it.name to it.name }, null) { input.setText(it) } }
            }
            is ProfileStepAddressViewModel -> {
                search.setOnClickListener { step.searchCep() }
                content.requireViewById<EditText>(R.id.profile_address_street).bindTo(step.street)
                content.requireViewById<EditText>(R.id.profile_address_number).bindTo(step.number)
                content.requireViewById<EditText>(R.id.profile_address_neighborhood).bindTo(step.neighborhood)
                content.requireViewById<EditText>(R.id.profile_address_city).bindTo(step.city)
                val states = content.requireViewById<Spinner>(R.id.profile_step_options)
                // The spinner shows only once states are loaded, and it writes a state only when
                // that state differs, which keeps it from feeding back into the state observer
                // below.
                step.states.bind { list -> states.choose(list.map { it.name }, list.indexOf(step.state.value), list.isNotEmpty()) { if (step.state.value != list[it]) step.state.value = list[it] } }
                // Moves the spinner to the step's state when that state is in the list and not
                // already selected.
                step.state.bind { state -> step.states.value!!.indexOf(state).takeIf { it >= 0 && it != states.selectedItemPosition }?.let { states.setSelection(it) } }
            }
            is ProfileStepUploadDocumentsViewModel -> {
                val document = content.requireViewById<TextView>(R.id.profile_step_document)
                search.setOnClickListener { pickFile.launch("*/*") }
                fun show() {
                    // A newly picked file wins over the document already sent; with neither, the
                    // text is cleared.
                    val picked = step.input.value.orEmpty()
                    document.text = when {
                        picked.isNotEmpty() -> getString(R.string.profile_flow_document_picked, File(picked).name)
                        else -> step.sent.value?.let { getString(R.string.profile_flow_document_sent, it.name) }
                    }
                }
                // A change to either value redraws the label.
                step.input.bind { show() }
                step.sent.bind { show() }
            }
        }
    }

    /** Options as radio buttons, the one of [selected] checked; picking one hands on its value. */
    private fun View.showOptions(options: List<Pair<String, String>>, selected: String?, onPick: (String) -> Unit) {
        val group = requireViewById<RadioGroup>(R.id.profile_step_choices)
        group.removeAllViews()
        options.forEach { (value, text) ->
            val option = layoutInflater.inflate(R.layout.profile_custom_view_choice_item, group, false) as RadioButton
            // RadioGroup tracks its checked button by view id, so each option gets a unique id.
            option.id = View.generateViewId()
            option.text = text
            option.isChecked = value == selected
            option.setOnClickListener { onPick(value) }
            group.addView(option)
        }
    }

    private fun Spinner.choose(names: List<String>, selected: Int, visible: Boolean, onPick: (Int) -> Unit) {
        isVisible = visible
        adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, names)
        // An index of -1 skips setSelection. The listener is set afterwards, but the spinner can
        // still report its initial selection once laid out, which is why callers compare before
        // writing.
        if (selected >= 0) setSelection(selected)
        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onPick(position)
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    private fun EditText.bindTo(data: MutableLiveData<String>) {
        // Both directions compare first: setText, which fires doAfterTextChanged, doesn't write
        // the same value back, and typing isn't overwritten by its own echo.
        data.bind { if (text.toString() != it) setText(it) }
        doAfterTextChanged { if (data.value != it.toString()) data.value = it.toString() }
    }

    /** Observes for the step on screen only, dropping what the step showed before. */
    private fun <T> LiveData<T>.bind(action: (T) -> Unit) {
        // Removes every observer this activity has on the LiveData, such as those from an earlier
        // visit to the same reused step, before adding the new one.
        removeObservers(this@ProfileFlowActivity)
        observe(this@ProfileFlowActivity, action)
    }

    private fun View.disable() {
        // Disables the view and, recursively, every child.
        isEnabled = false
        (this as? ViewGroup)?.children?.forEach { it.disable() }
    }

    /** The picked file, copied where the upload reads it. */
    private fun copy(uri: Uri): String {
        // A file uri already names a readable path and is returned as it is.
        if (uri.scheme == "file") return uri.path!!
        // File(it).name keeps only the last path part, and an empty name, "." or ".." becomes
        // "document"; a display name "a/b/report.pdf" is saved as report.pdf.
        val name = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
            ?.let { File(it).name }?.takeIf { it.isNotEmpty() && it != "." && it != ".." } ?: "document"
        // Copies into the cache directory, overwriting any earlier file with the same name.
        val file = File(cacheDir, name)
        contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file.path
    }

    companion object {
        private const val FLOW = "flow"
        private const val MEMBER_ID = "member_id"
        private const val EDITABLE = "editable"

        /**
         * The key type is String?, so a step with a null type can be looked up; it finds nothing
         * and falls back to the text step.
         */
        private val STEPS: Map<String?, KClass<out ProfileStepViewModel>> = mapOf(
            "text" to ProfileStepTextViewModel::class, "number" to ProfileStepNumberViewModel::class,
            "choices" to ProfileStepChoicesViewModel::class, "date" to ProfileStepDateViewModel::class,
            "cpf" to ProfileStepCpfViewModel::class, "church" to ProfileStepChurchViewModel::class,
            "place_of_birth" to ProfileStepPlaceOfBirthViewModel::class, "address" to ProfileStepAddressViewModel::class,
            "upload_documents" to ProfileStepUploadDocumentsViewModel::class,
        )

        /**
         * Keyed by the same type strings as STEPS; a type added to one map needs its entry in the
         * other, or it falls back to the text layout.
         */
        private val LAYOUTS = mapOf(
            "text" to R.layout.profile_custom_view_text, "number" to R.layout.profile_custom_view_number,
            "choices" to R.layout.profile_custom_view_choices, "date" to R.layout.profile_custom_view_date,
            "cpf" to R.layout.profile_custom_view_cpf, "church" to R.layout.profile_custom_view_church,
            "place_of_birth" to R.layout.profile_custom_view_place_of_birth, "address" to R.layout.profile_custom_view_address,
            "upload_documents" to R.layout.profile_custom_view_upload_documents,
        )

        /**
         * RESULT_OK is set only after the section's save succeeds.
         */
        fun intent(context: Context, flow: ProfileFlow, memberId: String, editable: Boolean): Intent =
            Intent(context, ProfileFlowActivity::class.java).putExtra(FLOW, flow).putExtra(MEMBER_ID, memberId).putExtra(EDITABLE, editable)
    }
}
