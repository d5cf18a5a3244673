/*
 * Declares a Spring Cloud OpenFeign client for the service registered as byh-service-registration,
 * whose proxy turns each method call into an HTTP request there: one posts a doctor schedule, the
 * other reads a doctor's schedules in one hospital.
 */
package com.tormeria.client;

import com.tormeria.common.model.DoctorScheduleEntity;
import com.tormeria.common.model.RegistrationOrderEntity;
import com.tormeria.common.vo.DoctorScheduleVo;
import com.tormeria.framework.common.ResultInfo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>
 * 号源传递到互联网医院
 * </p>
 */
@FeignClient(value = "byh-service-registration")
public interface DoctorScheduleClient {

    /**
     * The entity is sent as the JSON request body, and the reply comes wrapped in ResultInfo.
     */
    @PostMapping("/api/v1/registration/doctorSchedule/savedoctorschedule")
    ResultInfo<RegistrationOrderEntity> saveDoctorSchedule(@RequestBody DoctorScheduleEntity doctorScheduleEntity);

    @GetMapping("/api/v1/registration/doctorSchedule/getlistbydoctorid")
    ResultInfo<List<DoctorScheduleVo>> getListByDoctorId(@RequestParam("hospitalId") Long hospitalId,@RequestParam("doctorId") Long doctorId);
}
