package com.weldaria.maker.core

import app.either.Either
import app.login.LoginScreenDspViewModel
import app.login.druid.LoginScreenDruidViewModel
import app.login.druid.getTokenUser
import app.maker.ui.LoginSessionViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking

/**
 * The one-time code the stand-in's DSP login form hands back (the oauth deep link's code) for an
 * e-mail and password, or null when the form refuses them.
 */
fun dspLoginCode(email: String, password: String): String? {
    val connection = URL("http://127.0.0.1:8080/msdsp/login").openConnection() as HttpURLConnection
    connection.instanceFollowRedirects = false
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
    val form = "email=" + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")
    connection.outputStream.use { it.write(form.toByteArray()) }
    val location = connection.getHeaderField("Location").orEmpty()
    connection.disconnect()
    return Regex("[?&]code=([^&]+)").find(location)?.groupValues?.get(1)
}

/**
 * Signs the sample fan in the way the DSP login screen does after the start-up: the login form's
 * code goes to the graph's LoginScreenDspViewModel, which stores the tokens and loads the fan into
 * the session (and ties the guest to it).
 */
fun signInSampleFan(email: String = "fan@example.com", password: String = "secret") {
    startUp()
    val code = dspLoginCode(email, password) ?: error("The stand-in refused $email")
    val login = graphViewModel(LoginScreenDspViewModel::class.java)
    runBlocking { login.retrieveAndLogInUser(code) }
    awaitWork(login)
}

/**
 * The start-up as the app runs it before any login screen: LoginSessionViewModel puts the configured
 * login service into LoginManager and reads the stored session, and that service's set-up creates
 * the guest. In the app the stored session is read long before anyone signs in; here the test waits
 * for it, so that it does not overwrite a sign-in that follows.
 */
fun startUp(): LoginSessionViewModel {
    val start = graphViewModel(LoginSessionViewModel::class.java)
    awaitWork(start)
    runBlocking { start.loginManager.loginType.initialSetup(MutableStateFlow(null)) }
    return start
}

/** Runs the main looper until every coroutine viewModel's scope has launched has ended. */
fun awaitWork(viewModel: ViewModel) {
    val work = viewModel.viewModelScope.coroutineContext.job
    idleUntil { work.children.none() }
}

/**
 * Signs the sample fan in through the Druid login screen's ViewModel after the start-up: the code
 * is traded for tokens and the fan becomes a prospect; gives that ViewModel.
 */
fun signInDruidFan(): LoginScreenDruidViewModel {
    startUp()
    val login = graphViewModel(LoginScreenDruidViewModel::class.java)
    login.getTokenUser(dspLoginCode("fan@example.com", "secret") ?: error("The stand-in refused the fan"))
    idleUntil { (login.fanUserState.value.fanUser as? Either.Right)?.value != null }
    return login
}
