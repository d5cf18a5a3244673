package com.tormeria.stubs;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.framework.enums.ReturnCodeEnum;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Stand-ins, for this machine only, of the three services that the clients call (byh-service-registration,
 * service-pay-server, byh-auth-service), all served on the port set in stubs.properties.
 */
@SpringBootApplication
public class StubsApplication {

    public static void main(String[] args) {
        start(args);
    }

    public static ConfigurableApplicationContext start(String... args) {
        return new SpringApplicationBuilder(StubsApplication.class).properties("spring.config.name=stubs").run(args);
    }

    static <T> ResultInfo<T> ok(T data) {
        return new ResultInfo<>(ReturnCodeEnum.SUCCESS.getValue(), ReturnCodeEnum.SUCCESS.getDisplay(), data);
    }

    static <T> ResultInfo<T> fail(String message) {
        return new ResultInfo<>(ReturnCodeEnum.FAILURE.getValue(), message, null);
    }
}
