/*
 * Activity that hosts each SDK screen as a fragment in a single container it builds at runtime,
 * and passes key presses to that fragment.
 */
package zty.sdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 承载 SDK 各界面（登录、悬浮中心、支付）的 Activity
 */
public class LoginActivity extends FragmentActivity {

    /**
     * A hosted fragment that implements this sees key events first and may consume them.
     */
    public interface LKeyListener {
        boolean onKeyDown(int keyCode, KeyEvent event);
    }

    /**
     * Holds the fragment passed to start until onCreate places it; it is static because an Intent
     * cannot carry a Fragment.
     */
    private static Fragment pending;
    /**
     * Generated in onCreate; BaseFragment.startFragment uses it to swap screens, so every SDK
     * fragment must run inside this activity.
     */
    public int containerId;

    /** 打开本 Activity 并显示 fragment */
    public static void start(Context context, Fragment fragment) {
        pending = fragment;
        Intent intent = new Intent(context, LoginActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        containerId = View.generateViewId();
        container.setId(containerId);
        setContentView(container);
        if (pending != null) {
            getSupportFragmentManager().beginTransaction().replace(containerId, pending).commit();
            // Cleared once placed, so a later onCreate of this activity does not add the same
            // fragment a second time.
            pending = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment current = getSupportFragmentManager().findFragmentById(containerId);
        // The fragment's listener gets the event first; it falls through to the default handling
        // only when there is no listener or it returns false.
        if (current instanceof LKeyListener && ((LKeyListener) current).onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
