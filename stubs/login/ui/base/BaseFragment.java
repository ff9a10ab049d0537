package login.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.mmc.linghit.login.view.LoginTitleBar;

/**
 * Stand-in for the maker login SDK's page base fragment: a title bar above the page content that
 * the subclass supplies in createContentView. The host activity forwards back presses and restarts.
 */
public abstract class BaseFragment extends Fragment {
    public LoginTitleBar titleBar;

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new LoginTitleBar(getActivity());
        root.addView(titleBar);
        View content = createContentView(inflater, root, savedInstanceState);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    /** Returns true when the page handled the back press itself. */
    public boolean onBackPressed() {
        return false;
    }

    /** Called when the host activity comes back to the front. */
    public void onRestart() {
    }
}
