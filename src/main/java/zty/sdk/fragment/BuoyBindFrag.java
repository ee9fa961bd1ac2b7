/*
 * Screen shown with the buoy_bind layout and no behaviour of its own.
 */
package zty.sdk.fragment;

public class BuoyBindFrag extends BaseFragment {

    public BuoyBindFrag() {
        super("buoy_bind");
    }
}
