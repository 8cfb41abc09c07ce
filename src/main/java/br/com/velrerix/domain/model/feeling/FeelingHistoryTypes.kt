package br.com.velrerix.domain.model.feeling

/** Whether an entry of the feeling history is a reminder scheduled or a notification shown. */
enum class FeelingHistoryFilterType { SCHEDULER, NOTIFICATION }

/** Which reminder: the recurrent one, or the one for members past the threshold of unanswered reminders. */
enum class FeelingHistoryType { RECURRENT, BLACKLIST }

/** The state of the reminder's work: still to run, done, or failed or cancelled. */
enum class FeelingHistoryStatus { LOADING, SUCCESS, ERROR }
