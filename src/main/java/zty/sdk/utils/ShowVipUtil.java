/*
 * Both public methods share one helper and differ only by the drawable name prefix.
 */
package zty.sdk.utils;

import android.app.Activity;
import android.widget.ImageView;

/**
 * VIP 等级图标："0"~"12" 对应 zsvip_N / fzsvip_N，"null" 视为 0，其他值不改图标
 */
public class ShowVipUtil {

    private static void show(String prefix, String level, Activity activity, ImageView imageView) {
        if ("null".equals(level)) {
            level = "0";
        }
        // At most one value matches, e.g. "7" with prefix zsvip_ sets zsvip_7; "07" or " 7"
        // matches none.
        for (int i = 0; i <= 12; i++) {
            if (String.valueOf(i).equals(level)) {
                // A missing drawable gives id 0, and getDrawable(0) throws.
                imageView.setImageDrawable(activity.getResources().getDrawable(Helper.getResDraw(activity, prefix + i)));
            }
        }
    }

    public static void zsvip_level(String level, Activity activity, ImageView imageView) {
        show("zsvip_", level, activity, imageView);
    }

    public static void fzsvip_levle(String level, Activity activity, ImageView imageView) {
        show("fzsvip_", level, activity, imageView);
    }
}
