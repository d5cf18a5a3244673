package com.tormeria.client.feignclient;

import com.tormeria.common.pojo.AccountEntity;
import com.tormeria.common.pojo.AccountEntityVo;
import com.tormeria.common.vo.QueryAccountByPhoneReqVo;
import com.tormeria.common.vo.ResetPassWordReqVo;
import com.tormeria.common.vo.SetPassswordVo;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 用户相关
 */
@FeignClient("byh-auth-service")
public interface AccountFeignClient {

    /**
     * 新增账号信息
     */
    @RequestMapping(value = "/api/account/insert",method = RequestMethod.POST)
    BaseResponse insert(@RequestBody List<AccountEntityVo> accountEntityVos);

    /**
     * 重置密码
     */
    @RequestMapping(value = "/api/account/resetPassword",method = RequestMethod.POST)
    BaseResponse resetPassword(@RequestBody ResetPassWordReqVo resetPassWordReqVo);

    /**
     * 设置密码
     */
    @RequestMapping(value = "/api/account/setPasswoed", method = RequestMethod.POST)
    BaseResponse setPasswoed(@RequestBody SetPassswordVo setPassswordVo);

    /**
     * 删除接口
     */
    @RequestMapping(value = "/api/account/remove", method = RequestMethod.GET)
    BaseResponse remove(@RequestParam(value = "accountId") String accountId);

    /**
     * 手机号查询
     */
    @PostMapping("/api/account/v1/queryAccountByPhone")
    BaseResponse<AccountEntity> queryAccount(@RequestBody QueryAccountByPhoneReqVo queryAccountByPhoneReqVo);
}
