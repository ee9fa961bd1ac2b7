/*
 * Screen shown with the news_center layout and no behaviour of its own.
 */
package zty.sdk.fragment;

public class NewsCenterFrag extends BaseFragment {

    public NewsCenterFrag() {
        super("news_center");
    }
}
