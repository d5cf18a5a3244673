/*
 * Result codes with a numeric value and display text; Lombok generates getValue and getDisplay.
 */
package com.tormeria.framework.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum ReturnCodeEnum {
    SUCCESS(200, "success"),
    FAILURE(500, "failure");

    private final Integer value;
    private final String display;
}
