/*
 * Base class for every SDK screen: it inflates a layout found by name, swaps screens inside
 * LoginActivity's container, and writes login input to the shared GameSDK state. Subclasses choose
 * a layout name in their constructor and wire up their views in onActivityCreated.
 */
package zty.sdk.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zty.sdk.activity.LoginActivity;
import zty.sdk.game.GameSDK;
import zty.sdk.utils.Helper;

/**
 * SDK 界面的基类：layout 为空时不显示内容；handler 在创建时就可接收消息
 */
public class BaseFragment extends Fragment implements Handler.Callback {

    /**
     * Set in onAttach; code that runs before the fragment is attached must not use it.
     */
    public Activity activity;
    /**
     * Read once when the fragment is built, so GameSDK.initSDK has to run before any SDK fragment
     * is created.
     */
    public GameSDK sdk = GameSDK.getOkInstance();
    /**
     * Bound to the main looper and to this fragment as its callback, so messages sent before
     * attachment are still handled on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), this);
    private final String layout;

    public BaseFragment() {
        this(null);
    }

    BaseFragment(String layout) {
        this.layout = layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null layout gives no view of its own; findViewById then searches the activity instead.
        return layout == null ? null : inflater.inflate(Helper.getLayoutId(activity, layout), container, false);
    }

    public View findViewById(int id) {
        // Searches the fragment's own view when it has one; otherwise it searches the host
        // activity.
        return getView() != null ? getView().findViewById(id) : activity.findViewById(id);
    }

    public void startFragment(Fragment fragment) {
        // commitAllowingStateLoss lets a screen change happen even after the activity has saved
        // its state, where commit would throw.
        getFragmentManager().beginTransaction()
                .replace(((LoginActivity) activity).containerId, fragment).commitAllowingStateLoss();
    }

    /** 把账号密码交给 LoginUitlFrag：type 0 注册，1 登录 */
    void startLoginUitl(int type, String usn, String psd) {
        // These values go into the shared sdk.info, which LoginUitlFrag reads, and which LoginFrag
        // and RegistFrag use to refill their fields.
        sdk.info.setType(type);
        sdk.info.setUsnStr(usn);
        sdk.info.setPsdStr(psd);
        startFragment(new LoginUitlFrag());
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false leaves messages unhandled; subclasses override this to act on them.
        return false;
    }
}
