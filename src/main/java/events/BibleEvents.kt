package events

import br.com.velrerix.models.Book

// The bible kept on the device, downloaded by app.sync.BibleDownloadSubscriber.

/** Asks for the bible to be downloaded and stored on the device, in place of the one stored. */
class DownloadBibleEvent

/** The bible was stored; the event carries its first book. */
class BibleDownloadedEvent(@JvmField val book: Book)

/** The bible could not be downloaded. */
class BibleDownloadFailedEvent
