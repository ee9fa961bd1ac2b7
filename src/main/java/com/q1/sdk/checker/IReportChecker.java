/*
 * Contract for checking reported analytics events against a debug tool.
 */
package com.q1.sdk.checker;

import android.app.Activity;

public interface IReportChecker {

    void check(Activity activity);

    void addReportedEvent(String name);

}
