/*
 * Screen shown with the save_usn_psd layout and no behaviour of its own.
 */
package zty.sdk.fragment;

public class SaveUsnpsdFrag extends BaseFragment {

    public SaveUsnpsdFrag() {
        super("save_usn_psd");
    }
}
