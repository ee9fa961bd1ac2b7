/*
 * Each call hands over one EventParams, whose JSON form BcReporter sends.
 */
package com.q1.sdk.report;

import com.q1.sdk.entity.EventParams;

/**
 * 自有日志服务：启动类事件与用户类事件
 */
public interface IBcReporter {
    void trackStartEvent(EventParams eventParams);

    void trackUserEvent(EventParams eventParams);
}
