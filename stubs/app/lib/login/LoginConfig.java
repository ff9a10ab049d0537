package app.lib.login;

/**
 * Stand-in for the maker one-tap login module's configuration type (only passed to ShanYanLogin,
 * which ignores it).
 */
public class LoginConfig {
}
