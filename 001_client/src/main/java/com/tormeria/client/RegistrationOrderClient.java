/*
 * Declares the OpenFeign calls for patient registration orders on the registration service: saving
 * an order, counting orders by doctor, patient, user or hospital, deleting a patient's orders and
 * listing paid orders. Every parameter except the saved entity goes into the query string, even on
 * POST calls. Two deletePatientRegistrationOrder overloads post to the same path: one sends
 * patientId, userId and hospitalId, and the other sends patientId alone. When fallback support is
 * active, any failed call yields RegistrationError's failure result with null data instead of an
 * exception.
 */
package com.tormeria.client;

import com.tormeria.client.error.RegistrationError;
import com.tormeria.common.model.RegistrationOrderEntity;
import com.tormeria.common.vo.RegistrationOrderVo;
import com.tormeria.framework.common.ResultInfo;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Shares its service name and fallback bean with the schedule and examination clients, so all
 * three call the same service and fail the same way.
 */
@FeignClient(value = "byh-service-registration", fallback = RegistrationError.class)
public interface RegistrationOrderClient {

    /**
     * The entity is serialized as the JSON request body, and the returned ResultInfo carries
     * whatever entity the service sends back.
     */
    @PostMapping("/api/v1/registration_order/savepatientregistrationorder")
    ResultInfo<RegistrationOrderEntity> savePatientRegistrationOrder(@RequestBody RegistrationOrderEntity registrationOrderEntity);

    /**
     * Returns an Integer inside the wrapper whose meaning is decided by the service. On fallback
     * the data is null, so unboxing it without a null check would throw a NullPointerException.
     */
    @GetMapping(value = "/api/v1/registration_order/validate_doctor_patient_registration_order")
    ResultInfo<Integer> validateDoctorPatientInfoRegistrationOrder(@RequestParam("doctorId") Long doctorId,
                                                                   @RequestParam("hospitalId") Long hospitalId);

    /**
     * 根据就诊人、userId和医院id查询此就诊人的挂号订单数量
     *  @param patientId 就诊人id
     * @param userId 用户信息
     * @param hospitalId 医院id
     */
    @GetMapping("/api/v1/registration_order/select_patientInfo_registration_order_count")
    ResultInfo<Integer> selectPatientInfoRegistrationOrderCountByPatientIdAndUserIdAndHosId(@RequestParam("patientId") Long patientId,
                                                                                            @RequestParam("userId") Long userId,
                                                                                            @RequestParam("hospitalId") Long hospitalId);

    /**
     * 根据用户和就诊人删除该就诊人所有的挂号信息
     * @param patientId 就诊人id
     * @param userId 用户信息
     * @param hospitalId 医院id
     */
    @PostMapping("/api/v1/registration_order/delete_patient_registration_order")
    ResultInfo<Integer> deletePatientRegistrationOrder(@RequestParam("patientId") Long patientId,
                                                       @RequestParam("userId") Long userId,
                                                       @RequestParam("hospitalId") Long hospitalId);

    /**
     * 根据医生id查询排班信息下有没有挂号订单
     * @param doctorId 医生id
     * @return int总条数
     */
    @GetMapping("/api/v1/registration_order/select_registration_order_by_doctor_id")
    ResultInfo<Integer> selectRegistrationOrderByDoctorId(@RequestParam("doctorId") Long doctorId);

    /**
     * 根据就诊人查询所有便民门诊挂号订单
     * @param patientId 就诊人id
     * @return int总条数
     */
    @GetMapping("/api/v1/registration_order/select_registration_order_count_by_patient_id")
    ResultInfo<Integer> selectPatientInfoRegistrationOrderCountByPatientId(@RequestParam("patientId") Long patientId);

    /**
     * 根据patientId删除就诊人的预约
     * @param patientId 就诊人id
     */
    @PostMapping("/api/v1/registration_order/delete_patient_registration_order")
    ResultInfo<Integer> deletePatientRegistrationOrder(@RequestParam("patientId") Long patientId);

    /**
     * 根据用户id查询便民门诊挂号订单数量
     */
    @GetMapping("/api/v1/registration_order/select_user_registration_order_count")
    ResultInfo selectUserRegistrationOrderCount(@RequestParam("userId") Long userId);

    /**
     * Works like the examination-order query but on its own path, passing states unchanged and
     * returning registration order view objects rather than entities.
     */
    @ApiOperation("查询挂号已缴费订单的接口")
    @GetMapping("/api/v1/registration_order/select_registration_order_payment_record")
    ResultInfo<List<RegistrationOrderVo>> selectRegistrationOrderByUserIdAndHospitalIdAndStates(@RequestParam("userId") Long userId,
                                                                                               @RequestParam("hospitalId") Long hospitalId,
                                                                                               @RequestParam("states") String states);
}
