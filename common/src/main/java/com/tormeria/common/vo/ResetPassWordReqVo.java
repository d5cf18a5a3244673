/*
 * Phone and new password pair; the full constructor takes the phone first.
 */
package com.tormeria.common.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ResetPassWordReqVo {
    private String phone;
    private String password;
}
