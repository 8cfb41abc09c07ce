package events

// The signed-in member, kept up to date by app.sync.UserSyncSubscriber.

/** Asks for the member's data to be fetched again from the server. */
class RefreshUserEvent

/** Asks for this device's push id to be sent to the member's record when it changed, then the member fetched again. */
class UpdateOneSignalIdEvent
