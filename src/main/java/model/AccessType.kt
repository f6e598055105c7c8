/*
 * Gives AccessControlStatus the second name AccessType in this package.
 */
package model

typealias AccessType = app.carousel.state.AccessControlStatus
