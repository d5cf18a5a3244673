/*
 * Declares Spring Cloud OpenFeign calls for doctor schedules on the registration service. The
 * calls save one schedule entity, list schedules by hospital and doctor, and list a doctor's
 * schedules for the current week. Feign builds each HTTP request from the mapping annotations.
 * When fallback support is active, a failed call is answered by RegistrationError with a failure
 * result whose data is null.
 */
package com.tormeria.client;

import com.tormeria.client.error.RegistrationError;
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
 * The service name is resolved through service discovery, and the fallback bean is shared with the
 * other registration clients.
 */
@FeignClient(value = "byh-service-registration", fallback = RegistrationError.class)
public interface DoctorScheduleClient {
    @PostMapping("/api/v1/registration/doctorSchedule/savedoctorschedule")
    ResultInfo<RegistrationOrderEntity> saveDoctorSchedule(@RequestBody DoctorScheduleEntity doctorScheduleEntity);

    /**
     * Both ids go in the query string, while the save call above sends the entity as a JSON
     * request body.
     */
    @GetMapping(value = "/api/v1/registration/doctorSchedule/getlistbydoctorid")
    ResultInfo<List<DoctorScheduleVo>> getListByDoctorId(@RequestParam("hospitalId") Long hospitalId,
                                                         @RequestParam("doctorId") Long doctorId);

    /**
     * 查询医生当前一周的排班
     * @param doctorId 医生id
     * @return 医生一周排班时间
     */
    @GetMapping(value = "/api/v1/registration/doctorSchedule/retrieve_doctor_current_week_schedule")
    ResultInfo<List<DoctorScheduleVo>> retrieveDoctorCurrentWeekSchedule(@RequestParam("doctorId") Long doctorId
    );
}
