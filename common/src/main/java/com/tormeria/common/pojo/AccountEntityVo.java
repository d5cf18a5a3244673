/*
 * Adds no fields; its constructor passes all three values up to AccountEntity's constructor.
 */
package com.tormeria.common.pojo;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class AccountEntityVo extends AccountEntity {
    public AccountEntityVo(String accountId, String phone, String password) {
        super(accountId, phone, password);
    }
}
