package zty.sdk.fragment;

public class LoginFrag extends BaseFragment {

    public LoginFrag() {
        super("f_login");
    }
}
