/*
 * Four background-thread handlers each do nothing but `throw null`, which in Java raises a
 * NullPointerException on every call.
 */
package app.sync;

import app.util.LogHelper;
import events.BackgroundActionEvent;
import events.BackgroundJobEvent;
import events.BackgroundTaskEvent;
import events.BackgroundWorkEvent;

public class StubEventSubscriber
{
	public static final String TAG = LogHelper.getTag(StubEventSubscriber.class);

	public void onEventBackgroundThread(BackgroundTaskEvent event)
	{
		throw null;
	}

	public void onEventBackgroundThread(BackgroundJobEvent event)
	{
		throw null;
	}

	public void onEventBackgroundThread(BackgroundWorkEvent event)
	{
		throw null;
	}

	public void onEventBackgroundThread(BackgroundActionEvent event)
	{
		throw null;
	}
}
