package com.weldaria.maker.core

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The running application's graph. */
fun appGraph(): AppComponent =
    (RuntimeEnvironment.getApplication() as LaLigaMakerApp).generatedComponent() as AppComponent

/**
 * A ViewModel the way hiltViewModel() asks for it: the factory gets the activity component's keys
 * and its ViewModel component builder (ViewModelLifecycleImpl).
 */
fun <T : ViewModel> graphViewModel(type: Class<T>): T {
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    val activityComponent = appGraph().retainedComponentBuilder().build().activityComponentBuilder().build()
    val factory = HiltViewModelFactory(
        activityComponent.viewModelKeys, activity.defaultViewModelProviderFactory,
        activityComponent.viewModelComponentBuilder)
    return ViewModelProvider(activity, factory)[type]
}

/** Runs the main looper until done() holds or ten seconds pass. */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    do {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    } while (!done() && System.currentTimeMillis() < deadline)
}
