/*
 * Screen shown with the packect_center layout and no behaviour of its own.
 */
package zty.sdk.fragment;

public class PackectFrag extends BaseFragment {

    public PackectFrag() {
        super("packect_center");
    }
}
