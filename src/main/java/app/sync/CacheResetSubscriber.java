/*
 * Handles a cache-reset event by calling AppCache.reset().
 */
package app.sync;

import events.ResetCacheEvent;
import storage.AppCache;

public class CacheResetSubscriber
{
	public void onEventAsync(final ResetCacheEvent event)
	{
		AppCache.reset();
	}
}
