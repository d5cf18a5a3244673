package com.tormeria.stubs;

import static com.tormeria.stubs.StubsApplication.fail;
import static com.tormeria.stubs.StubsApplication.ok;

import com.tormeria.common.model.WechatRefundRequestVo;
import com.tormeria.common.model.WechatUnifiedOrderRequestVo;
import com.tormeria.common.model.WechatUnifiedOrderResultVo;
import com.tormeria.framework.common.ResultInfo;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for service-pay-server, a payment service that is not rebuilt here: it keeps WeChat orders in memory
 * by outTradeNo and takes no payment, so every order stays unpaid; only a test's own call to markPaid sets one paid.
 */
@RestController
public class PayStandIn {
    enum State { UNPAID, PAID, CLOSED, REFUNDED }

    private final Map<String, State> orders = new ConcurrentHashMap<>();

    @PostMapping("/api/v1/payment/wechat/unifiedorder")
    public ResultInfo<WechatUnifiedOrderResultVo> unifiedOrder(@RequestBody WechatUnifiedOrderRequestVo request,
                                                               @RequestParam(required = false) Long hospitalId) {
        orders.put(request.getOutTradeNo(), State.UNPAID);
        WechatUnifiedOrderResultVo result = new WechatUnifiedOrderResultVo();
        result.setOutTradeNo(request.getOutTradeNo());
        result.setPrepayId("wx" + UUID.randomUUID().toString().replace("-", ""));
        return ok(result);
    }

    @PostMapping("/api/v1/payment/wechat/refund")
    public ResultInfo<State> refund(@RequestBody WechatRefundRequestVo request, @RequestParam Long hospitalId) {
        return change(request.getOutTradeNo(), State.PAID, State.REFUNDED);
    }

    @GetMapping("/api/v1/payment/wechat/closeorder")
    public ResultInfo<State> closeOrder(@RequestParam String outTradeNo, @RequestParam Long hospitalId) {
        return change(outTradeNo, State.UNPAID, State.CLOSED);
    }

    /** Only tests call this. */
    public void markPaid(String outTradeNo) {
        orders.replace(outTradeNo, State.PAID);
    }

    private ResultInfo<State> change(String outTradeNo, State from, State to) {
        State state = orders.get(outTradeNo);
        if (state == null) {
            return fail("unknown order " + outTradeNo);
        }
        if (!orders.replace(outTradeNo, from, to)) {
            return fail("order " + outTradeNo + " is " + state + ", not " + from);
        }
        return ok(to);
    }
}
