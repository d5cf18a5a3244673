/*
 * Account id, phone and password, with Lombok accessors and a constructor in that field order.
 */
package com.tormeria.common.pojo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class AccountEntity {
    private String accountId;
    private String phone;
    private String password;
}
