/*
 * Screen shown with the buoy_payrecord layout and no behaviour of its own.
 */
package zty.sdk.fragment;

public class BuoyPayRecordFrag extends BaseFragment {

    public BuoyPayRecordFrag() {
        super("buoy_payrecord");
    }
}
