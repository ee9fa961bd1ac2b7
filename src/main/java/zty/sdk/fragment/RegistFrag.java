package zty.sdk.fragment;

public class RegistFrag extends BaseFragment {

    public RegistFrag() {
        super("f_regist");
    }
}
