package com.tormeria.stubs;

import com.tormeria.common.pojo.AccountEntity;
import com.tormeria.common.vo.QueryAccountByPhoneReqVo;
import com.tormeria.common.vo.ResetPassWordReqVo;
import com.tormeria.common.vo.SetPassswordVo;
import com.tormeria.framework.enums.ReturnCodeEnum;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.boot.context.properties.bind.Bindable;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.core.env.Environment;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for byh-auth-service, a sign-in service that is not rebuilt here: accounts are kept in memory, and the
 * tokens, which no client issues, come from the table stubs.tokens (token=accountId) of stubs.properties.
 */
@RestController
public class AuthStandIn {
    private final Map<String, AccountEntity> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    public AuthStandIn(Environment environment) {
        Binder.get(environment).bind("stubs.tokens", Bindable.mapOf(String.class, String.class)).ifBound(tokens::putAll);
    }

    @PostMapping("/api/account/insert")
    public BaseResponse<Integer> insert(@RequestBody List<AccountEntity> added) {
        added.forEach(account -> accounts.put(account.getAccountId(), account));
        return ok(added.size());
    }

    @PostMapping("/api/account/resetPassword")
    public BaseResponse<String> resetPassword(@RequestBody ResetPassWordReqVo request) {
        return changePassword(byPhone(request.getPhone()), request.getPassword());
    }

    @PostMapping("/api/account/setPasswoed")
    public BaseResponse<String> setPasswoed(@RequestBody SetPassswordVo request) {
        return changePassword(accounts.get(request.getAccountId()), request.getPassword());
    }

    @GetMapping("/api/account/remove")
    public BaseResponse<Boolean> remove(@RequestParam String accountId) {
        return ok(accounts.remove(accountId) != null);
    }

    @PostMapping("/api/account/v1/queryAccountByPhone")
    public BaseResponse<AccountEntity> queryAccount(@RequestBody QueryAccountByPhoneReqVo request) {
        AccountEntity account = byPhone(request.getPhone());
        return account == null ? fail("no account with phone " + request.getPhone()) : ok(account);
    }

    @GetMapping({"/api/auth/validToken", "/api/auth/validTokennew"})
    public BaseResponse<String> validToken(@RequestParam String accessToken) {
        String accountId = tokens.get(accessToken);
        return accountId == null ? fail("invalid token") : ok(accountId);
    }

    @GetMapping("/api/auth/tokenout")
    public BaseResponse<Boolean> tokenout(@RequestParam String accountId) {
        return ok(tokens.values().removeIf(accountId::equals));
    }

    private AccountEntity byPhone(String phone) {
        return accounts.values().stream().filter(account -> phone.equals(account.getPhone())).findFirst().orElse(null);
    }

    private BaseResponse<String> changePassword(AccountEntity account, String password) {
        if (account == null) {
            return fail("no such account");
        }
        account.setPassword(password);
        return ok(account.getAccountId());
    }

    private static <T> BaseResponse<T> ok(T data) {
        return new BaseResponse<>(ReturnCodeEnum.SUCCESS.getValue(), ReturnCodeEnum.SUCCESS.getDisplay(), data);
    }

    private static <T> BaseResponse<T> fail(String message) {
        return new BaseResponse<>(ReturnCodeEnum.FAILURE.getValue(), message, null);
    }
}
