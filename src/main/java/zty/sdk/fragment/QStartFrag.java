package zty.sdk.fragment;

public class QStartFrag extends BaseFragment {

    public QStartFrag() {
        super("f_quickstart");
    }
}
