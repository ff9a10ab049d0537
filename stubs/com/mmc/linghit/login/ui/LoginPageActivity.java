package com.mmc.linghit.login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import login.ui.base.BaseFragment;

/**
 * Stand-in for the maker login SDK's page host: shows one SDK page fragment (class name and
 * arguments in the extras), forwards results, back presses and restarts to it. With the extra
 * "crop_path" it returns that image unchanged as the crop result ("ext_uri"): there is no cropper.
 * Needs a manifest entry.
 */
public class LoginPageActivity extends AppCompatActivity {
    private static final String EXTRA_FRAGMENT = "linghit_login_fragment";
    private static final String EXTRA_ARGS = "linghit_login_args";
    private static final String EXTRA_CROP_PATH = "crop_path";
    private static final int CONTAINER_ID = android.R.id.widget_frame;

    public static void start(Context context, String fragmentClass, Bundle args, int requestCode) {
        Intent intent = new Intent(context, LoginPageActivity.class);
        intent.putExtra(EXTRA_FRAGMENT, fragmentClass);
        intent.putExtra(EXTRA_ARGS, args);
        launch(context, intent, requestCode);
    }

    public static void startCrop(Context context, String path, int requestCode) {
        Intent intent = new Intent(context, LoginPageActivity.class);
        intent.putExtra(EXTRA_CROP_PATH, path);
        launch(context, intent, requestCode);
    }

    private static void launch(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            if (requestCode >= 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cropPath = getIntent().getStringExtra(EXTRA_CROP_PATH);
        if (cropPath != null) {
            setResult(RESULT_OK, new Intent().putExtra("ext_uri", cropPath));
            finish();
            return;
        }
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        setContentView(container);
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(EXTRA_FRAGMENT));
            Bundle args = getIntent().getBundleExtra(EXTRA_ARGS);
            fragment.setArguments(args != null ? args : new Bundle());
            getSupportFragmentManager().beginTransaction().add(CONTAINER_ID, fragment).commitNow();
        }
    }

    private Fragment page() {
        return getSupportFragmentManager().findFragmentById(CONTAINER_ID);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment page = page();
        // Results of requests the activity itself started (phone bind, crop) go to the page.
        if (page != null && (requestCode & 0xffff0000) == 0) {
            page.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment page = page();
        if (page instanceof BaseFragment && ((BaseFragment) page).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Fragment page = page();
        if (page instanceof BaseFragment) {
            ((BaseFragment) page).onRestart();
        }
    }
}
