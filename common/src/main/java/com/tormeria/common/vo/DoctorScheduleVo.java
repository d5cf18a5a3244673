/*
 * Adds nothing to DoctorScheduleEntity; only the implicit no-argument constructor exists.
 */
package com.tormeria.common.vo;

import com.tormeria.common.model.DoctorScheduleEntity;

public class DoctorScheduleVo extends DoctorScheduleEntity {
}
