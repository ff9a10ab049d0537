package lib.account.common.core;

/**
 * Stand-in for the maker account SDK's configuration singleton.
 */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }
}
