/*
 * Pushes a message on behalf of a tenant and looks up account information, either for the given
 * ids or for all accounts.
 */
package com.syrizo.weixin.biz.feign.service;

import com.syrizo.weixin.api.resp.AccountInfo;
import com.syrizo.weixin.biz.message.SkynetMessage;

import java.util.List;

public interface SkynetImPushService {
    void push(String tenantId, SkynetMessage msg);

    List<AccountInfo> queryAccountInfos(List<String> ids);

    List<AccountInfo> queryAllAccountInfos();

}
