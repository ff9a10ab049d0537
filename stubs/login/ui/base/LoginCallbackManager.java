package login.ui.base;

/**
 * Stand-in for the maker login SDK's callback manager singleton, handed to the page handlers.
 */
public class LoginCallbackManager {
    private static final LoginCallbackManager INSTANCE = new LoginCallbackManager();

    public static LoginCallbackManager getInstance() {
        return INSTANCE;
    }
}
