package app.date

/** A date as the cell repository takes it. */
interface DateValue
