package app.dranolin.webview

import app.config.Config

/**
 * The club's DranoLin portal (its environment's address, as the token endpoint's clubUrl reads
 * it): the web view opens its Auth and Dashboard pages and watches for its root and login pages.
 */
val Config.urlDranoLin: String
    get() = clubUrlEnvironmentDranoLin.trimEnd('/')

/** The address the DranoLin web view compares the pages it is sent to with. */
val Config.baseUrl: String
    get() = urlDranoLin
