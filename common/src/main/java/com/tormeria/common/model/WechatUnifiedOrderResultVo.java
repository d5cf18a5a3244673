/*
 * Holds outTradeNo and prepayId; with no constructor annotations it is filled through setters.
 */
package com.tormeria.common.model;

import lombok.Data;

@Data
public class WechatUnifiedOrderResultVo {
    private String outTradeNo;
    private String prepayId;
}
