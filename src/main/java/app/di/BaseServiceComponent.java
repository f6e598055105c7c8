package app.di;

import playback.PlayBackServiceInjector;

/**
 * Declares no members. PlayBackServiceComponent supplies injectPlayBackService.
 */
public abstract class BaseServiceComponent implements PlayBackServiceInjector, tr.a_2 {}
