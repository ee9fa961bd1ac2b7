/*
 * Finds resource ids by name at run time through getIdentifier in the Context's own package; each
 * public getter only fixes the type, e.g. getLayoutId(ctx, "welcome_login") searches type layout.
 */
package zty.sdk.utils;

import android.content.Context;

/**
 * 按名称查找资源 id
 */
public class Helper {

    /**
     * getIdentifier returns 0 when nothing of that name and type exists, so callers must handle 0.
     */
    private static int get(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {
        return get(context, name, "layout");
    }

    public static int getResId(Context context, String name) {
        return get(context, name, "id");
    }

    public static int getResDraw(Context context, String name) {
        return get(context, name, "drawable");
    }

    public static int getResClo(Context context, String name) {
        return get(context, name, "color");
    }

    public static int getResStr(Context context, String name) {
        return get(context, name, "string");
    }
}
