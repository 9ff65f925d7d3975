/*
 * Declares an empty class with no fields or methods.
 */
package com.norderia;

public class UserPreferences {
}
