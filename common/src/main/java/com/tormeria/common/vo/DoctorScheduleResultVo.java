/*
 * Pair of hospital and department ids; the full constructor takes hospitalId first.
 */
package com.tormeria.common.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class DoctorScheduleResultVo {
    private Long hospitalId;
    private Long deptId;
}
