/*
 * Starts a Spring context that scans components only from com.tormeria.client.error and Feign
 * clients from com.tormeria.client and its subpackages, takes each client from it and runs a fixed
 * script of calls. The order of the script matters: saves come before the queries that count them,
 * deletes before the last count, and password and token changes sit between two identical reads so
 * both states get printed. Every call goes through show, which writes one line of the form call ->
 * json, or the exception text when the call or its serialization fails. The context is closed when
 * main returns, so main can run more than once in one JVM, as ExampleTest does.
 */
package com.tormeria.example;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.tormeria.client.DoctorScheduleClient;
import com.tormeria.client.ExaminationOrderClient;
import com.tormeria.client.RatientRegistOrderFeignClient;
import com.tormeria.client.RegistrationOrderClient;
import com.tormeria.client.WechatPayClient;
import com.tormeria.client.feignclient.AccountFeignClient;
import com.tormeria.client.feignclient.AuthFeignClient;
import com.tormeria.common.model.DoctorScheduleEntity;
import com.tormeria.common.model.RegistrationOrderEntity;
import com.tormeria.common.model.WechatRefundRequestVo;
import com.tormeria.common.model.WechatUnifiedOrderRequestVo;
import com.tormeria.common.pojo.AccountEntityVo;
import com.tormeria.common.vo.DoctorScheduleListVo;
import com.tormeria.common.vo.DoctorScheduleResultVo;
import com.tormeria.common.vo.QueryAccountByPhoneReqVo;
import com.tormeria.common.vo.ResetPassWordReqVo;
import com.tormeria.common.vo.SetPassswordVo;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.function.Supplier;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * The shortest caller of the library: it calls every client with sample input and prints each result. With the
 * stand-ins of stubs/ down, the registration and pay calls print their fallbacks' results.
 */
@SpringBootApplication(scanBasePackages = "com.tormeria.client.error")
@EnableFeignClients(basePackages = "com.tormeria.client")
public class ExampleApplication {
    /**
     * Static so the static show can reach it; each run of main replaces it with the ObjectMapper
     * of that run's context, so replies print with Spring Boot's Jackson settings, which write
     * LocalDate as ISO text that ExampleTest compares with LocalDate.toString.
     */
    private static ObjectMapper mapper;

    public static void main(String[] args) {
        // Closing the context at the end of the block lets a second call of main in the same JVM
        // start a new one.
        try (ConfigurableApplicationContext context = SpringApplication.run(ExampleApplication.class, args)) {
            mapper = context.getBean(ObjectMapper.class);
            DoctorScheduleClient schedules = context.getBean(DoctorScheduleClient.class);
            RatientRegistOrderFeignClient registration = context.getBean(RatientRegistOrderFeignClient.class);
            RegistrationOrderClient orders = context.getBean(RegistrationOrderClient.class);
            ExaminationOrderClient examinations = context.getBean(ExaminationOrderClient.class);
            // hospital 1, department 10, doctor 100: a schedule this week and one in two weeks
            for (LocalDate date : Arrays.asList(LocalDate.now(), LocalDate.now().plusWeeks(2))) {
                // show calls the supplier at once, so each lambda sees its own date; the id is
                // passed as null, and ExampleTest expects only the first date in the current-week
                // query below, since today plus two weeks always falls outside the week that
                // contains today.
                show("saveDoctorSchedule " + date,
                        () -> schedules.saveDoctorSchedule(new DoctorScheduleEntity(null, 1L, 10L, 100L, date)));
            }
            // Arguments are hospital 1 then doctor 100, matching both schedules saved above.
            show("getListByDoctorId(1, 100)", () -> schedules.getListByDoctorId(1L, 100L));
            show("retrieveDoctorCurrentWeekSchedule(100)", () -> schedules.retrieveDoctorCurrentWeekSchedule(100L));
            // DoctorScheduleResultVo takes hospital then department, so this asks for hospital 1,
            // department 10.
            show("getDoctorAllRegistration(1, 10)", () -> registration.getDoctorAllRegistration(new DoctorScheduleResultVo(1L, 10L)));
            show("getDoctorDetailInfo(100)", () -> registration.getDoctorDetailInfo(new DoctorScheduleListVo(100L)));
            // orders of user 7 with doctor 100: {patient, state}
            for (long[] order : new long[][] {{1000, 1}, {1001, 2}, {1000, 3}}) {
                // Constructor order is id, hospital, doctor, patient, user, state, so the three
                // orders of user 7 with doctor 100 go to patients 1000, 1001 and 1000 with states
                // 1, 2 and 3; the (int) cast turns the long state into an int that boxes to the
                // Integer field.
                show("savePatientRegistrationOrder " + Arrays.toString(order), () -> orders.savePatientRegistrationOrder(
                        new RegistrationOrderEntity(null, 1L, 100L, order[0], 7L, (int) order[1])));
            }
            // Argument order here is doctor then hospital, the reverse of getListByDoctorId above.
            show("validateDoctorPatientInfoRegistrationOrder(100, 1)", () -> orders.validateDoctorPatientInfoRegistrationOrder(100L, 1L));
            // ExampleTest expects 2: patient 1000 holds two of the three orders of user 7 at
            // hospital 1.
            show("selectPatientInfoRegistrationOrderCountByPatientIdAndUserIdAndHosId(1000, 7, 1)",
                    () -> orders.selectPatientInfoRegistrationOrderCountByPatientIdAndUserIdAndHosId(1000L, 7L, 1L));
            // ExampleTest reads its data as the number 3, the count of doctor 100's orders.
            show("selectRegistrationOrderByDoctorId(100)", () -> orders.selectRegistrationOrderByDoctorId(100L));
            show("selectPatientInfoRegistrationOrderCountByPatientId(1000)", () -> orders.selectPatientInfoRegistrationOrderCountByPatientId(1000L));
            // First of two identical labels; ExampleTest reads both lines in order, 3 before the
            // deletes and 0 after.
            show("selectUserRegistrationOrderCount(7)", () -> orders.selectUserRegistrationOrderCount(7L));
            // The states travel as one comma-separated string; with states 1, 2 and 3 saved,
            // ExampleTest expects only the first two orders back.
            show("selectRegistrationOrderByUserIdAndHospitalIdAndStates(7, 1, 1,2)",
                    () -> orders.selectRegistrationOrderByUserIdAndHospitalIdAndStates(7L, 1L, "1,2"));
            show("selectExaminationOrderByUserIdAndHospitalIdAndStates(7, 1, 1,2)",
                    () -> examinations.selectExaminationOrderByUserIdAndHospitalIdAndStates(7L, 1L, "1,2"));
            // Removes the two orders of patient 1000, leaving the one of patient 1001 for the next
            // call.
            show("deletePatientRegistrationOrder(1000, 7, 1)", () -> orders.deletePatientRegistrationOrder(1000L, 7L, 1L));
            // One-argument form: by patient alone.
            show("deletePatientRegistrationOrder(1001)", () -> orders.deletePatientRegistrationOrder(1001L));
            // Same count after both deletes: 3 minus 2 minus 1 gives 0.
            show("selectUserRegistrationOrderCount(7)", () -> orders.selectUserRegistrationOrderCount(7L));

            WechatPayClient pay = context.getBean(WechatPayClient.class);
            for (String outTradeNo : Arrays.asList("ORDER-1", "ORDER-2")) {
                // The second argument is hospital 1; both orders are created before the close and
                // refund below.
                show("unifiedOrder " + outTradeNo, () -> pay.unifiedOrder(new WechatUnifiedOrderRequestVo(outTradeNo), 1L));
            }
            // ORDER-1 is closed while no call in this script has paid it; ORDER-2 is refunded
            // likewise unpaid, which ExampleTest expects to answer FAILURE.
            show("closeOrder(ORDER-1)", () -> pay.closeOrder("ORDER-1", 1L));
            show("refund(ORDER-2)", () -> pay.refund(new WechatRefundRequestVo("ORDER-2"), 1L));

            AccountFeignClient accounts = context.getBean(AccountFeignClient.class);
            // Both accounts go in one list; later calls reach 1001 by phone or by id and 1002 by
            // id.
            show("insert 1001, 1002", () -> accounts.insert(Arrays.asList(
                    new AccountEntityVo("1001", "13800000001", "first"), new AccountEntityVo("1002", "13800000002", "second"))));
            show("queryAccount(13800000001)", () -> accounts.queryAccount(new QueryAccountByPhoneReqVo("13800000001")));
            // Reset by phone and then set by id act on the same account 1001, so the next query by
            // that phone shows the later password, chosen.
            show("resetPassword(13800000001)", () -> accounts.resetPassword(new ResetPassWordReqVo("13800000001", "reset")));
            show("setPasswoed(1001)", () -> accounts.setPasswoed(new SetPassswordVo("1001", "chosen")));
            show("queryAccount(13800000001)", () -> accounts.queryAccount(new QueryAccountByPhoneReqVo("13800000001")));
            // After this, ExampleTest expects the query by 1002's phone to answer FAILURE.
            show("remove(1002)", () -> accounts.remove("1002"));
            show("queryAccount(13800000002)", () -> accounts.queryAccount(new QueryAccountByPhoneReqVo("13800000002")));

            AuthFeignClient auth = context.getBean(AuthFeignClient.class);
            // Printed twice around tokenout(1001): ExampleTest expects account 1001 the first time
            // and null data the second.
            show("validToken(token-1001)", () -> auth.validToken("token-1001"));
            // An unknown token, which ExampleTest expects to answer FAILURE.
            show("validTokennew(no-such-token)", () -> auth.validTokennew("no-such-token"));
            show("tokenout(1001)", () -> auth.tokenout("1001"));
            show("validToken(token-1001)", () -> auth.validToken("token-1001"));
        }
    }

    /**
     * Runs the call at once and prints one line, label then " -> " then JSON; ExampleTest finds
     * results by that exact prefix, so a label may repeat only where both lines are meant to be
     * read together.
     */
    private static void show(String call, Supplier<?> result) {
        try {
            // writeValueAsString can throw the checked JsonProcessingException, and the call
            // itself can throw at runtime; the catch below prints either instead of stopping the
            // script.
            System.out.println(call + " -> " + mapper.writeValueAsString(result.get()));
        } catch (Exception e) {
            // the clients of 002 and 004 have no fallback: an unreachable service throws
            System.out.println(call + " -> " + e);
        }
    }
}
