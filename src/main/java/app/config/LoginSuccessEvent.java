/*
 * An empty class with no state, so its type is all it carries.
 */
package app.config;

public class LoginSuccessEvent {
}
