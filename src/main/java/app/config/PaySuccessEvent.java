/*
 * An empty class with no fields, so every instance is interchangeable.
 */
package app.config;

public class PaySuccessEvent {
}
