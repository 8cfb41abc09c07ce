package events

/** Asks for the app's church (subgroup) to be fetched when it is missing or older than two hours. */
class SyncSubGroupEvent
