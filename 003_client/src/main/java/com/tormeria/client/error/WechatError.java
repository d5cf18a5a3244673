/*
 * Supplies the fallback for the pay-service Feign client: when a remote call fails, Feign's
 * Hystrix support passes the cause to create, and each of the three operations returns whatever
 * ClientErrorUtil.byError builds from that cause and a fixed service label.
 */
package com.tormeria.client.error;

import com.tormeria.client.WechatPayClient;
import com.tormeria.common.model.WechatRefundRequestVo;
import com.tormeria.common.model.WechatUnifiedOrderRequestVo;
import com.tormeria.common.model.WechatUnifiedOrderResultVo;
import com.tormeria.framework.common.ResultInfo;
import com.tormeria.framework.utils.ClientErrorUtil;

import feign.hystrix.FallbackFactory;

import org.springframework.stereotype.Component;

/**
 * @Description: 微信服务熔断异常
 */
@Component
public class WechatError implements FallbackFactory<WechatPayClient> {
    @Override
    public WechatPayClient create(Throwable throwable) {
        // The anonymous client captures throwable, so every method reports the same failure and
        // ignores its own arguments, including hospitalId.
        return new WechatPayClient() {
            @Override
            public ResultInfo<WechatUnifiedOrderResultVo> unifiedOrder(WechatUnifiedOrderRequestVo wechatUnifiedOrderRequest, Long hospitalId) {
                return ClientErrorUtil.byError(throwable, "byh-service-pay");
            }

            @Override
            public ResultInfo refund(WechatRefundRequestVo wechatRefundRequestVo, Long hospitalId) {
                return ClientErrorUtil.byError(throwable, "byh-service-pay");
            }

            @Override
            public ResultInfo closeOrder(String outTradeNo, Long hospitalId) {
                return ClientErrorUtil.byError(throwable, "byh-service-pay");
            }
        };
    }
}
