package com.tormeria.client.feignclient;

import com.tormeria.framework.response.BaseResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 用户相关
 */
@FeignClient("byh-auth-service")
public interface AuthFeignClient {

    /**
     * 校验token
     *
     */
    @RequestMapping(value = "/api/auth/validToken",method = RequestMethod.GET)
    BaseResponse validToken(@RequestParam(value = "accessToken") String accessToken);

    /**
     * 校验token
     *
     */
    @RequestMapping(value = "/api/auth/validTokennew",method = RequestMethod.GET)
    BaseResponse validTokennew(@RequestParam(value = "accessToken")String accessToken);

    /**
     * 注销账号退出
     */
    @RequestMapping(value = "/api/auth/tokenout",method = RequestMethod.GET)
    BaseResponse tokenout(
            @RequestParam(value = "accountId") String accountId);
}
