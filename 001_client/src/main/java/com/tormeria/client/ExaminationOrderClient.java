/*
 * Declares one OpenFeign call to the registration service that lists paid examination orders for a
 * user at a hospital, filtered by a states string passed unchanged as a query parameter.
 */
package com.tormeria.client;

import com.tormeria.client.error.RegistrationError;
import com.tormeria.common.vo.ExaminationOrderVo;
import com.tormeria.framework.common.ResultInfo;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "byh-service-registration", fallback = RegistrationError.class)
public interface ExaminationOrderClient {

    /**
     * The ApiOperation annotation only documents the call. On failure RegistrationError returns a
     * failure result with null data, so callers should check the code before reading the list.
     */
    @ApiOperation("查询便民门诊已缴费订单的接口")
    @GetMapping("/api/v1/examination_order/select_examination_order_payment_record")
    ResultInfo<List<ExaminationOrderVo>> selectExaminationOrderByUserIdAndHospitalIdAndStates(@RequestParam("userId") Long userId,
                                                                                               @RequestParam("hospitalId") Long hospitalId,
                                                                                               @RequestParam("states") String states);
}
