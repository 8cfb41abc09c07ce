package events

/** Asks for the app's cache (storage.AppCache) to be wiped. */
class ResetCacheEvent
