/*
 * Models the result block shown in the sample: a count, a list of per-article results and an
 * overall check state, all read from XML by Jackson. The list binds through two levels, a
 * ResultList wrapper around repeated item elements, each of which becomes an ArticleCheckResult.
 */
package com.syrizo.weixin.entity.message.event.job;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *          <Count>1</Count>
 *          <ResultList>
 *              <item>
 *                  <ArticleIdx>1</ArticleIdx>
 *                  <UserDeclareState>0</UserDeclareState>
 *                  <AuditState>2</AuditState>
 *                  <OriginalArticleUrl></OriginalArticleUrl>
 *                  <OriginalArticleType>0</OriginalArticleType>
 *                  <CanReprint>1</CanReprint>
 *                  <NeedReplaceContent>1</NeedReplaceContent>
 *                  <NeedShowReprintSource>1</NeedShowReprintSource>
 *              </item>
 *          </ResultList>
 *          <CheckState>2</CheckState>
 * </pre>
 */

@lombok.Data
@ToString
public class CopyrightCheckResult implements Serializable {

    private static final long serialVersionUID = 2377391154002580056L;

    /**
     * Count is taken as sent; nothing here checks it against the size of resultList.
     */
    @JacksonXmlProperty(localName = "Count")
    private int count;

    /**
     * Without the wrapper annotation, Jackson would look for item elements directly under the
     * parent element; if ResultList is absent, the list stays null.
     */
    @JacksonXmlElementWrapper(localName = "ResultList")
    @JacksonXmlProperty(localName = "item")
    private List<ArticleCheckResult> resultList;

    @JacksonXmlProperty(localName = "CheckState")
    private int checkState;
}
