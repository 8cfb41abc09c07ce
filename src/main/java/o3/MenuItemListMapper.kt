package o3

/** Maps a list of items into one thing (a request with all of them). */
interface MenuItemListMapper<I, O> : Mapper<List<I>, O>
