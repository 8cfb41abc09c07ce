/*
 * Keeps the session user in step with the server. On a OneSignal event, the device's push id is
 * sent to the server when it differs from the stored one, and the user detail is then refetched
 * into the session. A refresh event refetches the detail, logs out on an empty body and logs the
 * error body on a non-2xx status.
 */
package app.sync;

import br.com.velrerix.VelreRixApp;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.RegisterBasicUser;
import br.com.velrerix.models.UpdateBasicUserPersonRequest;
import br.com.velrerix.models.User;

import com.onesignal.OneSignal;
import com.onesignal.OSDeviceState;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;

import app.util.LogHelper;
import app.util.UserSession;
import events.RefreshUserEvent;
import events.UpdateOneSignalIdEvent;
import app.service.ServiceFactory;

import retrofit2.Response;

public class UserSyncSubscriber
{
	public static final String TAG = LogHelper.getTag(UserSyncSubscriber.class);

	// Método para ler o corpo do erro
	public final String readErrorBody(Response<BasicUserPerson> response)
	{
		try
		{
			// Returns the raw text of the error body. An IOException while reading it yields a
			// fixed message instead.
			return response.errorBody().string();
		}
		catch (IOException e)
		{
			return "Erro desconhecido.";
		}
	}

	public void onEventAsync(final UpdateOneSignalIdEvent event)
	{
		// Valida o oneSignalId
		BasicUserPerson basicUserPerson = UserSession.getInstance().getBasicUserPerson();
		OSDeviceState deviceState = OneSignal.getDeviceState();
		// A null device state gives a null id, which fails the not-blank test below and skips the
		// update.
		String oneSignalId = deviceState != null ? deviceState.getUserId() : null;

		// The update is sent only with a non-blank device id, a session user, and a stored id that
		// is blank or different. For example, stored "" and device "abc" triggers it.
		if (StringUtils.isNotBlank(oneSignalId) && basicUserPerson != null && (StringUtils.isBlank(basicUserPerson.getOneSignalId()) || !StringUtils.equals(oneSignalId, basicUserPerson.getOneSignalId())))
		{
			LogHelper.debug(TAG, "Atualizando o ONE_SIGNAL_ID " + oneSignalId);

			VelreRixApi velreRixApi = ServiceFactory.create(VelreRixApi.class);
			User user = basicUserPerson.getUser();
			// The request is rebuilt from the session user's id, first and last name and user
			// type, with only the push id new.
			RegisterBasicUser registerBasicUser = new RegisterBasicUser(user.getId(), user.getFirstName(), user.getLastName());
			UpdateBasicUserPersonRequest updateBasicUserPersonRequest = new UpdateBasicUserPersonRequest(oneSignalId, registerBasicUser, basicUserPerson.getUserType());
			// Sent before the user is fetched again below, so the session then holds the new id.
			try
			{
				velreRixApi.updateUser(basicUserPerson.getId(), updateBasicUserPersonRequest).execute();
			}
			catch (IOException e)
			{
				LogHelper.error(TAG, "Erro ao atualizar o ONE_SIGNAL_ID.", e);
			}
		}
		else
		{
			// This branch also runs when there is no session user or no device id, not only when
			// the ids already match.
			LogHelper.debug(TAG, "ONE_SIGNAL_ID ja esta atualizado!");
		}

		if (basicUserPerson == null)
		{
			return;
		}

		VelreRixApi velreRixApi = ServiceFactory.create(VelreRixApi.class);
		Response<BasicUserPerson> response;
		try
		{
			// Runs even when the OneSignal branch was skipped; a null session user returns
			// before this point.
			response = velreRixApi.getBasicUserPersonDetail(basicUserPerson.getId()).execute();

			if (response.isSuccessful())
			{
				// Only a successful response replaces the session user. Failures leave the old one
				// in place.
				UserSession.getInstance().setBasicUserPerson(response.body());
			}
		}
		catch (IOException e)
		{
			LogHelper.error(TAG, "Erro ao atualizar o usuario.", e);
		}
	}

	public void onEventAsync(RefreshUserEvent event)
	{
		try
		{
			BasicUserPerson user = UserSession.getInstance().getBasicUserPerson();

			// Without a session user nothing is fetched and no error is logged.
			if (user != null)
			{
				LogHelper.debug(TAG, "---------- ATUALIZADO O USUARIO ----------");
				final VelreRixApi velreRixApi = ServiceFactory.create(VelreRixApi.class);
				Response<BasicUserPerson> response = velreRixApi.getBasicUserPersonDetail(user.getId()).execute();

				if (response.isSuccessful())
				{
					BasicUserPerson body = response.body();
					// A successful response with an empty body leads to VelreRixApp.logout() instead of
					// keeping the old user.
					if (response.body() != null)
					{
						UserSession.getInstance().setBasicUserPerson(body);
					}
					else
					{
						LogHelper.error(TAG, "Erro ao atualizar o usuário. Resposta vazia.");
						VelreRixApp.logout();
					}
				}
				else
				{
					// On a non-2xx status the session user is kept, and the status code and error
					// text are logged.
					String errorMessage = readErrorBody(response);
					LogHelper.error(TAG, "Erro ao atualizar o usuário. Código de status: " + response.code() + ", Mensagem de erro: " + errorMessage);
				}
			}
		}
		catch (Exception e)
		{
			// This catch covers runtime exceptions as well as IOException, so errors in the
			// branches above are only logged.
			LogHelper.error(TAG, "Erro ao atualizar o usuario.", e);
		}
	}
}
