package com.weldaria.maker.core;

import app.di.BaseApplication;

/**
 * The application. BaseApplication builds the application component and injects it before
 * super.onCreate() runs.
 */
public class LaLigaMakerApp extends BaseApplication {}
