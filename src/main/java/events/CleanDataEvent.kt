package events

/** Asks for the data kept on the device for the signed-in member to be cleaned. */
class CleanDataEvent
