/*
 * Examination order fields with Lombok accessors; no all-arguments constructor is generated.
 */
package com.tormeria.common.vo;

import lombok.Data;

@Data
public class ExaminationOrderVo {
    private Long id;
    private Long hospitalId;
    private Long userId;
    private Integer state;
}
