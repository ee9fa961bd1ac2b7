/*
 * Screen shown with the realname_land layout and no behaviour of its own.
 */
package zty.sdk.fragment;

public class RealNameFrag extends BaseFragment {

    public RealNameFrag() {
        super("realname_land");
    }
}
