package app.event

/** Posted once a login has stored the session. */
class LoginSuccessEvent
