package com.syrizo.weixin.entity.message.event.job;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import lombok.ToString;

import java.io.Serializable;

@lombok.Data
@ToString
public class ArticleCheckResult implements Serializable {

    private static final long serialVersionUID = 7248182447206474213L;

    /**
     * All int fields here read an absent element as 0, so 0 and "not sent" cannot be told apart.
     */
    @JacksonXmlProperty(localName = "ArticleIdx")
    private int articleIdx;

    @JacksonXmlProperty(localName = "UserDeclareState")
    private int userDeclareState;

    @JacksonXmlProperty(localName = "AuditState")
    private int auditState;

    /**
     * As a String, an absent URL stays null rather than 0.
     */
    @JacksonXmlProperty(localName = "OriginalArticleUrl")
    private String originalArticleUrl;

    @JacksonXmlProperty(localName = "OriginalArticleType")
    private int originalArticleType;

    @JacksonXmlProperty(localName = "CanReprint")
    private int canReprint;

    /**
     * 是否需要替换
     */
    @JacksonXmlProperty(localName = "NeedReplaceContent")
    private int needReplaceContent;

    @JacksonXmlProperty(localName = "NeedShowReprintSource")
    private int needShowReprintSource;
}
