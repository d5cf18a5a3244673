/*
 * Declares a Feign HTTP client for the registration service; each method posts a schedule value
 * object as the JSON request body and returns the untyped ResultInfo wrapper.
 */
package com.tormeria.client;

import com.tormeria.common.vo.DoctorScheduleListVo;
import com.tormeria.common.vo.DoctorScheduleResultVo;
import com.tormeria.framework.common.ResultInfo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Both endpoints below are resolved against this service name, so their paths are relative to it.
 */
@FeignClient(value = "byh-service-registration")
public interface RatientRegistOrderFeignClient {

    /**
     * 根据科室获取所有医生信息
     */
    @PostMapping("/api/v1/hospital/registration/seach_dept_doct")
    ResultInfo getDoctorAllRegistration(@RequestBody DoctorScheduleResultVo infoVo);

    /**
     * 查询医生排班详情信息
     */
    @PostMapping("/api/v1/hospital/registration/get/detail_info")
    ResultInfo getDoctorDetailInfo(@RequestBody DoctorScheduleListVo doctorScheduleListVo);
}
