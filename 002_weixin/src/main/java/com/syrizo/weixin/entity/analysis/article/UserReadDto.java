/*
 * Holds one day's read, share and favourite counters for one user source, filled by Jackson from
 * snake_case JSON keys through @JsonAlias. Lombok @Data supplies the accessors. Absent keys leave
 * counters at 0.
 */
package com.syrizo.weixin.entity.analysis.article;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 图文数据统计dto(含总体和分来源)
 */
@Data
public class UserReadDto implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable across recompiles.
	 */
	private static final long serialVersionUID = 4787847141583931800L;

	/**
	 * Accepts "ref_date" or "refDate" when reading but writes "refDate". The value is parsed as
	 * yyyy-MM-dd at midnight in Jackson's default zone (UTC).
	 */
	@JsonAlias("ref_date")
	@JsonFormat(pattern = "yyyy-MM-dd")
	private Date refDate;
	/** 用户来源 */
	@JsonAlias("user_source")
	private int userSource;
	/** 图文页（点击群发图文卡片进入）的阅读人数 */
	@JsonAlias("int_page_read_user")
	private int intPageReadUser;
	/** 图文页（点击群发图文卡片进入）的阅读次数 */
	@JsonAlias("int_page_read_count")
	private int intPageReadCount;
	/** 原文页（点击图文页“阅读原文”进入）的阅读人数 */
	@JsonAlias("ori_page_read_user")
	private int oriPageReadUser;
	/** 原文页（点击图文页“阅读原文”进入）的阅读次数 */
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

}
