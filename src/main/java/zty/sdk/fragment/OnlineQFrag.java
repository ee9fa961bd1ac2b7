/*
 * Screen shown with the online_question layout and no behaviour of its own.
 */
package zty.sdk.fragment;

public class OnlineQFrag extends BaseFragment {

    public OnlineQFrag() {
        super("online_question");
    }
}
