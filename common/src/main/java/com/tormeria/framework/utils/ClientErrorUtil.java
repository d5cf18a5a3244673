package com.tormeria.framework.utils;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.framework.enums.ReturnCodeEnum;

/**
 * Builds the result a Feign fallback answers with when a remote service cannot be reached.
 */
public final class ClientErrorUtil {
    /**
     * The cause's toString follows the service name; code is FAILURE's 500 and data is null.
     */
    public static <T> ResultInfo<T> byError(Throwable cause, String serviceName) {
        return new ResultInfo<>(ReturnCodeEnum.FAILURE.getValue(), serviceName + " unavailable: " + cause, null);
    }
}
