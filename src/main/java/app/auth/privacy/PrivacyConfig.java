package app.auth.privacy;

/**
 * Privacy-link settings of the one-tap login page: whether the links are underlined and the page
 * titles of the first, second and third protocol (index 0, 1, 2).
 */
public class PrivacyConfig {
    public boolean privacyUnderline;
    public String[] privacyTitles;
}
