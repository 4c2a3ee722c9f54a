/*
 * Declares an empty public class with no fields or methods.
 */
package app.solnefen.android;

public class DataBindingTriggerClass {}
