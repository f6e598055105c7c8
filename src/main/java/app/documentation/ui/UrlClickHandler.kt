/*
 * Forwards each DocumentData unchanged to the wrapped callback; despite its name, the argument is
 * the whole DocumentData.
 */
package app.documentation.ui

import app.stadium.model.DocumentData

class UrlClickHandler(val onClick: (DocumentData) -> Unit) : (DocumentData) -> Unit {

    override fun invoke(url: DocumentData) {
        onClick(url)
    }
}
