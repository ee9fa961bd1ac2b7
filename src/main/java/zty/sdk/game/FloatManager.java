/*
 * Adds a floating button to the game activity's content frame; pressing it opens BuoyFrag in
 * LoginActivity, and the button can be hidden or removed.
 */
package zty.sdk.game;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import zty.sdk.activity.LoginActivity;
import zty.sdk.fragment.BuoyFrag;

/**
 * 游戏界面上的悬浮按钮，点击打开个人中心（BuoyFrag）
 */
public class FloatManager {

    private final Button button;

    FloatManager(final Activity activity) {
        button = new Button(activity);
        button.setText("Center");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.start(activity, new BuoyFrag());
            }
        });
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(button,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button takes no space and gets no touches.
     */
    public void setVisible(boolean visible) {
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void removeView() {
        // The parent check makes repeat calls harmless once the button has already been removed.
        if (button.getParent() != null) {
            ((ViewGroup) button.getParent()).removeView(button);
        }
    }
}
