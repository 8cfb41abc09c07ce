/*
 * Completes a user's registration on a background thread. It fetches the user's record with the
 * given token, then sends an update request built from that record, the session sub-group, the
 * push device id and the supplied name, document and phone. On success the returned user and the
 * token are stored in UserSession; on any failure errorMessage is set. onPostExecute then passes
 * the outcome to the listener on the UI thread, so errorMessage is always written before it is
 * read.
 */
package app.task;

import android.os.AsyncTask;

import app.listener.ProfileListener;
import ua.PhoneFormatter;
import app.service.ServiceFactory;
import app.util.UserSession;

import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.ErrorParser;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.RegisterBasicUser;
import br.com.velrerix.models.SubGroup;
import br.com.velrerix.models.UpdateBasicUserPersonRequest;

import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

import org.apache.commons.lang.StringUtils;

import retrofit2.Response;

public class CompleteUserRegisterTask extends AsyncTask<Void, Void, Boolean> {

    /**
     * Set only on failure paths and passed to listener.onError.
     */
    public String errorMessage;

    public final ProfileListener listener;

    public final Long userId;

    public final String name;

    public final String document;

    public final String phone;

    public final String token;

    public CompleteUserRegisterTask(final ProfileListener listener, final Long userId, final String name, final String cpf, final String phone, final String token) {

        this.listener = listener;
        this.userId = userId;
        this.name = name;
        this.document = cpf;
        this.phone = phone;
        this.token = token;
    }

    @Override
    public Boolean doInBackground(Void... voids) {

        try {
            VelreRixApi velreRixApi = ServiceFactory.create(VelreRixApi.class);
            Response<BasicUserPerson> response = velreRixApi.getBasicUserPersonDetail(this.token, this.userId).execute();
            if (!response.isSuccessful()) {
                this.errorMessage = "Ocorreu um erro no complemento do seu cadastro. Tente novamente mais tarde.";
                return Boolean.FALSE;
            } else {
                UserSession userSession = UserSession.getInstance();

                // playerId stays null when OneSignal has no device state, and the request then
                // carries null.
                String playerId = null;
                OSDeviceState status = OneSignal.getDeviceState();
                if (status != null) {
                    playerId = status.getUserId();
                }

                BasicUserPerson body = response.body();

                SubGroup subGroup = userSession.getSubGroup();

                // Example: "Ana Maria Silva" gives first name "Ana" and last name "Maria Silva"; a
                // single word gives itself as first name and an empty last name.
                String firstName = StringUtils.substringBefore(this.name, " ").trim();
                String lastName = StringUtils.substringAfter(this.name, " ").trim();

                // The document is passed through PhoneFormatter.stripPhone before sending, while
                // the phone goes as given; the user id and email come from the fetched record.
                UpdateBasicUserPersonRequest request = new UpdateBasicUserPersonRequest(playerId,
                        PhoneFormatter.INSTANCE.stripPhone(this.document),
                        subGroup.getResourceUri(),
                        this.phone,
                        new RegisterBasicUser(body.getUser().getId(), body.getUser().getEmail(), firstName, lastName),
                        body.getUserType());

                // The update targets the id of the fetched person record rather than userId.
                Response<BasicUserPerson> body1 = velreRixApi.updateUser(this.token, response.body().getId(), request).execute();
                if (!body1.isSuccessful()) {
                    // The second argument to ErrorParser is the default text for this failure.
                    this.errorMessage = ErrorParser.parse(body1, "Ocorreu um erro no complemento do seu cadastro. Tente novamente mais tarde.").getError().getMessage();
                    return Boolean.FALSE;
                }

                userSession.saveUser(body1.body());

                // The token used for both calls is stored as the authorization key.
                userSession.putString("PREFERENCES_AUTHORIZATION_KEY", this.token);
            }

        } catch (final Exception e) {
            e.printStackTrace();
            // Any exception, such as a null sub-group or response body, ends with the generic
            // message.
            this.errorMessage = "Ocorreu um erro no complemento do seu cadastro. Tente novamente mais tarde.";
            return Boolean.FALSE;
        }

        return Boolean.TRUE;
    }

    @Override
    public void onPostExecute(Boolean success) {
        notifyResult(success);
    }

    public void notifyResult(final Boolean success) {
        // doInBackground returns a non-null Boolean on every path, so unboxing here does not fail.
        if (success) {
            this.listener.onSuccess();
        } else {
            this.listener.onError(this.errorMessage);
        }
    }
}
