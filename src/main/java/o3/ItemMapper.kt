package o3

/** Maps one item of a list. */
interface ItemMapper<I, O> : Mapper<I, O>
