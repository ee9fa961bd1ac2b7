/*
 * Null-or-empty check plus a query lookup; getDataPayNo decodes the value and returns null when
 * url lacks key.
 */
package zty.sdk.utils;

import android.net.Uri;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** 从 url 的查询串中取出 key 对应的值 */
    public static String getDataPayNo(String key, String url) {
        return Uri.parse(url).getQueryParameter(key);
    }
}
