/*
 * Logs the text from dataStorePreferences.printAll through the app's reporter.
 */
package app.maker.ui

import app.logging.AppLogger

suspend fun LoginSessionViewModel.printDataStoreCoroutine() {
    AppLogger.ReporterInstance.log(
        dataStorePreferences.printAll()
    )
}
