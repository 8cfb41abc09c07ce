/*
 * Downloads the full bible from the server and stores it locally in place of any earlier copy. One
 * handler makes a blocking call, times the whole download-and-save run, and ends by posting either
 * a downloaded event carrying the first book or a failure event. A null body and a network
 * IOException both end in the same failure event.
 */
package app.sync;

import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.models.BibleVersion;
import br.com.velrerix.models.Book;

import app.util.BiblePrefs;
import events.BibleDownloadFailedEvent;
import events.BibleDownloadedEvent;
import events.DownloadBibleEvent;
import logging.Logger;
import app.bus.EventDispatcher;
import app.service.ServiceFactory;
import storage.BibleRepository;

import java.io.IOException;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Response;

public class BibleDownloadSubscriber
{

	public void onEventAsync(DownloadBibleEvent event)
	{

		// Wall-clock start in milliseconds, subtracted from the end time to log how long the
		// download and save took.
		long start = Calendar.getInstance().getTimeInMillis();
		Logger.debug("Beginning the process of downloading and saving bible at: %s", start);

		VelreRixApi velreRixApi = ServiceFactory.create(VelreRixApi.class);
		Call<Book[]> getNotesApiCall = velreRixApi.getBible();

		try
		{
			// Retrofit's execute() blocks the calling thread until the whole book array has
			// arrived.
			Response<Book[]> response = getNotesApiCall.execute();

			// Pegamos o tempo de novo para calcular o delta
			long now;
			// Retrofit gives a null body for non-2xx responses, so this one check covers both a
			// failed status and an empty reply.
			if (response.body() != null)
			{
				// Removemos o cache atual
				BiblePrefs.clear();
				// The old preferences and stored bible are cleared before the save, so the new
				// download replaces them instead of adding to them.
				if (BibleRepository.hasBible())
					BibleRepository.deleteAll();

				// Criamos o objeto Bible
				BibleRepository.save(BibleVersion.KING_JAMES.name(), response.body());

				now = Calendar.getInstance().getTimeInMillis();

				Logger.debug("Finishing the process of downloading and saving bible at: " + (now - start) + " millis.");

				// Listeners receive only the first book of the downloaded array.
				EventDispatcher.getDefault().post(new BibleDownloadedEvent(response.body()[0]));
			}
			else
			{
				Logger.warn("Response body é null.");
				EventDispatcher.getDefault().post(new BibleDownloadFailedEvent());
			}
		}
		catch (IOException e)
		{
			Logger.exception(e, "An unexpected error occurred while making the download bible.");
			EventDispatcher.getDefault().post(new BibleDownloadFailedEvent());
		}
	}
}
