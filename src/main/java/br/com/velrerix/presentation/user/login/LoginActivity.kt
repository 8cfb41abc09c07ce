/*
 * Login screen that checks the email and password fields, runs LoginTask with the activity as its
 * LoginListener, and reacts to the success or error callback. The request code read from the
 * intent decides where success leads. The default 452 restarts the task at the home screen, while
 * any other value returns RESULT_OK to the caller. The register screen is started with the same
 * request code, and its result either fills in the credentials for email validation or closes this
 * screen as logged in.
 */
package br.com.velrerix.presentation.user.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.binding.ticket.ActivityLoginBinding
import app.task.LoginTask
import app.util.AnalyticsLogger
import app.util2.ToastUtils
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.VelreRixApp
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.presentation.base.activity.BaseOldActivity
import br.com.velrerix.presentation.pendingpayment.PendingPaymentActivity
import br.com.velrerix.presentation.user.password.PasswordRecoveryActivity
import br.com.velrerix.presentation.user.register.RegisterActivity
import busevent.UserLoggedInEvent
import listener.LoginListener
import org.apache.commons.lang.StringUtils
import helper.ContextHelper
import helper.DialogUtils
import helper.KeyboardUtils
import de.greenrobot.event.EventBus
import events.UpdateOneSignalIdEvent

class LoginActivity : BaseOldActivity(), LoginListener {
    private lateinit var binding: ActivityLoginBinding
    /**
     * Holds 452 when the intent has no ARG_REQUEST_CODE extra; it is compared against in
     * onActivityResult and onLoginSuccess.
     */
    private var requestCode: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun getScreenTitle(): String {
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setActivity hands this activity to the layout's activity binding variable.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.setActivity(this)

        window.setBackgroundDrawableResource(R.drawable.bg_login)

        readRequestCode()

        setupDrawables()
        setupEditorAction()

        clearEmailFocus()
    }

    override fun onResume() {
        super.onResume()
        // Logged in onResume, so a screen view is recorded again each time the screen returns to
        // the foreground.
        logScreenView()
    }

    fun readRequestCode() {
        requestCode = intent.getIntExtra("ARG_REQUEST_CODE", 452)
    }

    fun performLogin() {
        // Invalid input ends here, with the toast shown by validateFields; no loading appears and
        // no task starts.
        if (!validateFields()) {
            return
        }

        KeyboardUtils.hide(this)

        showLoading(getString(R.string.login_text_performing_login))

        val email: String = binding.edtEmail.getText().toString()
        val password: String = binding.edtPassword.getText().toString()
        // The task reports to this activity. onLoginSuccess and the non-402 branch of onLoginError
        // hide the loading shown above.
        val task = LoginTask(this, email, password)
        task.execute()
    }

    fun logScreenView() {
        val logger = AnalyticsLogger()
        logger.putString("screen_name", "login")
        logger.logEvent(this, "screen_view")
    }

    fun validateFields(): Boolean {
        // Checks run in order and stop at the first failure, so only one toast appears. Both
        // fields blank give a combined message before the single-field checks.
        if (StringUtils.isBlank(binding.edtEmail.getText().toString())
            && StringUtils.isBlank(binding.edtPassword.getText().toString())
        ) {
            val msg = getString(R.string.login_warn_empty_fields)
            ToastUtils.show(this, msg)

            return false
        }

        if (StringUtils.isBlank(binding.edtEmail.getText().toString())) {
            val msg = getString(R.string.login_warn_email_required)
            ToastUtils.show(this, msg)

            return false
        } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.edtEmail.getText().toString())
                .matches()
        ) {
            val msg = getString(R.string.login_warn_email_invalid)
            ToastUtils.show(this, msg)

            return false
        }

        if (StringUtils.isBlank(binding.edtPassword.getText().toString())) {
            val msg = getString(R.string.login_warn_password_required)
            ToastUtils.show(this, msg)

            return false
        } else if (binding.edtPassword.getText().length < 3) {
            val msg = getString(R.string.login_warn_password_min_length)
            ToastUtils.show(this, msg)

            return false
        }

        return true
    }

    fun setupDrawables() {
        binding.edtEmail.setCompoundDrawablesWithIntrinsicBounds(
            ContextHelper.tintedDrawable(
                this, R.drawable.ic_filled_email,
                R.color.login_accent_edit_text
            ), null, null, null
        )
        // The relative variant puts the lock on the start side, which is the right side in
        // right-to-left layouts, while the email icon uses the absolute left.
        binding.edtPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextHelper.tintedDrawable(
                this, R.drawable.ic_filled_lock,
                R.color.login_accent_edit_text
            ), null, null, null
        )
    }

    fun setupEditorAction() {
        binding.edtPassword.setOnEditorActionListener(TextView.OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) ||
                actionId == EditorInfo.IME_ACTION_DONE
            ) {
                performLogin()
            }
            // Returning false leaves the event unconsumed, so the default editor handling still
            // runs.
            false
        })
    }

    fun clearEmailFocus() {
        binding.edtEmail.clearFocus()
    }

    fun openRegister() {
        RegisterActivity.start(this, requestCode)
    }

    fun openPasswordRecovery() {
        PasswordRecoveryActivity.start(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // A missing intent or extra counts as false, so only an explicit flag starts the
            // validation flow.
            if (data?.getBooleanExtra("PARAM_NEED_VALIDATE_EMAIL", false) ?: false) {
                // The not-null assertion holds because the flag above can only be true when data
                // is non-null.
                binding.edtEmail.setText(data!!.getStringExtra("PARAM_EMAIL"))
                binding.edtPassword.setText(data.getStringExtra("PARAM_PASSWORD"))

                val alertDialog = DialogUtils.createDialog(
                    this,
                    getString(R.string.label_success),
                    getString(R.string.login_msg_validation_email),
                    { dialog: DialogInterface, which: Int -> dialog.dismiss() },
                    getString(R.string.label_ok)
                )
                alertDialog.show()
            } else {
                // Any other successful registration passes RESULT_OK on to this screen's caller
                // and closes it.
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun onLoginSuccess(loginType: String) {
        EventBus.getDefault().post(UserLoggedInEvent())
        EventBus.getDefault().post(UpdateOneSignalIdEvent())

        hideLoading()

        val logger = AnalyticsLogger()
        logger.putString("login_type", loginType)
        logger.logEvent(this@LoginActivity, "login")

        // 452 marks the app as logged in and replaces the whole task with the home screen as its
        // new root, so Back does not return here.
        if (requestCode == 452) {
            val app = application as VelreRixApp
            app.setLoggedIn(true)

            // inicia a home
            val i = Intent(this, HomeActivity::class.java)
            startActivity(Intent.makeRestartActivityTask(i.component))
        } else {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onLoginError(errorHttpStatusCode: Int, errorMessage: String) {
        // HTTP 402 sends the user to the pending payment screen and closes this one without hiding
        // the loading.
        if (errorHttpStatusCode == 402) {
            PendingPaymentActivity.start(this)

            finish()
        } else {
            hideLoading()
            ToastUtils.show(this, errorMessage)
        }
    }

    companion object {
        @JvmStatic
        fun start(
            activity: Activity,
            requestCode: Int? = null
        ) {
            val intent = Intent(activity, LoginActivity::class.java)

            // CLEAR_TOP brings an existing instance in the task to the front and closes the
            // activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // With a request code, the caller gets a result back through onActivityResult; without
            // one, the screen is simply started.
            if (requestCode != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivityForResult(
                    intent, requestCode
                )
            } else {
                activity.startActivity(intent)
            }
        }
    }
}
