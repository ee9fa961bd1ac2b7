/*
 * Screen shown with the buoy_upgrade layout and no behaviour of its own.
 */
package zty.sdk.fragment;

public class BuoyUpgradeFrag extends BaseFragment {

    public BuoyUpgradeFrag() {
        super("buoy_upgrade");
    }
}
