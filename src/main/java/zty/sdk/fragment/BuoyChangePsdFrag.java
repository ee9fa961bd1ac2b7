/*
 * Screen shown with the buoychange_psd layout and no behaviour of its own.
 */
package zty.sdk.fragment;

public class BuoyChangePsdFrag extends BaseFragment {

    public BuoyChangePsdFrag() {
        super("buoychange_psd");
    }
}
