package wrapper

/** Hands one instance to whoever it is given to. */
class CreditCardRepositoryWrapper<T>(val value: T)
