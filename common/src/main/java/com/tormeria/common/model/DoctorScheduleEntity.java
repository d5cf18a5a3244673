/*
 * Data holder for one schedule entry, with Lombok accessors and constructors; the full constructor
 * takes fields in declared order.
 */
package com.tormeria.common.model;

import java.time.LocalDate;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class DoctorScheduleEntity {
    private Long id;
    private Long hospitalId;
    private Long deptId;
    private Long doctorId;
    private LocalDate scheduleDate;
}
