package com.tormeria.framework.common;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The reply envelope of the registration and pay services: a ReturnCodeEnum value, its message and the data.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ResultInfo<T> {
    /**
     * An Integer: compare with equals, since 200 and 500 lie outside the boxing cache.
     */
    private Integer code;
    private String message;
    private T data;
}
