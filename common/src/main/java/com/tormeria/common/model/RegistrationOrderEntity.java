/*
 * Data holder for a registration order; Lombok's full constructor takes fields in declared order,
 * so patientId precedes userId.
 */
package com.tormeria.common.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class RegistrationOrderEntity {
    private Long id;
    private Long hospitalId;
    private Long doctorId;
    private Long patientId;
    private Long userId;
    private Integer state;
}
