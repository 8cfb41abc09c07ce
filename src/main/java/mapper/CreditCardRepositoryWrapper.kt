package mapper

/** Maps each item of a list, as [ItemListMapper]. */
typealias CreditCardRepositoryWrapper<I, O> = ItemListMapper<I, O>
