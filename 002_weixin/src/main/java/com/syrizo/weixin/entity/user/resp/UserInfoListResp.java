/*
 * Adds a list of UserInfo entries to the fields inherited from ErrorCode, with equals, hashCode
 * and toString covering both.
 */
package com.syrizo.weixin.entity.user.resp;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.syrizo.weixin.entity.ErrorCode;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class UserInfoListResp extends ErrorCode{


    private static final long serialVersionUID = 4054071541978094769L;

    @JsonAlias("user_info_list")
    private List<UserInfo> userInfoList;


}
