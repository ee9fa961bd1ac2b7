/*
 * Screen shown with the buoy_realname layout and no behaviour of its own.
 */
package zty.sdk.fragment;

public class BuoyRealNameFrag extends BaseFragment {

    public BuoyRealNameFrag() {
        super("buoy_realname");
    }
}
