package com.tormeria.framework.response;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The reply envelope of the auth service: a ReturnCodeEnum value, its message and the data.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BaseResponse<T> {
    private Integer code;
    private String message;
    private T data;
}
