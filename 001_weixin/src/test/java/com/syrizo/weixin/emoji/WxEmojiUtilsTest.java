/*
 * Tests WxEmojiUtils, which converts between private-use emoji code points and Unicode
 * surrogate-pair emoji in both directions and detects either form. It also checks that unmapped
 * characters pass through.
 */
package com.syrizo.weixin.emoji;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

class WxEmojiUtilsTest {

    @Test
    void softbankAndUnicodeEmojiConvertBothWays() {
        String softbank = "早\uE415上好\uE415\uE00E";
        String unicode = "早\uD83D\uDE04上好\uD83D\uDE04\uD83D\uDC4D";
        assertThat(WxEmojiUtils.decode(softbank)).isEqualTo(unicode);
        assertThat(WxEmojiUtils.encode(unicode)).isEqualTo(softbank);
        assertThat(WxEmojiUtils.containsSoftbankEmoji(softbank)).isTrue();
        // Private-use characters alone do not count as Unicode emoji.
        assertThat(WxEmojiUtils.containsUnicodeEmoji(softbank)).isFalse();
        assertThat(WxEmojiUtils.containsUnicodeEmoji(unicode)).isTrue();
        // A private-use code point with no mapping is left unchanged by decode.
        assertThat(WxEmojiUtils.decode("no emoji \uE5FE")).isEqualTo("no emoji \uE5FE");
        assertThat(WxEmojiUtils.decode("\uE312 \uE34B")).isEqualTo("\uD83C\uDF89 \uD83C\uDF82");
    }
}
