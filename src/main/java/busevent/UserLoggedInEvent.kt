package busevent

/** Posted when the login screen has a logged-in user. */
class UserLoggedInEvent
