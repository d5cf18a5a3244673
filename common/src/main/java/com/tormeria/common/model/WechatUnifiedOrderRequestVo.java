/*
 * Holds only an outTradeNo; Lombok adds accessors and a one-argument constructor.
 */
package com.tormeria.common.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class WechatUnifiedOrderRequestVo {
    private String outTradeNo;
}
