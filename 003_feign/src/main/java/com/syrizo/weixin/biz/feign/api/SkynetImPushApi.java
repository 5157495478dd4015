/*
 * Declares a Feign client for the skynet-im-gate service. One call pushes a message to an account,
 * and two others query the current login device info, either for a list of accounts or for all of
 * them. SkynetImPushApiHystric is named as the fallback class.
 */
package com.syrizo.weixin.biz.feign.api;

import com.syrizo.weixin.api.resp.AccountInfo;
import com.syrizo.weixin.biz.feign.api.impl.SkynetImPushApiHystric;
import com.syrizo.weixin.biz.feign.dto.resp.RestResult;
import com.syrizo.weixin.biz.message.SkynetMessage;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The value passed as schoolId fills the {account} path segment of the push URL.
 * queryAllAccountInfos posts with no request body at all.
 */
@FeignClient(value = "skynet-im-gate", fallback = SkynetImPushApiHystric.class)
public interface SkynetImPushApi {

    /**
     * 推送消息给指定账号
     * @param message
     * @return
     */
    @PostMapping("/push/account/{account}")
    RestResult<Void> push(@PathVariable("account") String schoolId, @RequestBody final SkynetMessage message);

    /**
     * 获取用户当前登陆设备类型
     * @param accounts
     * @return
     */
    @PostMapping("/session/query/AccountInfos")
    RestResult<List<AccountInfo>> queryAccountInfos(@RequestBody List<String> accounts);

    /**
     * 获取所有用户当前登陆设备类型
     * @return
     */
    @PostMapping("/session/query/AllAccountInfos")
    RestResult<List<AccountInfo>> queryAllAccountInfos();
}
