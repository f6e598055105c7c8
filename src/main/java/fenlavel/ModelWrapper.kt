/*
 * Holds one MiscellaneousRepository as the read-only property source.
 */
package fenlavel

import app.repositories.MiscellaneousRepository

class ModelWrapper(
    val source: MiscellaneousRepository
)
