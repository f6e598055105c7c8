/*
 * Groups optional nav bar and top bar colors for app-wide theming.
 */
package app.theme4

data class App(val navBar: NavBarColors?, val topBar: TopBarColors?)
