/*
 * Adds nothing to RegistrationOrderEntity; only the implicit no-argument constructor exists.
 */
package com.tormeria.common.vo;

import com.tormeria.common.model.RegistrationOrderEntity;

public class RegistrationOrderVo extends RegistrationOrderEntity {
}
