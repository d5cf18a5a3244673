/*
 * Supplies the fallback answers for all three registration Feign clients from one Spring bean,
 * which their annotations name as fallback. Every method ignores its arguments and delegates to
 * returnFailure. Each failed remote call therefore becomes a ResultInfo with the FAILURE code, the
 * FAILURE display text and null data. Callers need to check the code before touching the data,
 * because boxed Integer results in particular arrive as null.
 */
package com.tormeria.client.error;

import com.tormeria.client.DoctorScheduleClient;
import com.tormeria.client.ExaminationOrderClient;
import com.tormeria.client.RegistrationOrderClient;
import com.tormeria.common.model.DoctorScheduleEntity;
import com.tormeria.common.model.RegistrationOrderEntity;
import com.tormeria.common.vo.DoctorScheduleVo;
import com.tormeria.common.vo.ExaminationOrderVo;
import com.tormeria.common.vo.RegistrationOrderVo;
import com.tormeria.framework.common.ResultInfo;
import com.tormeria.framework.enums.ReturnCodeEnum;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a component because Feign takes its fallback instance from the Spring context, and
 * implementing all three interfaces lets one bean serve each client.
 */
@Component
public class RegistrationError implements RegistrationOrderClient, DoctorScheduleClient, ExaminationOrderClient {
    /**
     * Any method added to one of the three client interfaces must also be implemented here, or
     * this class stops compiling.
     */
    @Override
    public ResultInfo<RegistrationOrderEntity> saveDoctorSchedule(DoctorScheduleEntity doctorScheduleEntity) {
        return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
    }

    @Override
    public ResultInfo<List<DoctorScheduleVo>> getListByDoctorId(Long hospitalId, Long doctorId) {
        return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
    }

    @Override
    public ResultInfo<List<DoctorScheduleVo>> retrieveDoctorCurrentWeekSchedule(Long doctorId) {
        return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
    }

    @Override
    public ResultInfo<RegistrationOrderEntity> savePatientRegistrationOrder(RegistrationOrderEntity registrationOrderEntity) {
        return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
    }

    @Override
    public ResultInfo<Integer> validateDoctorPatientInfoRegistrationOrder(Long doctorId, Long hospitalId) {
        return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
    }

    @Override
    public ResultInfo<Integer> selectPatientInfoRegistrationOrderCountByPatientIdAndUserIdAndHosId(Long patientId, Long userId, Long hospitalId) {
        return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
    }

    @Override
    public ResultInfo<Integer> deletePatientRegistrationOrder(Long patientId, Long userId, Long hospitalId) {
        return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
    }

    @Override
    public ResultInfo<Integer> selectRegistrationOrderByDoctorId(Long doctorId) {
        return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
    }

    @Override
    public ResultInfo<Integer> selectPatientInfoRegistrationOrderCountByPatientId(Long patientId) {
        return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
    }

    /**
     * Separate override for the one-argument delete overload, which shares its request path with
     * the three-argument version.
     */
    @Override
    public ResultInfo<Integer> deletePatientRegistrationOrder(Long patientId) {
        return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
    }

    @Override
    public ResultInfo selectUserRegistrationOrderCount(Long userId) {
        return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
    }

    @Override
    public ResultInfo<List<RegistrationOrderVo>> selectRegistrationOrderByUserIdAndHospitalIdAndStates(Long userId, Long hospitalId, String states) {
        return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
    }

    /**
     * Builds the raw ResultInfo that every override returns; because it is raw, it is accepted for
     * each generic return type through unchecked conversion. For example, a failed
     * getListByDoctorId call returns FAILURE.getValue() as the code, the display text as the
     * message and a null list.
     */
    protected ResultInfo returnFailure(String message) {
        return new ResultInfo(ReturnCodeEnum.FAILURE.getValue(), message, null);
    }

    @Override
    public ResultInfo<List<ExaminationOrderVo>> selectExaminationOrderByUserIdAndHospitalIdAndStates(Long userId, Long hospitalId, String states) {
        return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
    }
}
