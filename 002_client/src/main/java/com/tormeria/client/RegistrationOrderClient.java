/*
 * Declares a Feign client for the same byh-service-registration service covering registration
 * orders: one call posts a patient's order as JSON, the other has the service check a doctor
 * within a hospital.
 */
package com.tormeria.client;

import com.tormeria.common.model.RegistrationOrderEntity;
import com.tormeria.framework.common.ResultInfo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>
 * 患者挂号信息传递到互联网医院
 * </p>
 */
@FeignClient(value = "byh-service-registration")
public interface RegistrationOrderClient {

    /**
     * 保存患者挂号订单信息。
     */
    @PostMapping("/api/v1/registration_order/savepatientregistrationorder")
    ResultInfo<RegistrationOrderEntity> savePatientRegistrationOrder(@RequestBody RegistrationOrderEntity registrationOrderEntity);

    /**
     * Arguments go doctorId then hospitalId, the reverse of the schedule client; the query names,
     * not their order, decide the mapping.
     */
    @GetMapping("/api/v1/registration_order/validate_doctor_patient_registration_order")
    ResultInfo<Integer> validateDoctorPatientInfoRegistrationOrder(@RequestParam("doctorId") Long doctorId, @RequestParam("hospitalId") Long hospitalId);
}
