/*
 * Holds one day's article statistics, filled by Jackson from JSON whose keys are snake_case. The
 * @JsonAlias annotations let each camelCase field also accept its snake_case key, and Lombok @Data
 * generates the accessors, equals, hashCode and toString. The int counters come in pairs, distinct
 * users and total times, for reach, reads, reads by entry source, shares, favourites and forwards
 * by source. A key that is absent from the JSON leaves its counter at 0, so 0 can mean either
 * "none" or "not reported".
 */
package com.syrizo.weixin.entity.analysis.article;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 图文统计数据
 */
@Data
public class ArticleTotalDetail implements Serializable {

	/**
	 * A fixed serialVersionUID keeps Java serialization compatible across recompiles. Changing it
	 * makes previously serialized instances fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -3275443563885308343L;

	@JsonAlias("stat_date")
	@JsonFormat(pattern = "yyyy-MM-dd")
	private Date statDate;
	/** 送达人数 */
	@JsonAlias("target_user")
	private int targetUser;
	/** 图文页(点击群发图文卡片进入)阅读人数 */
	@JsonAlias("int_page_read_user")
	private int intPageReadUser;
	/** 图文页(点击群发图文卡片进入)阅读次数 */
	@JsonAlias("int_page_read_count")
	private int intPageReadCount;
	/** 原文页（点击图文页“阅读原文”进入）阅读人数，无原文则不计数 */
	@JsonAlias("ori_page_read_user")
	private int oriPageReadUser;
	/** 原文页（点击图文页“阅读原文”进入）阅读次数，无原文则不计数 */
	@JsonAlias("ori_page_read_count")
	private int oriPageReadCount;
	/** 分享的人数 */
	@JsonAlias("share_user")
	private int shareUser;
	/** 分享的次数 */
	@JsonAlias("share_count")
	private int shareCount;
	/** 收藏的人数 */
	@JsonAlias("add_to_fav_user")
	private int addToFavUser;
	/** 收藏的次数 */
	@JsonAlias("add_to_fav_count")
	private int addToFavCount;

	/** 从公众号会话进入阅读人数 */
	@JsonAlias("int_page_from_session_read_user")
	private int intPageFromSessionReadUser;
	/** 从公众号会话进入阅读次数 */
	@JsonAlias("int_page_from_session_read_count")
	private int intPageFromSessionReadCount;
	/** 从历史消息页进入阅读人数 */
	@JsonAlias("int_page_from_hist_read_user")
	private int intPageFromHistMsgReadUser;
	/** 从历史消息页进入阅读次数 */
	@JsonAlias("int_page_from_hist_read_count")
	private int intPageFromHistMsgReadCount;
	/** 从朋友圈进入阅读人数 */
	@JsonAlias("int_page_from_feed_read_user")
	private int intPageFromFeedMsgReadUser;
	/** 从朋友圈进入阅读次数 */
	@JsonAlias("int_page_from_feed_read_count")
	private int intPageFromFeedMsgReadCount;
	/** 通过@公众号进入阅读人数 */
	@JsonAlias("int_page_from_friends_read_user")
	private int intPageFromFriendsMsgReadUser;
	/** 通过@公众号进入阅读次数 */
	@JsonAlias("int_page_from_friends_read_count")
	private int intPageFromFriendsMsgReadCount;
	/** 通过发现和看一看入阅读人数  */
	@Deprecated
	@JsonAlias("int_page_from_kanyikan_read_user")
	private int intPageFromKanyikanMsgReadUser;
	/** 通过发现和看一看入阅读次数  */
	@Deprecated
	@JsonAlias("int_page_from_kanyikan_read_count")
	private int intPageFromKanyikanMsgReadCount;
	/** 通过搜一搜进入阅读人数 */
	@JsonAlias("int_page_from_souyisou_read_user")
	@Deprecated
	private int intPageFromSouyisouMsgReadUser;
	/** 通过搜一搜入阅读次数  */
	@JsonAlias("int_page_from_souyisou_read_count")
	@Deprecated
	private int intPageFromSouyisouMsgReadCount;
	/** 其他进入阅读人数 */
	@JsonAlias("int_page_from_other_read_user")
	private int intPageFromOtherMsgReadUser;
	/**  其他进入阅读次数 */
	@JsonAlias("int_page_from_other_read_count")
	private int intPageFromOtherMsgReadCount;

	/** 会话转发人数 */
	@JsonAlias("feed_share_from_session_user")
	private int feedShareFromSessionUser;
	/** 会话转发次数 */
	@JsonAlias("feed_share_from_session_cnt")
	private int feedShareFromSessionCount;
	/** 朋友圈转发人数 */
	@JsonAlias("feed_share_from_feed_user")
	private int feedShareFromFeedUser;
	/** 朋友圈转发次数 */
	@JsonAlias("feed_share_from_feed_cnt")
	private int feedShareFromFeedCount;
	/** 其他转发人数 */
	@JsonAlias("feed_share_from_other_user")
	private int feedShareFromOtherUser;
	/** 其他转发次数 */
	@JsonAlias("feed_share_from_other_cnt")
	private int feedShareFromOtherCount;
}
