/*
 * Wraps a list of per-user entries, each an open id with an optional lang, serialized under
 * user_list, openid and lang.
 */
package com.syrizo.weixin.entity.user.req;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@Data
public class BatchUserInfoReq implements Serializable{
    private static final long serialVersionUID = -7890012576413671526L;

    @JsonProperty("user_list")
    private List<UserInfoReq> userList;

    /**
     * Because this class is not static, each entry is created through an enclosing instance, as in
     * outer.new UserInfoReq(id).
     */
    @Data
    @NoArgsConstructor
    public class UserInfoReq implements Serializable{
        private static final long serialVersionUID = 1130447530174046391L;

        @JsonProperty("openid")
        private String openId;

        private String lang;

        /**
         * Sets only the open id and leaves lang null.
         */
        public UserInfoReq(String openId) {
            this.openId = openId;
        }
    }
}
