/*
 * Screen shown with the buoy_mzpay layout and no behaviour of its own.
 */
package zty.sdk.fragment;

public class BuoyMZPayFrag extends BaseFragment {

    public BuoyMZPayFrag() {
        super("buoy_mzpay");
    }
}
