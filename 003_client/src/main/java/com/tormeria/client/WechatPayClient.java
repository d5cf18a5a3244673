package com.tormeria.client;

import com.tormeria.client.error.WechatError;
import com.tormeria.common.model.WechatRefundRequestVo;
import com.tormeria.common.model.WechatUnifiedOrderRequestVo;
import com.tormeria.common.model.WechatUnifiedOrderResultVo;
import com.tormeria.framework.common.ResultInfo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description: 微信支付接口Client
 */
@FeignClient(value = "service-pay-server", fallbackFactory = WechatError.class)
public interface WechatPayClient {

    /**
     * @Description： 调用统一下单
     */
    @RequestMapping(value = "/api/v1/payment/wechat/unifiedorder")
    ResultInfo<WechatUnifiedOrderResultVo> unifiedOrder(
            @RequestBody WechatUnifiedOrderRequestVo wechatUnifiedOrderRequest,
            @RequestParam(value = "hospitalId", required = false) Long hospitalId);

    /**
     * @Description： 微信退款
     */
    @RequestMapping("/api/v1/payment/wechat/refund")
    ResultInfo refund(@RequestBody WechatRefundRequestVo wechatRefundRequestVo,
                                                    @RequestParam("hospitalId") Long hospitalId);

    /**
     * @Description： 微信关闭订单
     */
    @RequestMapping("/api/v1/payment/wechat/closeorder")
    ResultInfo closeOrder(@RequestParam("outTradeNo") String outTradeNo, @RequestParam("hospitalId") Long hospitalId);
}
