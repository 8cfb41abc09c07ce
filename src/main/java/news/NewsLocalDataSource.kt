/*
 * Holds the last news page in memory. It stays null until something stores a page.
 */
package news

import paging.BasicPageResultWrapper

/** The last news the device received, kept for the process's life. */
class NewsLocalDataSource {
    var lastNews: BasicPageResultWrapper<NewsItem>? = null
}
