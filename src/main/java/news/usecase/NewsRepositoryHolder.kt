/*
 * Holds a NewsRepository in a public read-only property.
 */
package news.usecase

import app.repositories.NewsRepository

class NewsRepositoryHolder(val repository: NewsRepository)
