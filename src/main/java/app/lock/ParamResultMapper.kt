/*
 * Named interface for a one-argument function mapping P to R.
 */
package app.lock

public interface ParamResultMapper<P, R> : (P) -> R
