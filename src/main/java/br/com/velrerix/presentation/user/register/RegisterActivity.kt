/*
 * Collects the registration fields and hands them to RegisterUserTask, with this activity as the
 * listener. The result goes back to the screen that started it for a result. On success it
 * finishes with RESULT_OK and the typed e-mail and password; on error it stays open and shows the
 * message in a toast.
 */
package br.com.velrerix.presentation.user.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.listener.RegisterListener
import app.task.RegisterUserTask
import app.util2.ToastUtils
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

/**
 * Registers a new member. On success the login screen gets back the e-mail and password, and that the e-mail still
 * has to be validated.
 */
class RegisterActivity : AppCompatActivity(), RegisterListener {
    private lateinit var fullName: EditText
    private lateinit var email: EditText
    private lateinit var cpf: EditText
    private lateinit var birthDate: EditText
    private lateinit var password: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        fullName = requireViewById(R.id.register_full_name)
        email = requireViewById(R.id.register_email)
        cpf = requireViewById(R.id.register_cpf)
        birthDate = requireViewById(R.id.register_birth_date)
        password = requireViewById(R.id.register_password)
        requireViewById<Button>(R.id.register_button).setOnClickListener { register() }
    }

    private fun register() {
        // The task takes email and password before name, cpf and birth date, unlike the form
        // order. The values are the field text at the moment of the tap.
        RegisterUserTask(
            this,
            email.text.toString(),
            password.text.toString(),
            fullName.text.toString(),
            cpf.text.toString(),
            birthDate.text.toString()
        ).execute()
    }

    override fun onSuccess() {
        // These keys must match what the calling screen reads from the result. The e-mail and
        // password are read from the fields again at this point.
        val data = Intent()
            .putExtra("PARAM_NEED_VALIDATE_EMAIL", true)
            .putExtra("PARAM_EMAIL", email.text.toString())
            .putExtra("PARAM_PASSWORD", password.text.toString())
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onError(errorMessage: String) {
        ToastUtils.show(this, errorMessage)
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, requestCode: Int) {
            // The caller's onActivityResult receives this requestCode together with the result set
            // in onSuccess.
            activity.startActivityForResult(Intent(activity, RegisterActivity::class.java), requestCode)
        }
    }
}
