package base.auth.privacy.loader;

/**
 * Stand-in for the maker one-tap login module's privacy-text loader type (the type of
 * ShanYanLogin.loader; nothing calls into it).
 */
public class PrivacyLoader {
}
