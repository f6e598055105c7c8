package state

/** The login state the comparator scaffold is handed. */
typealias StateHolder = app.login2.LoginManager
