package com.weldaria.maker.core

import app.login.LoginScreenDspViewModel
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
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
 * Signs the sample fan in the way the DSP login screen does: the login form's code goes to the
 * graph's LoginScreenDspViewModel, which stores the tokens and loads the fan into the session.
 */
fun signInSampleFan(email: String = "fan@example.com", password: String = "secret") {
    val code = dspLoginCode(email, password) ?: error("The stand-in refused $email")
    val login = graphViewModel(LoginScreenDspViewModel::class.java)
    runBlocking { login.retrieveAndLogInUser(code) }
    idleUntil { appGraph().sessionStore.get().fan != null }
}
