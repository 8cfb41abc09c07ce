/*
 * Registers a new basic user on a background thread. It splits the full name, then builds a
 * request from it, the given id, password, CPF and birth date, the session sub-group and the push
 * device id, and posts it. Only the HTTP status is checked; the response body is not used.
 * errorMessage is set on failure, and onPostExecute passes the outcome to the listener on the UI
 * thread.
 */
package app.task;

import android.os.AsyncTask;

import app.listener.RegisterListener;
import app.service.ServiceFactory;
import app.util.UserSession;

import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.ErrorParser;
import br.com.velrerix.models.RegisterBasicUser;
import br.com.velrerix.models.RegisterBasicUserRequest;
import br.com.velrerix.models.SubGroup;

import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;

import retrofit2.Response;

public class RegisterUserTask extends AsyncTask<Void, Void, Boolean> {

    public String errorMessage;

    public final RegisterListener listener;

    public final String fullName;

    public final String userId;

    public final String cpf;

    public final String password;

    public final String birthDate;

    public RegisterUserTask(final RegisterListener registerListener, final String userId, final String password, final String fullName,
                            final String cpf, final String birthDate) {
        this.listener = registerListener;
        this.userId = userId;
        this.password = password;
        this.fullName = fullName;
        this.cpf = cpf;
        this.birthDate = birthDate;
    }

    @Override
    public Boolean doInBackground(Void... voids) {

        try {

            // Example: "João Pedro Souza" yields "João" and "Pedro Souza"; a name with no space
            // yields an empty last name.
            String firstName = StringUtils.substringBefore(this.fullName, " ").trim();
            String lastName = StringUtils.substringAfter(this.fullName, " ").trim();

            UserSession userSession = UserSession.getInstance();
            // A null sub-group makes the request construction throw, which ends in the generic
            // message.
            SubGroup subGroup = userSession.getSubGroup();

            RegisterBasicUser registerBasicUser = new RegisterBasicUser(this.userId, firstName, lastName, this.password);

            // playerId stays null when no device state is available.
            String playerId = null;
            OSDeviceState oneSignalStatus = OneSignal.getDeviceState();
            if (oneSignalStatus != null) {
                playerId = oneSignalStatus.getUserId();
            }

            // The request carries both the sub-group's group and its resource URI.
            RegisterBasicUserRequest request = new RegisterBasicUserRequest(
                    playerId,
                    this.cpf,
                    subGroup.getGroup(),
                    subGroup.getResourceUri(),
                    this.birthDate,
                    registerBasicUser,
                    true);

            VelreRixApi velreRixApi = ServiceFactory.create(VelreRixApi.class);
            Response<String> response = velreRixApi.makeRegisterBasicUser(request).execute();
            if (!response.isSuccessful()) {
                // The server's error text is used only for a non-success HTTP reply, with the
                // given default passed to ErrorParser.
                this.errorMessage = ErrorParser.parse(response, "Ocorreu um erro ao cadastrar o usuário. Tente novamente mais tarde.").getError().getMessage();
                return Boolean.FALSE;
            }

        } catch (IOException ex) {
            // Network errors and every other exception end with the same generic message.
            ex.printStackTrace();
            this.errorMessage = "Ocorreu um erro ao cadastrar o usuário.";
            return Boolean.FALSE;
        } catch (final Exception e) {
            e.printStackTrace();
            this.errorMessage = "Ocorreu um erro ao cadastrar o usuário.";
            return Boolean.FALSE;
        }

        // Reached only when the request returned a success status.
        return Boolean.TRUE;
    }

    @Override
    public void onPostExecute(Boolean success) {
        notifyResult(success);
    }

    public void notifyResult(final Boolean success) {
        if (!success) {
            this.listener.onError(this.errorMessage);
        } else {
            this.listener.onSuccess();
        }
    }
}
