/*
 * Keeps the session's subgroup fresh and clears stored data on request. A subgroup that is missing
 * or whose stored timestamp is over two hours old is fetched again by app id. The first result is
 * saved in the session, and its OneSignal app id is applied.
 */
package app.sync;

import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.SubGroup;

import com.onesignal.OneSignal;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.LogHelper;
import app.util.UserSession;
import events.CleanDataEvent;
import events.SyncSubGroupEvent;
import logging.Logger;
import app.service.ServiceFactory;
import storage.DataCleaner;

import retrofit2.Response;

public class SubGroupSyncSubscriber
{
	public static final String TAG = LogHelper.getTag(SubGroupSyncSubscriber.class);

	public void onEventAsync(SyncSubGroupEvent event)
	{
		final UserSession userSession = UserSession.getInstance();

		SubGroup subGroup = userSession.getSubGroup();
		long lastCache = userSession.getLong("PREFERENCES_SUBGROUP_LAST_TIME_CACHE");
		// Two hours is 7,200,000 ms. A timestamp of 0, or one that much older than now, counts as
		// expired and triggers a fetch.
		boolean isExpired = Calendar.getInstance().getTimeInMillis() - lastCache > TimeUnit.HOURS.toMillis(2);

		// Caso o SubGroup seja nulo ou a validade tenha expirado, fazemos uma nova chamada na API
		if (subGroup == null || isExpired)
		{
			VelreRixApi velreRixApi = ServiceFactory.create(VelreRixApi.class);

			try
			{
				Response<BaseListResponse<SubGroup>> response = velreRixApi.getSubgroup(userSession.getAppId()).execute();

				if (response.isSuccessful())
				{
					if (response.body() != null)
					{
						List<SubGroup> subGroups = response.body().getObjects();
						if (subGroups != null && !subGroups.isEmpty())
						{
							// Only the first subgroup returned is used. An empty or null list
							// leaves the session unchanged.
							subGroup = subGroups.get(0);
							userSession.setSubGroup(subGroup);

							// Atualiza o OneSignal
							OneSignal.setAppId(subGroup.getOnesignalAppId());
						}
					}
				}
			}
			catch (Exception e)
			{
				// Any error is logged, and the previously stored subgroup, if any, is kept.
				Logger.tag(TAG).exception(e, "Error when getting subgroup by App id [" + userSession.getAppId() + "]");
			}
		}
	}

	public void onEventAsync(CleanDataEvent event)
	{
		try
		{
			// Any exception from cleaning is swallowed, so the event never fails visibly.
			DataCleaner.clean();
		}
		catch (Exception ignored) {}
	}
}
