/*
 * Logs a user in on a background thread. It sends the login, password and stored device token. On
 * an accepted reply it saves the user, the authorization and a registered flag in UserSession,
 * then posts a LoginSuccessEvent. Failures set errorMessage, and rejected HTTP replies also set
 * errorCode. onPostExecute reports the result to the listener on the UI thread.
 */
package app.task;

import android.os.AsyncTask;

import app.bus.EventDispatcher;
import app.event.LoginSuccessEvent;
import listener.LoginListener;
import app.log.ErrorLogger;
import app.service.ServiceFactory;
import app.util.UserSession;

import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.ErrorParser;
import br.com.velrerix.models.LoginRequest;
import br.com.velrerix.models.LoginResponse;

import java.io.IOException;

import retrofit2.Response;

public class LoginTask extends AsyncTask<Void, Void, Boolean> {

    /**
     * HTTP status of a rejected response; stays 0 when the failure is an exception.
     */
    public int errorCode;

    public String errorMessage;

    public final LoginListener listener;

    public final String login;

    public final String password;

    public LoginTask(final LoginListener loginListener, String login, String password) {

        this.listener = loginListener;
        this.login = login;
        this.password = password;
    }

    @Override
    public Boolean doInBackground(Void... voids) {

        UserSession userSession = UserSession.getInstance();

        try {
            VelreRixApi velreRixApi = ServiceFactory.create(VelreRixApi.class);
            LoginRequest request = new LoginRequest(this.login, this.password, userSession.getDeviceToken());
            Response<LoginResponse> response = velreRixApi.doLogin(request).execute();

            if (!response.isSuccessful()) {
                this.errorCode = response.code();
                this.errorMessage = ErrorParser.parse(response, "Ocorreu um erro. Tente novamente mais tarde.").getError().getMessage();
                return Boolean.FALSE;
            }

            // A null body is raised as an IOException and so handled by the network-error branch.
            if (response.body() == null) {
                throw new IOException("Response null. Falha nao identificada no login.");
            }

            // A body that reports no success takes the IllegalArgumentException branch.
            if (!response.body().isSuccess()) {
                throw new IllegalArgumentException("Usuario nao autorizado a logar.");
            }

            LoginResponse loginResponse = response.body();

            userSession.saveUser(loginResponse.getUser());
            userSession.putString("PREFERENCES_AUTHORIZATION_KEY", loginResponse.getAuthorization());
            userSession.putBoolean("PREFERENCES_USER_ALREADY_MADE_REGISTER", true);
            EventDispatcher.getDefault().post(new LoginSuccessEvent());

            return Boolean.TRUE;

        } catch (IllegalArgumentException iaEx) {
            // This branch comes before the RuntimeException branch, so an unauthorized login
            // leaves the session untouched.
            ErrorLogger.log(iaEx, "Ocorreu um erro no login.");
            this.errorMessage = "Ocorreu um erro. Verifique as informações e tente novamente.";
            return Boolean.FALSE;
        } catch (IOException | RuntimeException ex) {
            ErrorLogger.log(ex, "Ocorreu um erro no login.");
            this.errorMessage = "Ocorreu um erro. Verifique sua internet e tente novamente.";
            // Network and other runtime errors clear the session, dropping anything saved before
            // the failure.
            userSession.clear();
            return Boolean.FALSE;
        }

    }

    @Override
    public void onPostExecute(Boolean success) {
        notifyResult(success);
    }

    public void notifyResult(final Boolean success) {
        if (!success) {
            this.listener.onLoginError(this.errorCode, this.errorMessage);
        } else {
            // The login kind is reported as "regular".
            this.listener.onLoginSuccess("regular");
        }
    }
}
