/*
 * Runs ExampleApplication.main twice and checks its printed lines instead of calling most clients
 * itself: once before StubsApplication.start, when nothing answers, into down, and once after,
 * into up. Each test takes the lines of one call from these strings through values, which reads
 * the JSON after the arrow with a JsonPath expression. The services keep their state through the
 * up run, so expected numbers follow the script's order, e.g. ids 1 and 2 for the two schedules
 * and 3 to 5 for the three orders. A few tests then call a client from this test's own context to
 * act after the script has finished.
 */
package com.tormeria.example;

import static org.assertj.core.api.Assertions.assertThat;

import com.jayway.jsonpath.JsonPath;
import com.tormeria.client.WechatPayClient;
import com.tormeria.client.feignclient.AccountFeignClient;
import com.tormeria.common.model.WechatRefundRequestVo;
import com.tormeria.common.vo.SetPassswordVo;
import com.tormeria.framework.enums.ReturnCodeEnum;
import com.tormeria.stubs.PayStandIn;
import com.tormeria.stubs.StubsApplication;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * The jobs as the example runs them: the fallbacks with the stand-ins of stubs/ down, the others against them over HTTP.
 */
@SpringBootTest(classes = ExampleApplication.class)
class ExampleTest {
    /**
     * Integer codes compare equal to the values JsonPath reads from small JSON numbers, which come
     * back as Integer.
     */
    private static final Integer SUCCESS = ReturnCodeEnum.SUCCESS.getValue();
    private static final Integer FAILURE = ReturnCodeEnum.FAILURE.getValue();
    /**
     * Everything the run before the services started printed.
     */
    private static String down;
    /**
     * Everything the run after the services started printed.
     */
    private static String up;
    /**
     * The started services' context, kept so AfterAll can close it and so tests can reach its
     * beans.
     */
    private static ConfigurableApplicationContext stubs;

    @BeforeAll
    static void runTheExample() {
        // The order is required: run first with nothing listening, then start the services, then
        // run again against them.
        down = run();
        stubs = StubsApplication.start();
        up = run();
    }

    @AfterAll
    static void stopStubs() {
        stubs.close();
    }

    @Test
    void doctorSchedulesListAndCurrentWeek() {
        String today = LocalDate.now().toString();
        // Only the first save carries today's date, and its id is 1 because it is the first record
        // saved in the up run.
        assertThat(values(up, "saveDoctorSchedule " + today, "$.data.id")).containsExactly(1);
        // Each printed line yields one JSON list, so the expectation is a single element, the list
        // [1, 2].
        assertThat(values(up, "getListByDoctorId(1, 100)", "$.data[*].id")).containsExactly(Arrays.asList(1, 2));
        // The schedule two weeks ahead is left out, so only today's date is expected.
        assertThat(values(up, "retrieveDoctorCurrentWeekSchedule(100)", "$.data[*].scheduleDate")).containsExactly(Arrays.asList(today));
    }

    @Test
    void registrationOrdersCountsAndDeletes() {
        // Ids continue after the two schedules, so the first order gets 3.
        assertThat(values(up, "savePatientRegistrationOrder [1000, 1]", "$.data.id")).containsExactly(3);
        // The calls are read in this order and the repeated count label yields both its lines: 3
        // orders of doctor 100 at hospital 1, 2 of patient 1000 for user 7, 3 by doctor, 2 by
        // patient, deletes of 2 and 1, then user 7's count, 3 before and 0 after.
        assertThat(Stream.of("validateDoctorPatientInfoRegistrationOrder(100, 1)",
                "selectPatientInfoRegistrationOrderCountByPatientIdAndUserIdAndHosId(1000, 7, 1)", "selectRegistrationOrderByDoctorId(100)",
                "selectPatientInfoRegistrationOrderCountByPatientId(1000)", "deletePatientRegistrationOrder(1000, 7, 1)",
                "deletePatientRegistrationOrder(1001)", "selectUserRegistrationOrderCount(7)")
                .flatMap(call -> values(up, call, "$.data").stream())).containsExactly(3, 2, 3, 2, 2, 1, 3, 0);
    }

    @Test
    void paidRecordsMatchTheStatesAndKeepRegistrationAndExaminationApart() {
        // orders 3, 4 and 5 are in states 1, 2 and 3; examination-orders.json gives user 7 at hospital 1 9001 and 9002
        assertThat(values(up, "selectRegistrationOrderByUserIdAndHospitalIdAndStates(7, 1, 1,2)", "$.data[*].id"))
                .containsExactly(Arrays.asList(3, 4));
        // Both examination orders match user and hospital, so only 9001 expected means the state
        // filter alone drops 9002.
        assertThat(values(up, "selectExaminationOrderByUserIdAndHospitalIdAndStates(7, 1, 1,2)", "$.data[*].id"))
                .containsExactly(Arrays.asList(9001));
    }

    @Test
    void departmentDoctorsAndScheduleDetail() {
        // Hospital 1 with department 10 finds the same two schedules as doctor 100 does below.
        assertThat(values(up, "getDoctorAllRegistration(1, 10)", "$.data[*].id")).containsExactly(Arrays.asList(1, 2));
        assertThat(values(up, "getDoctorDetailInfo(100)", "$.data[*].id")).containsExactly(Arrays.asList(1, 2));
    }

    @Test
    void wechatUnifiedOrderCloseAndRefund(@Autowired WechatPayClient pay) {
        // hasSize(1) also shows the ORDER-1 prefix does not pick up the ORDER-2 line.
        assertThat(values(up, "unifiedOrder ORDER-1", "$.data.prepayId")).hasSize(1).doesNotContainNull();
        // Closing succeeds on ORDER-1, which was created but never paid.
        assertThat(values(up, "closeOrder(ORDER-1)", "$.code")).containsExactly(SUCCESS);
        // Refunding ORDER-2 fails while it is still unpaid.
        assertThat(values(up, "refund(ORDER-2)", "$.code")).containsExactly(FAILURE);
        // Setting ORDER-2 paid on the running service's bean lets the same refund through this
        // test's client succeed; ORDER-2 stays refunded for the rest of the class.
        stubs.getBean(PayStandIn.class).markPaid("ORDER-2");
        assertThat(pay.refund(new WechatRefundRequestVo("ORDER-2"), 1L).getCode()).isEqualTo(SUCCESS);
    }

    @Test
    void accountsInsertPasswordsRemoveAndQuery(@Autowired AccountFeignClient accounts) {
        // resetPassword answers the account id whose password it changed.
        assertThat(values(up, "resetPassword(13800000001)", "$.data")).containsExactly("1001");
        // Two queries print for this phone: one before the password calls, one after reset and
        // then set, where the later value wins.
        assertThat(values(up, "queryAccount(13800000001)", "$.data.password")).containsExactly("first", "chosen");
        // The example removed 1002 before querying its phone.
        assertThat(values(up, "queryAccount(13800000002)", "$.code")).containsExactly(FAILURE);
        // Through this test's own client: 1002 no longer exists, so setting its password fails.
        assertThat(accounts.setPasswoed(new SetPassswordVo("1002", "x")).getCode()).isEqualTo(FAILURE);
    }

    @Test
    void tokensValidateUntilTokenout() {
        // The second check of the same token, after tokenout(1001), fails and prints null data.
        assertThat(values(up, "validToken(token-1001)", "$.data")).containsExactly("1001", null);
        assertThat(values(up, "validTokennew(no-such-token)", "$.code")).containsExactly(FAILURE);
    }

    @Test
    void fallbacksAnswerWhileTheServicesAreDown() {
        ReturnCodeEnum failure = ReturnCodeEnum.FAILURE;
        for (String call : Arrays.asList("getListByDoctorId(1, 100)", "savePatientRegistrationOrder [1000, 1]",
                "selectExaminationOrderByUserIdAndHospitalIdAndStates(7, 1, 1,2)")) {
            // The expected text is the exact JSON of a FAILURE result with null data, so it relies
            // on the printed field order code, message, data and on these three calls answering
            // with ReturnCodeEnum's display text rather than a ClientErrorUtil message.
            assertThat(down).contains(call + " -> {\"code\":" + failure.getValue() + ",\"message\":\"" + failure.getDisplay() + "\",\"data\":null}");
        }
        // closeOrder's message has ClientErrorUtil.byError's form, service name plus "
        // unavailable: " plus the cause, and the cause's text must report a refused connection.
        assertThat((String) values(down, "closeOrder(ORDER-1)", "$.message").get(0))
                .startsWith("byh-service-pay unavailable: ").contains("Connection refused");
    }

    private static String run() {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush pushes each println into printed before the console is put back.
        System.setOut(new PrintStream(printed, true));
        try {
            ExampleApplication.main(new String[0]);
        } finally {
            // In finally, so the console comes back even when main throws and later output is not
            // swallowed.
            System.setOut(console);
        }
        return printed.toString();
    }

    /** The value at path of each result that the example printed for call, in order. */
    private static List<Object> values(String output, String call, String path) {
        // \R matches any line break, and call.length() + 4 skips the label and " -> ", e.g.
        // "closeOrder(ORDER-1) -> {...}" hands "{...}" to JsonPath; lines printed from the
        // exception branch are not JSON, so ask only for calls that printed a result.
        return Arrays.stream(output.split("\\R")).filter(line -> line.startsWith(call + " -> "))
                .map(line -> JsonPath.read(line.substring(call.length() + 4), path)).collect(Collectors.toList());
    }
}
