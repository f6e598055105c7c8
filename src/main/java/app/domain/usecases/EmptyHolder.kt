/*
 * Declares a class whose constructor takes a category repository and has no members.
 */
package app.domain.usecases

import app.repositories.CategoryRepository

class EmptyHolder(
    categoryRepository: CategoryRepository
) {}
