package com.tormeria.stubs;

import static com.tormeria.stubs.StubsApplication.ok;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.tormeria.common.model.DoctorScheduleEntity;
import com.tormeria.common.model.RegistrationOrderEntity;
import com.tormeria.common.vo.DoctorScheduleListVo;
import com.tormeria.common.vo.DoctorScheduleResultVo;
import com.tormeria.common.vo.ExaminationOrderVo;
import com.tormeria.framework.common.ResultInfo;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.springframework.core.io.ClassPathResource;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for byh-service-registration, for trying the clients on this machine: schedules and registration
 * orders are kept in memory; examination orders, which no client creates, are read from examination-orders.json.
 */
@RestController
public class RegistrationStandIn {
    private static final String SCHEDULES = "/api/v1/registration/doctorSchedule/";
    private static final String ORDERS = "/api/v1/registration_order/";
    private final List<DoctorScheduleEntity> schedules = new CopyOnWriteArrayList<>();
    private final List<RegistrationOrderEntity> orders = new CopyOnWriteArrayList<>();
    private final List<ExaminationOrderVo> examinationOrders;
    private final AtomicLong ids = new AtomicLong();

    public RegistrationStandIn(ObjectMapper mapper) throws IOException {
        examinationOrders = mapper.readValue(new ClassPathResource("examination-orders.json").getInputStream(),
                new TypeReference<List<ExaminationOrderVo>>() { });
    }

    @PostMapping(SCHEDULES + "savedoctorschedule")
    public ResultInfo<DoctorScheduleEntity> saveDoctorSchedule(@RequestBody DoctorScheduleEntity schedule) {
        schedule.setId(ids.incrementAndGet());
        schedules.add(schedule);
        return ok(schedule);
    }

    @GetMapping(SCHEDULES + "getlistbydoctorid")
    public ResultInfo<List<DoctorScheduleEntity>> getListByDoctorId(@RequestParam Long hospitalId, @RequestParam Long doctorId) {
        return ok(schedules(hospitalId, null, doctorId));
    }

    @GetMapping(SCHEDULES + "retrieve_doctor_current_week_schedule")
    public ResultInfo<List<DoctorScheduleEntity>> retrieveDoctorCurrentWeekSchedule(@RequestParam Long doctorId) {
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        return ok(select(schedules(null, null, doctorId),
                s -> !s.getScheduleDate().isBefore(monday) && s.getScheduleDate().isBefore(monday.plusWeeks(1))));
    }

    @PostMapping("/api/v1/hospital/registration/seach_dept_doct")
    public ResultInfo<List<DoctorScheduleEntity>> getDoctorAllRegistration(@RequestBody DoctorScheduleResultVo query) {
        return ok(schedules(query.getHospitalId(), query.getDeptId(), null));
    }

    @PostMapping("/api/v1/hospital/registration/get/detail_info")
    public ResultInfo<List<DoctorScheduleEntity>> getDoctorDetailInfo(@RequestBody DoctorScheduleListVo query) {
        return ok(schedules(null, null, query.getDoctorId()));
    }

    @PostMapping(ORDERS + "savepatientregistrationorder")
    public ResultInfo<RegistrationOrderEntity> savePatientRegistrationOrder(@RequestBody RegistrationOrderEntity order) {
        order.setId(ids.incrementAndGet());
        orders.add(order);
        return ok(order);
    }

    @GetMapping(ORDERS + "validate_doctor_patient_registration_order")
    public ResultInfo<Integer> validateDoctorPatientInfoRegistrationOrder(@RequestParam Long doctorId, @RequestParam Long hospitalId) {
        return ok(orders(doctorId, null, null, hospitalId).size());
    }

    @GetMapping(ORDERS + "select_patientInfo_registration_order_count")
    public ResultInfo<Integer> countByPatientUserHospital(@RequestParam Long patientId, @RequestParam Long userId,
                                                          @RequestParam Long hospitalId) {
        return ok(orders(null, patientId, userId, hospitalId).size());
    }

    @GetMapping(ORDERS + "select_registration_order_by_doctor_id")
    public ResultInfo<Integer> countByDoctor(@RequestParam Long doctorId) {
        return ok(orders(doctorId, null, null, null).size());
    }

    @GetMapping(ORDERS + "select_registration_order_count_by_patient_id")
    public ResultInfo<Integer> countByPatient(@RequestParam Long patientId) {
        return ok(orders(null, patientId, null, null).size());
    }

    /** Both deletes: by patient alone, or by patient, user and hospital. */
    @PostMapping(ORDERS + "delete_patient_registration_order")
    public ResultInfo<Integer> deleteByPatient(@RequestParam Long patientId, @RequestParam(required = false) Long userId,
                                               @RequestParam(required = false) Long hospitalId) {
        return delete(orders(null, patientId, userId, hospitalId));
    }

    @GetMapping(ORDERS + "select_user_registration_order_count")
    public ResultInfo<Integer> countByUser(@RequestParam Long userId) {
        return ok(orders(null, null, userId, null).size());
    }

    @GetMapping(ORDERS + "select_registration_order_payment_record")
    public ResultInfo<List<RegistrationOrderEntity>> selectRegistrationOrderByUserIdAndHospitalIdAndStates(
            @RequestParam Long userId, @RequestParam Long hospitalId, @RequestParam String states) {
        return ok(select(orders(null, null, userId, hospitalId), o -> inStates(states, o.getState())));
    }

    @GetMapping("/api/v1/examination_order/select_examination_order_payment_record")
    public ResultInfo<List<ExaminationOrderVo>> selectExaminationOrderByUserIdAndHospitalIdAndStates(
            @RequestParam Long userId, @RequestParam Long hospitalId, @RequestParam String states) {
        return ok(select(examinationOrders, o -> matches(userId, o.getUserId()) && matches(hospitalId, o.getHospitalId())
                && inStates(states, o.getState())));
    }

    /** states: a comma-separated list. */
    private static boolean inStates(String states, Integer state) {
        return Arrays.stream(states.split(",")).map(String::trim).anyMatch(String.valueOf(state)::equals);
    }

    /** A null criterion matches any. */
    private List<DoctorScheduleEntity> schedules(Long hospitalId, Long deptId, Long doctorId) {
        return select(schedules, s -> matches(hospitalId, s.getHospitalId()) && matches(deptId, s.getDeptId())
                && matches(doctorId, s.getDoctorId()));
    }

    private List<RegistrationOrderEntity> orders(Long doctorId, Long patientId, Long userId, Long hospitalId) {
        return select(orders, o -> matches(doctorId, o.getDoctorId()) && matches(patientId, o.getPatientId())
                && matches(userId, o.getUserId()) && matches(hospitalId, o.getHospitalId()));
    }

    private static boolean matches(Long wanted, Long value) {
        return wanted == null || wanted.equals(value);
    }

    private ResultInfo<Integer> delete(List<RegistrationOrderEntity> deleted) {
        orders.removeAll(deleted);
        return ok(deleted.size());
    }

    private static <T> List<T> select(List<T> list, Predicate<T> matching) {
        return list.stream().filter(matching).collect(Collectors.toList());
    }
}
