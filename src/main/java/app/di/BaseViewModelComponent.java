package app.di;

/**
 * Declares no members. Its contracts come only from the two interfaces.
 */
public abstract class BaseViewModelComponent implements pr.c_2.d, tr.a_2 {}
