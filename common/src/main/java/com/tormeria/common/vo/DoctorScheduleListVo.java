/*
 * Carries only a doctor id; Lombok adds accessors and constructors.
 */
package com.tormeria.common.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class DoctorScheduleListVo {
    private Long doctorId;
}
